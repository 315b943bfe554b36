package com.peltanex.littlewaronline.connection;

import com.peltanex.littlewaronline.championselect.ChampionSelectScreen;
import com.peltanex.littlewaronline.ui.screens.ChatScreen;

public final class ChatScreenListener implements PacketListener {
	
	private ChatScreen screen;
	
	public ChatScreenListener(final ChatScreen screen) {
		this.screen = screen;
	}

	public final void onResult(final int errorNo, final String errorMsg) {
		screen.showResult(errorNo, errorMsg);
	}

	/**
	 * Requires screen.hud to be a ChampionSelectScreen. It is hidden before the message is
	 * shown and the screen refreshed.
	 */
	public final void onServerMessage(final ServerMessage message) {
		((ChampionSelectScreen) screen.hud).hideAll();
		screen.showServerMessage(message);
		screen.refresh();
	}

}
