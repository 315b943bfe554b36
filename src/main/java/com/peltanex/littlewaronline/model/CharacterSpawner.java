/*
 * Builds a player character from a QuadRecord and registers it with a GameWorld. The character is
 * added to the team-keyed map and to the list, placed on its tile, and given its relation to the
 * local player. If the team matches the local id, the weather manager is bound to it. Any
 * exception, including a failed cast, is printed and swallowed, and the steps that already ran
 * stay in effect.
 */
package com.peltanex.littlewaronline.model;

import com.peltanex.littlewaronline.connection.QuadRecord;
import com.peltanex.littlewaronline.model.characters.CharacterBase;
import com.peltanex.littlewaronline.model.characters.CharacterFactory;
import com.peltanex.littlewaronline.model.characters.players.PlayerLocal;
import com.peltanex.littlewaronline.util.ObjectCallback;

final class CharacterSpawner implements ObjectCallback {

	private GameWorld game;
	private GameWorld world;

	CharacterSpawner(final GameWorld objectWorld, final GameWorld gameWorld) {
		this.game = objectWorld;
		this.world = gameWorld;
	}

	@Override
	public final void accept(final Object obj) {
		try {
			final QuadRecord result = (QuadRecord) obj;
			final CharacterBase unit = CharacterFactory.getInstance().createPlayer(game.spawnedEffects, game.inputListener, result,
					game.playerId, world.game, game.mapId, game.defaultListener);
			// Keyed by team, so a second unit with the same team replaces the map entry while both
			// stay in characterList.
			game.characters.put(unit.team, unit);
			game.characterList.add(unit);
			game.placeCharacterOnTile(unit);

			unit.updateTeamRelation(game.getLocalPlayer());
			if (unit.team == game.playerId) {
				// The cast assumes the factory returns a PlayerLocal for the local id; if it does
				// not, the ClassCastException is caught below.
				game.weatherMusic.setPlayer((PlayerLocal) unit);
			}
		} catch (final Exception e) {
			e.printStackTrace();
		}
	}
}
