/*
 * Every entry point takes the world's lock before it reads or changes characters, and the delayed
 * steps that later() schedules are posted to the loop and take the same lock when they run. cast
 * finds a target on the caster's map and checks its side and reach. It then writes the spell (9),
 * any status records (21) and the target's new hp (8) into one buffer, which goes to everyone on
 * that map. A kill goes through kill, which gives the reward, drops a bot's loot and schedules the
 * comeback; it does not schedule a comeback for a player who falls in the arena, who is sent home
 * instead. The arena runs as a chain of timed steps. queue starts countDown, which schedules
 * itself again each second and then moves the queue and one bot into fighters and schedules storm.
 * storm repeats every STORM seconds while two or more fight, and fell ends the match when one is
 * left. xps keeps each hero's xp toward its next level, shared by ready and reward.
 */
package com.peltanex.littlewaronline.stubs.server;

import com.koushikdutta.async.AsyncServer;
import com.koushikdutta.async.http.WebSocket;

import org.json.JSONArray;
import org.json.JSONObject;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Stands in for the game's server's combat, which is not rebuilt: the spells that players cast
 * (game packets 4 and 44), the damage they do to a target in reach, deaths and comebacks, status
 * effects, and the xp, levels, skills and gold that kills give. It works on World's characters and
 * runs on the server's loop thread.
 * <p>
 * What the client is sent: 9 a spell (its caster, kind and a cast number; big-endian, as
 * the client's SpellData reads it), 8 a character's new hp with the cast number that hit it,
 * 21/47 a status effect given and taken, 19 xp gained, 62 a new level and 26 a skill learned;
 * Items sends the gold and the loot.
 * <p>
 * The arena: a player who joins a queue (game packet 11, which Panels also counts; 12 leaves) waits
 * for the arena's match (JSON 36, the queue's count; binary 32, the seconds to its start, which
 * comes when two wait or when the countdown ends). The match is fought in the arena map, with one
 * of its bots: JSON 44 its tiles, 37 the fighters left, 39 the seconds to the next storm and 38
 * the tiles that the storm has taken, 42 each kill and 43 the end (win or not). Then everyone
 * goes back to the first map and sees the fighters left (37) as they are then; those who fell
 * before the end see the end's count (37) wherever they are.
 */
public final class Combat {

	/** The first spell kind of each class (warrior, necromancer, lancer, knight, paladin, archer). */
	private static final int[] SPELLS = {0, 5, 10, 14, 19, 23};
	/** Xp to leave each level, from level 1 to 39, as the client's table has them: level 40 is the last. */
	static final int[] LEVELS = {20, 100, 250, 400, 700, 1200, 1600, 3500, 4500, 5500, 6000, 7000, 8000, 9000,
			10500, 12000, 13500, 16000, 20000, 60000, 90000, 130000, 180000, 270000, 370000, 550000, 900000,
			1000000, 1500000, 1500000, 1800000, 2000000, 2800000, 3700000, 4000000, 5500000, 9000000, 11000000,
			15000000};
	/** The level at which each skill is learned. */
	static final int[] SKILL_LEVELS = {1, 5, 20, 40};
	/**
	 * Damage of each skill; the reach (pixels) of a melee cast (the client aims up to 3 tiles
	 * around, diagonals included) and of a ranged one.
	 */
	private static final int[] DAMAGE = {25, 10, 15, 60};
	static final int MELEE_REACH = 5 * World.TILE, RANGED_REACH = 10 * World.TILE;
	/** The client's status effects. */
	static final int NONE = -1, STUN = 0, BERSERKER = 1, ARMOR = 2, POISON = 5, SLOW = 6, REFLECT = 7, MADNESS = 8,
			SAVAGE = 9, BURN = 10, TRANSFORM = 11, HEALING = 12;
	/**
	 * The status that each skill gives its caster (for 5 s) and the target that it hits and leaves
	 * alive (for 2 s), by class as in SPELLS, as the client's skill texts tell.
	 */
	private static final int[][] SELF = {{NONE, BERSERKER, REFLECT, TRANSFORM}, {NONE, NONE, NONE, TRANSFORM},
			{NONE, NONE, SAVAGE, NONE}, {NONE, ARMOR, NONE, TRANSFORM}, {NONE, HEALING, NONE, NONE}, {NONE, NONE, MADNESS, NONE}};
	private static final int[][] TARGET = {{SLOW, STUN, NONE, NONE}, {POISON, NONE, NONE, NONE},
			{NONE, STUN, NONE, NONE}, {NONE, NONE, STUN, BURN}, {NONE, NONE, STUN, SLOW}, {NONE, SLOW, NONE, SLOW}};
	/** What a kill gives, and how long the dead stay down (ms). */
	static final int KILL_XP = 25, KILL_GOLD = 10, COMEBACK = 5000;
	/** The arena's map, the fighters that start it at once, its countdown and storm (seconds). */
	static final int ARENA_MAP = 9, ARENA_MIN = 2, ARENA_COUNTDOWN = 5, STORM = 15, HOME_MAP = 1;
	/** NPC types (World) that take no damage. */
	private static final int[] PEACEFUL = {World.BANK, World.SHOP, World.MIXER, World.ENCHANTER, World.DIALOG};

	private final GameServer server;
	private final World world;
	private final AsyncServer loop;
	private final Timer timer = new Timer("combat", true);
	/** Per player (hero id): xp toward the next level. */
	private final Map<Integer, int[]> xps = new HashMap<>();
	private int casts;
	/** The arena's queue, its fighters (players and a bot), its countdown and storm. */
	private final List<World.Character> queue = new ArrayList<>();
	private final List<World.Character> fighters = new ArrayList<>();
	/** The players who fell in the match, who see its end's count wherever they are. */
	private final List<World.Character> fallen = new ArrayList<>();
	private int countdown = -1;
	private int storm;

	Combat(GameServer server, AsyncServer loop) {
		this.server = server;
		this.world = server.world;
		this.loop = loop;
	}

	void stop() {
		timer.cancel();
	}

	/** The player has loaded its map: it learns the skills of its level and sees its xp. */
	void ready(WebSocket socket) {
		synchronized (world) {
			World.Character player = world.player(socket);
			if (player == null) {
				return;
			}
			int[] xp = xp(player);
			ByteBuffer out = buffer(32);
			for (int skill = 0; skill < SKILL_LEVELS.length; skill++) {
				if (player.level >= SKILL_LEVELS[skill]) {
					out.put((byte) 26).put((byte) skill);
				}
			}
			if (xp[0] > 0) {
				out.put((byte) 19).putInt(xp[0]);
			}
			send(player, out);
			if (fighters.contains(player) && player.map == ARENA_MAP) {
				JSONArray tiles = new JSONArray();
				for (int i = 2; i < 12; i++) {
					for (int j = 2; j < 10; j++) {
						tiles.put(GameServer.json("i", i, "j", j));
					}
				}
				player.socket.send(GameServer.json("opcode", "44", "tiles", tiles).toString());
				player.socket.send(GameServer.json("opcode", "37", "count", fighters.size()).toString());
				player.socket.send(GameServer.json("opcode", "39", "timeReduceMap", STORM).toString());
			}
		}
	}

	/**
	 * Game packet 4 (a melee cast: direction, x, y, skill, target) or 44 (a ranged cast: target,
	 * skill).
	 */
	void cast(WebSocket socket, int opcode, byte[] bytes, int at) {
		ByteBuffer in = ByteBuffer.wrap(bytes, at, 8).order(ByteOrder.LITTLE_ENDIAN);
		int skill;
		int targetId;
		if (opcode == 4) {
			in.get();
			in.getShort();
			in.getShort();
			skill = in.get();
			targetId = in.getShort();
		} else {
			targetId = in.getShort();
			skill = in.get();
		}
		synchronized (world) {
			World.Character caster = world.player(socket);
			if (caster == null || skill < 0 || skill > 3 || caster.hp <= 0) {
				return;
			}
			World.Character target = find(caster.map, targetId);
			int reach = opcode == 4 ? MELEE_REACH : RANGED_REACH;
			if (target != null && (target == caster || target.hp <= 0 || faction(target) == faction(caster)
					|| faction(target) == 3 || Math.hypot(target.x - caster.x, target.y - caster.y) > reach)) {
				target = null;
			}
			int cast = casts = (casts + 1) & 0x7FFF;
			int type = Math.min(caster.classType, SPELLS.length - 1);
			int kind = SPELLS[type] + skill;
			GameServer.log("combat: " + caster.name + " casts " + kind + " (skill " + skill + ") at "
					+ (target == null ? "nobody" : target.name));
			ByteBuffer out = buffer(64).order(ByteOrder.BIG_ENDIAN);
			out.put((byte) 9).putShort((short) caster.id).putShort((short) 0).putShort((short) caster.hp).putShort((short) 0).put((byte) kind).putShort((short) cast);
			out.order(ByteOrder.LITTLE_ENDIAN);
			if (SELF[type][skill] != NONE) {
				status(out, caster, SELF[type][skill], 5000);
			}
			if (target != null && DAMAGE[skill] > 0) {
				target.hp = Math.max(0, target.hp - DAMAGE[skill] - 2 * caster.level);
				out.put((byte) 8).putShort((short) target.id).putInt(target.hp).putShort((short) cast);
				if (target.hp == 0) {
					kill(caster, target);
				} else if (TARGET[type][skill] != NONE) {
					status(out, target, TARGET[type][skill], 2000);
				}
			}
			sendAll(caster.map, out);
		}
	}

	/** Gives status to c (record 21: id, status, duration, value) and takes it away after ms. */
	private void status(ByteBuffer out, World.Character c, int status, int ms) {
		out.put((byte) 21).putShort((short) c.id).put((byte) status).putShort((short) (ms / 1000)).put((byte) 1);
		int map = c.map;
		later(() -> {
			synchronized (world) {
				ByteBuffer off = buffer(4);
				off.put((byte) 47).putShort((short) c.id).put((byte) status);
				sendAll(map, off);
			}
		}, ms);
	}

	/**
	 * The killer gains xp and gold (Items keeps the gold), a bot leaves its loot, and the dead
	 * comes back after a while.
	 */
	private void kill(World.Character killer, World.Character dead) {
		GameServer.log("combat: " + killer.name + " kills " + dead.name);
		if (killer.socket != null) {
			reward(killer, KILL_XP);
			server.items.gold(killer.id, KILL_GOLD);
		}
		if (fighters.remove(dead)) {
			fell(killer, dead);
			if (dead.kind != World.BOT) {
				return;
			}
		}
		if (dead.kind == World.BOT) {
			server.items.loot(dead.map, dead.x, dead.y);
		}
		int map = dead.map;
		later(() -> {
			synchronized (world) {
				if (!world.characters(map).contains(dead) || dead.map != map) {
					return;
				}
				dead.hp = dead.maxHp;
				ByteBuffer back = buffer(64);
				back.put((byte) 2).putShort((short) dead.id).put(World.record(dead));
				sendAll(map, back);
			}
		}, COMEBACK);
	}

	/**
	 * The player gains xp (record 19); at each level's xp it rises a level (62) and learns the
	 * skill of that level (26); a new level also brings its stat points (Stats' record 23).
	 */
	public void reward(World.Character player, int xp) {
		synchronized (world) {
			int level = player.level;
			int[] left = xp(player);
			ByteBuffer out = buffer(256);
			out.put((byte) 19).putInt(xp);
			left[0] += xp;
			while (player.level <= LEVELS.length && left[0] >= LEVELS[player.level - 1]) {
				left[0] -= LEVELS[player.level - 1];
				player.level++;
				if (player.hero != null) {
					player.hero.level = player.level;
				}
				out.put((byte) 62).putShort((short) player.id).put((byte) player.level);
				for (int skill = 0; skill < SKILL_LEVELS.length; skill++) {
					if (player.level == SKILL_LEVELS[skill]) {
						out.put((byte) 26).put((byte) skill);
					}
				}
			}
			send(player, out);
			if (player.level != level && player.socket != null) {
				player.socket.send(Stats.record(player.hero));
			}
		}
	}

	// The arena.

	/** Game packet 11 (join a queue) or 12 (leave it). */
	void queue(WebSocket socket, int opcode) {
		synchronized (world) {
			World.Character player = world.player(socket);
			if (player == null || fighters.contains(player)
					|| (opcode == 11 ? queue.contains(player) : !queue.remove(player))) {
				return;
			}
			if (opcode == 11) {
				queue.add(player);
			}
			GameServer.log("combat: " + player.name + (opcode == 11 ? " joins" : " leaves") + " the arena's queue");
			for (World.Character waiting : queue) {
				waiting.socket.send(GameServer.json("opcode", "36", "count", queue.size(), "max", ARENA_MIN).toString());
			}
			if (countdown < 0 && !queue.isEmpty()) {
				countdown = ARENA_COUNTDOWN;
				later(this::countDown, 0);
			}
		}
	}

	/** Each second: the seconds left (record 32) until the countdown ends or enough wait. */
	private void countDown() {
		synchronized (world) {
			if (queue.isEmpty() || !fighters.isEmpty()) {
				countdown = -1;
				return;
			}
			if (countdown > 0 && queue.size() < ARENA_MIN) {
				for (World.Character waiting : queue) {
					waiting.socket.send(new byte[] {32, (byte) countdown});
				}
				countdown--;
				later(this::countDown, 1000);
				return;
			}
			countdown = -1;
			GameServer.log("combat: the arena's match starts with " + queue.size());
			for (World.Character bot : world.characters(ARENA_MAP)) {
				if (bot.kind == World.BOT && faction(bot) == 0 && bot.hp > 0) {
					fighters.add(bot);
					break;
				}
			}
			fighters.addAll(queue);
			server.panels.leave(queue.stream().map(fighter -> fighter.socket).toArray(WebSocket[]::new));
			queue.clear();
			storm = 0;
			for (World.Character fighter : new ArrayList<>(fighters)) {
				if (fighter.socket != null) {
					world.teleport(fighter, ARENA_MAP);
				}
			}
			later(this::storm, STORM * 1000);
		}
	}

	/** The storm takes one more ring of the arena's tiles (JSON 38) and the next one is announced. */
	private void storm() {
		synchronized (world) {
			if (fighters.size() < 2) {
				return;
			}
			storm++;
			arena(GameServer.json("opcode", "38", "totalTilesReducedW", storm, "totalTilesReducedH", storm).toString());
			arena(GameServer.json("opcode", "39", "timeReduceMap", STORM).toString());
			later(this::storm, STORM * 1000);
		}
	}

	/** A fighter fell: the kill feed and the count; the last one standing wins and all go home. */
	private void fell(World.Character killer, World.Character dead) {
		arena(GameServer.json("opcode", "42", "dead", fighter(dead), "killer", fighter(killer)).toString());
		arena(GameServer.json("opcode", "37", "count", fighters.size()).toString());
		if (dead.socket != null) {
			fallen.add(dead);
			dead.socket.send(GameServer.json("opcode", "43", "win", false).toString());
			home(dead);
		}
		if (fighters.size() > 1) {
			return;
		}
		GameServer.log("combat: " + killer.name + " wins the arena");
		if (killer.socket != null) {
			killer.socket.send(GameServer.json("opcode", "43", "win", true).toString());
		}
		fighters.clear();
		for (World.Character player : fallen) {
			if (player.socket != null) {
				player.socket.send(GameServer.json("opcode", "37", "count", fighters.size()).toString());
			}
		}
		fallen.clear();
		if (killer.socket != null) {
			home(killer);
		}
	}

	/** Takes a player back to the first map a few seconds later, with full hp and the fighters left (JSON 37). */
	private void home(World.Character player) {
		later(() -> {
			synchronized (world) {
				if (player.socket != null && player.map == ARENA_MAP) {
					player.hp = player.maxHp;
					player.socket.send(GameServer.json("opcode", "37", "count", fighters.size()).toString());
					world.teleport(player, HOME_MAP);
				}
			}
		}, COMEBACK);
	}

	/** A fighter as the kill feed shows it; a bot shows as a warrior, since the feed has player classes only. */
	private static JSONObject fighter(World.Character c) {
		return GameServer.json("name", c.name, "classType", c.kind == World.PLAYER ? c.classType : 0, "level", c.level);
	}

	private void arena(String text) {
		for (World.Character c : world.characters(ARENA_MAP)) {
			if (c.socket != null) {
				c.socket.send(text);
			}
		}
	}

	/**
	 * Runs task on the server's loop after ms of real time. The loop's own delays follow Android's
	 * clock, which stands still on the test device.
	 */
	private void later(Runnable task, long ms) {
		timer.schedule(new TimerTask() {
			@Override
			public void run() {
				GameServer.post(loop, task);
			}
		}, ms);
	}

	private int[] xp(World.Character player) {
		return xps.computeIfAbsent(player.id, id -> new int[1]);
	}

	private World.Character find(int map, int id) {
		for (World.Character c : world.characters(map)) {
			if (c.id == id && c.kind != World.PET) {
				return c;
			}
		}
		return null;
	}

	/**
	 * A character's side, the status byte of its record, which the client reads as its faction:
	 * naru classes 1, draxian classes 2, monsters 0, NPCs and pets 3 (the client never targets 3;
	 * World sends an NPC on the side of the player it is sent to, which it serves). The client aims
	 * at no one of its own side.
	 */
	static int faction(World.Character c) {
		if (c.kind == World.PLAYER) {
			return c.classType < 3 ? 1 : 2;
		}
		return c.kind == World.BOT && !peaceful(c) ? 0 : 3;
	}

	private static boolean peaceful(World.Character c) {
		for (int type : PEACEFUL) {
			if (c.kind == World.BOT && c.classType == type) {
				return true;
			}
		}
		return false;
	}

	private static ByteBuffer buffer(int size) {
		return ByteBuffer.allocate(size).order(ByteOrder.LITTLE_ENDIAN);
	}

	private static byte[] bytes(ByteBuffer out) {
		byte[] frame = new byte[out.position()];
		System.arraycopy(out.array(), 0, frame, 0, frame.length);
		return frame;
	}

	private static void send(World.Character player, ByteBuffer out) {
		if (out.position() > 0 && player.socket != null) {
			player.socket.send(bytes(out));
		}
	}

	private void sendAll(int map, ByteBuffer out) {
		for (World.Character c : world.characters(map)) {
			send(c, out);
		}
	}
}
