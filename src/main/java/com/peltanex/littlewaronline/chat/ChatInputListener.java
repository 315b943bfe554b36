/*
 * Handles the chat input field. A click runs the focus hook, Enter sends non-empty text on the
 * selected channel and clears the field, and Escape discards the text. Both keys hide the
 * on-screen keyboard and release focus.
 */
package com.peltanex.littlewaronline.chat;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.peltanex.littlewaronline.controller.InputHandler;

final class ChatInputListener extends ClickListener {
	
	private AbstractChatPanel panel;
	private InputHandler inputHandler;
	private Stage stage;

	ChatInputListener(AbstractChatPanel panel, InputHandler inputHandler, Stage stage) {
		this.panel = panel;
		this.inputHandler = inputHandler;
		this.stage = stage;
	}

	@Override
	public final void clicked(InputEvent event, float x, float y) {
		panel.onFocus();
	}

	@Override
	public final boolean keyUp(InputEvent event, int keycode) {
		if (keycode == Keys.ENTER) {
			if (!panel.input.getText().equals("")) {
				panel.sendMessage(inputHandler, panel.input.getText().toString());
				panel.input.setText("");
			}
			Gdx.input.setOnscreenKeyboardVisible(false);
			panel.unfocus(stage);

		}

		if (keycode == Keys.ESCAPE) {
			panel.input.setText("");
			Gdx.input.setOnscreenKeyboardVisible(false);
			panel.unfocus(stage);

		}
		// Returning false never marks the key event as handled.
		return false;
	}

}
