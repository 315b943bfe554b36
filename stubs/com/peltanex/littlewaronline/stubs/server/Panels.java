package com.peltanex.littlewaronline.stubs.server;

import com.koushikdutta.async.http.WebSocket;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stands in for the game's server's panels, which are not rebuilt: each character's PvP record
 * and the 1vs1 queue, the rank lists, its profession, the online list, its daily reward and the
 * coins that a store purchase credits. It answers from its own state:
 * <ul>
 * <li>game packet 6 (map loaded): JSON 40 (the PvP record), 15 (the rank lists), 49 (the profession)
 * and, once a game while unclaimed, 16 (the daily reward's day);</li>
 * <li>11 (join the queue of n vs n): JSON 22 to each one queued; 12 leaves it, as the arena's
 * fighters do all at once when its match starts (Combat): JSON 22 to the leavers and to those
 * still queued;</li>
 * <li>47 (the profession panel opens): JSON 49; 54 (the online panel opens): JSON 52;</li>
 * <li>32 (the daily reward's claim): the day's gold (JSON 19, through Items), then the next day;</li>
 * <li>text "2/purchased &lt;product&gt; &lt;token&gt;": the product's coins, JSON 35.</li>
 * </ul>
 * GameServer hands it every game packet and the map socket's text.
 */
final class Panels {

	/** The gold of each day of the daily reward, as the client's panel lists them. */
	private static final int[] DAILY_GOLD = {10, 30, 60, 80, 100, 110, 125};
	/** The coins of each store product. */
	private static final Map<String, Integer> PRODUCTS = new HashMap<>();

	static {
		PRODUCTS.put("chest_01", 10);
		PRODUCTS.put("chest_02", 53);
		PRODUCTS.put("chest_03", 220);
		PRODUCTS.put("chest_04", 600);
	}

	/** What the panels keep of a character. */
	private static final class Record {
		final GameServer.Hero hero;
		int wins;
		int losses;
		int rating = 1000;
		int kills;
		int day;
		/** Whether the daily reward was claimed; until then each game offers it once (JSON 16). */
		boolean claimed;
		/** The last game (Hero.games) that was offered the daily reward. */
		int offered;
		int coins;
		int profession;
		int professionLevel = 1;
		int professionXp;

		Record(GameServer.Hero hero) {
			this.hero = hero;
		}
	}

	private final GameServer server;
	/** Every character that has played, by id. */
	private final Map<Integer, Record> records = new LinkedHashMap<>();
	/** The queues by their size (1 for 1vs1), each the sockets that wait. */
	private final Map<Integer, List<WebSocket>> queues = new HashMap<>();

	Panels(GameServer server) {
		this.server = server;
	}

	private Record record(GameServer.Hero hero) {
		Record record = records.get(hero.id);
		if (record == null) {
			record = new Record(hero);
			records.put(hero.id, record);
		}
		return record;
	}

	synchronized void onPacket(WebSocket socket, GameServer.Hero hero, int opcode, byte[] bytes, int at) {
		if (hero == null) {
			return;
		}
		Record record = record(hero);
		if (opcode == 6) {
			socket.send(GameServer.json("opcode", "40", "data",
					GameServer.json("wins", record.wins, "losses", record.losses, "rating", record.rating)).toString());
			socket.send(leaderboard(record).toString());
			socket.send(profession(record).toString());
			if (!record.claimed && record.offered < hero.games) {
				record.offered = hero.games;
				socket.send(GameServer.json("opcode", "16", "count", record.day).toString());
			}
		} else if (opcode == 11 || opcode == 12) {
			leave(socket);
			if (opcode == 11) {
				int size = bytes[at];
				List<WebSocket> queue = queues.computeIfAbsent(size, s -> new ArrayList<>());
				queue.removeIf(waiting -> !server.inWorld.containsKey(waiting));
				queue.add(socket);
				GameServer.log("panels: " + hero.name + " queues for " + size + "v" + size + " (" + queue.size() + ")");
				for (WebSocket waiting : queue) {
					waiting.send(GameServer.json("opcode", "22", "queue", size + "v" + size, "totalPlayers", queue.size()).toString());
				}
			} else {
				GameServer.log("panels: " + hero.name + " leaves the queue");
			}
		} else if (opcode == 47) {
			socket.send(profession(record).toString());
		} else if (opcode == 54) {
			JSONArray onlines = new JSONArray();
			for (GameServer.Hero online : server.inWorld.values()) {
				onlines.put(GameServer.json("name", online.name, "classType", online.classType, "level", online.level));
			}
			socket.send(GameServer.json("opcode", "52", "onlines", onlines).toString());
		} else if (opcode == 32) {
			int gold = DAILY_GOLD[record.day];
			GameServer.log("panels: " + hero.name + " claims day " + (record.day + 1) + ", " + gold + " gold");
			record.day = (record.day + 1) % DAILY_GOLD.length;
			record.claimed = true;
			server.items.gold(hero.id, gold);
		}
	}

	/** Takes sockets out of the queues at once; they and those still waiting see each one's new count (JSON 22). */
	synchronized void leave(WebSocket... sockets) {
		for (Map.Entry<Integer, List<WebSocket>> queue : queues.entrySet()) {
			List<WebSocket> leavers = new ArrayList<>(Arrays.asList(sockets));
			leavers.retainAll(queue.getValue());
			if (queue.getValue().removeAll(leavers)) {
				String count = GameServer.json("opcode", "22", "queue", queue.getKey() + "v" + queue.getKey(),
						"totalPlayers", queue.getValue().size()).toString();
				leavers.forEach(leaver -> leaver.send(count));
				queue.getValue().forEach(waiting -> waiting.send(count));
			}
		}
	}

	/** Text on the map socket: a store purchase that the client reports. */
	synchronized void onText(WebSocket socket, GameServer.Hero hero, String text) {
		String[] parts = text.split(" ");
		if (hero == null || parts.length != 3 || !parts[0].equals("2/purchased")) {
			return;
		}
		Integer coins = PRODUCTS.get(parts[1]);
		if (coins == null) {
			GameServer.log("panels: " + hero.name + " bought an unknown product " + parts[1]);
			return;
		}
		Record record = record(hero);
		record.coins += coins;
		GameServer.log("panels: " + hero.name + " bought " + parts[1] + ", " + record.coins + " coins");
		socket.send(GameServer.json("opcode", "35", "coins", record.coins, "productId", parts[1]).toString());
	}

	private static JSONObject profession(Record record) {
		return GameServer.json("opcode", "49", "type", record.profession, "level", record.professionLevel, "xp", record.professionXp);
	}

	/** JSON 15: the top ten of kills, gold and rating among all characters, and the asker's own entries. */
	private JSONObject leaderboard(Record me) {
		String[] lists = {"topKill", "topGold", "topArena"};
		String[] values = {"kills", "gold", "rating"};
		JSONObject data = new JSONObject();
		for (int list = 0; list < lists.length; list++) {
			final int which = list;
			List<Record> sorted = new ArrayList<>(records.values());
			sorted.sort((a, b) -> Long.compare(value(b, which), value(a, which)));
			JSONArray top = new JSONArray();
			for (Record record : sorted.subList(0, Math.min(10, sorted.size()))) {
				top.put(entry(record, values[list], value(record, list)));
			}
			try {
				data.put(lists[list], GameServer.json("top10", top, "me", entry(me, values[list], value(me, list))));
			} catch (org.json.JSONException e) {
				throw new IllegalStateException(e);
			}
		}
		return GameServer.json("opcode", "15", "data", data);
	}

	private long value(Record record, int list) {
		return list == 0 ? record.kills : list == 1 ? server.items.stock(record.hero.id).gold : record.rating;
	}

	private static JSONObject entry(Record record, String key, long value) {
		return GameServer.json("name", record.hero.name, "level", record.hero.level, key, value,
				"classType", record.hero.classType, "classtype", record.hero.classType);
	}
}
