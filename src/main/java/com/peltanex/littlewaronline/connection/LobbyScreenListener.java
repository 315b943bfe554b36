/*
 * Passes connection results and server messages to a LobbyScreen, and refreshes the screen after
 * each server message so it shows the update.
 */
package com.peltanex.littlewaronline.connection;

import com.peltanex.littlewaronline.ui.screens.LobbyScreen;

public final class LobbyScreenListener implements PacketListener {
	
	private LobbyScreen screen;
	
	public LobbyScreenListener(final LobbyScreen screen) {
		this.screen = screen;
	}

	public final void onResult(final int errorNo, final String errorMsg) {
		screen.showResult(errorNo, errorMsg);
	}

	public final void onServerMessage(final ServerMessage message) {
		screen.showServerMessage(message);
		screen.refresh();
	}

}
