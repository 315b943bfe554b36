/*
 * Contract for showing a message dialog on a stage, with an overload that also accepts a Runnable
 * named onSet.
 */
package com.peltanex.littlewaronline.chat;

import com.badlogic.gdx.scenes.scene2d.Stage;

public interface MessageDialogView {
	void show(final Stage stage, final float width, final float height, final String message);

	void show(final Stage stage, final float width, final float height, final String message, final Runnable onSet);
}
