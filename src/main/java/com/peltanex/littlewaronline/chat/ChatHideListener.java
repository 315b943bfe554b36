/*
 * Handles the hide toggle: it fades the controls out and sets hiding so new messages do not reopen
 * them. It then schedules ChatResetTask to clear that flag 280 seconds later.
 */
package com.peltanex.littlewaronline.chat;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Timer;

final class ChatHideListener extends ClickListener {

	private AbstractChatPanel panel;

	ChatHideListener(AbstractChatPanel panel) {
		this.panel = panel;
	}

	@Override
	public final void clicked(InputEvent event, float x, float y) {
		this.panel.hide();
		this.panel.hiding = true;
		Timer.schedule(new ChatResetTask(panel), 280.0F);
		super.clicked(event, x, y);
	}
	
}
