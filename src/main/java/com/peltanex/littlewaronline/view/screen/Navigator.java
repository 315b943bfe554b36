/*
 * Lets a popup restart the game: navigate calls game.create, which starts over from the beginning
 * instead of going back one screen.
 */
package com.peltanex.littlewaronline.view.screen;

import com.peltanex.littlewaronline.LittleWarGame;

/**
 * Leads away from a host after a message that ends its step, such as a failed login, a full
 * server or a lost connection: the game starts again from the start screen, with its connections
 * and per-run assets cleared.
 */
public final class Navigator {

	private final LittleWarGame game;

	public Navigator(LittleWarGame game) {
		this.game = game;
	}

	public final void navigate() {
		game.create();
	}

}
