/*
 * Timer task that clears the panel's hiding flag, so new messages can again reveal the controls.
 */
package com.peltanex.littlewaronline.chat;

import com.badlogic.gdx.utils.Timer;

final class ChatResetTask extends Timer.Task {
	private AbstractChatPanel panel;
	
	ChatResetTask(AbstractChatPanel panel) {
		this.panel = panel;
	}

	@Override
	public final void run() {
		this.panel.hiding = false;
	}
}
