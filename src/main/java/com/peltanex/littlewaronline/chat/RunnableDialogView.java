/*
 * Contract for a message dialog that is also handed a Runnable, onGo.
 */
package com.peltanex.littlewaronline.chat;

import com.badlogic.gdx.scenes.scene2d.Stage;

public interface RunnableDialogView {

	void show(Stage stage, float x, float y, String message,Runnable onGo);
}
