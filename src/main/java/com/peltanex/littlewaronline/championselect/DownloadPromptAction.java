/*
 * Button callback that opens a fixed download page through libGDX's Gdx.net, so the platform's own
 * browser shows it.
 */
package com.peltanex.littlewaronline.championselect;

import com.badlogic.gdx.Gdx;

/**
 * Run from the move notice's button: opens the download page in the platform's browser.
 */
final class DownloadPromptAction implements Runnable {
	private LoginScreen screen;

	DownloadPromptAction(LoginScreen screen) {
		this.screen = screen;
	}

	@Override
	public void run() {
		// openURI reports whether the page could be opened, but the result is not used.
		Gdx.net.openURI("https://download.example");
	}
}
