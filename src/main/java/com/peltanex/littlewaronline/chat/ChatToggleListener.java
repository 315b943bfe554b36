/*
 * Toggles the chat controls when the border or an option image is clicked. It hides them while the
 * message pane is visible, and otherwise shows them for the usual timed window.
 */
package com.peltanex.littlewaronline.chat;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class ChatToggleListener extends ClickListener {
	private AbstractChatPanel panel;

	ChatToggleListener(AbstractChatPanel panel) {
		this.panel = panel;
	}

	@Override
	public final void clicked(InputEvent event, float x, float y) {
		if (this.panel.scrollPane.isVisible()) {
			this.panel.hide();
		} else {
			this.panel.showControls();
		}
	}
}
