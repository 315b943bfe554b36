package com.peltanex.littlewaronline.stubs.server;

import com.koushikdutta.async.http.WebSocket;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Stands in for the game's server's stat points, which are not rebuilt: each character earns
 * {@link #POINTS_PER_LEVEL} points a level and spends them one at a time on power, speed or
 * vitality. The client is sent binary record 23 (points, vitality, power, speed as shorts) when it
 * has loaded its map (game packet 6), after each point it spends (game packet 9, the stat:
 * 0 power, 1 speed, 2 vitality) and, through Combat, when its level changes. GameServer.onPacket
 * hands it every game packet.
 */
final class Stats {

	static final int POINTS_PER_LEVEL = 5;
	static final int POWER = 0, SPEED = 1, VITALITY = 2;

	/** Each character's spent points by stat (power, speed, vitality); by hero, so each server has its own. */
	private static final Map<GameServer.Hero, int[]> spent = new WeakHashMap<>();

	private Stats() {
	}

	static synchronized void onPacket(WebSocket socket, GameServer.Hero hero, int opcode, byte[] bytes, int at) {
		if (opcode == 6) {
			socket.send(record(hero));
		} else if (opcode == 9) {
			int stat = bytes[at];
			if (stat < POWER || stat > VITALITY || points(hero) <= 0) {
				GameServer.log("map: " + hero.name + " cannot raise stat " + stat);
			} else {
				of(hero)[stat]++;
				GameServer.log("map: " + hero.name + " raises stat " + stat + ", " + points(hero) + " points left");
			}
			socket.send(record(hero));
		}
	}

	private static int[] of(GameServer.Hero hero) {
		return spent.computeIfAbsent(hero, h -> new int[3]);
	}

	/** Points not spent yet. */
	private static int points(GameServer.Hero hero) {
		int[] stats = of(hero);
		return hero.level * POINTS_PER_LEVEL - stats[POWER] - stats[SPEED] - stats[VITALITY];
	}

	/** Record 23: points, vitality, power, speed. */
	static synchronized byte[] record(GameServer.Hero hero) {
		int[] stats = of(hero);
		return ByteBuffer.allocate(9).order(ByteOrder.LITTLE_ENDIAN).put((byte) 23).putShort((short) points(hero))
				.putShort((short) stats[VITALITY]).putShort((short) stats[POWER]).putShort((short) stats[SPEED]).array();
	}
}
