/*
 * Defers handing a remote Player to a listener: CharacterFactory installs one as that player's
 * callback, and run passes the stored player to the stored listener.
 */
package com.peltanex.littlewaronline.model.characters;

import com.peltanex.littlewaronline.model.characters.players.Player;
import com.peltanex.littlewaronline.util.ObjectCallback;

final class PlayerRegistrationTask implements Runnable
{
	private CharacterFactory factory;
	private ObjectCallback listener;
	private Player player;

	PlayerRegistrationTask(final CharacterFactory factory, final ObjectCallback listener, final Player player) {
		this.factory = factory;
		this.listener = listener;
		this.player = player;
	}

	@Override
	public final void run() {
		this.listener.accept(this.player);
	}
}
