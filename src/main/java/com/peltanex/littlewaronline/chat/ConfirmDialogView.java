/*
 * Contract for showing a titled confirmation dialog with an action label on a stage.
 */
package com.peltanex.littlewaronline.chat;

import com.badlogic.gdx.scenes.scene2d.Stage;

public interface ConfirmDialogView {
	void show(final Stage stage, final float width, final float height, final String title, final String actionText);
}
