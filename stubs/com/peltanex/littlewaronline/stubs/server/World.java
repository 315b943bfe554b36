/*
 * Keeps each map's characters in lists built on first use, each seeded with five NPCs in a row and
 * two walking bots, and map sizes and portals read from JSON on first use. A socket is bound to a
 * player by enter, which joins the map's list only at ready, when it is sent everyone there. From
 * then on, move and the timer ticks send changes to every socket in that map. A portal or teleport
 * unbinds the socket until the next handshake.
 */
package com.peltanex.littlewaronline.stubs.server;

import com.koushikdutta.async.AsyncServer;
import com.koushikdutta.async.http.WebSocket;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Stands in for the game's server's world, which is not rebuilt: each map's characters (players,
 * bots, NPCs, pets) and their positions, what each player's client is sent about them, the map's
 * weather and its portal. GameServer hands it the map sockets and their game packets; everything
 * runs on the server's loop thread.
 * <p>
 * Positions are world pixels as the client keeps them: x to the right, y up from the map's bottom
 * edge, 22 pixels a tile. Binary records are little-endian, as the client's codec reads them.
 * <p>
 * Settings (system properties): lwo.server.weather, seconds between weather changes (60);
 * lwo.server.maps, the folder of the maps' JSON (src/main/assets/maps).
 */
public final class World {

	/** Record opcodes, which are also the character kinds: a player, a bot or NPC, a pet. */
	public static final int PLAYER = 5, BOT = 10, PET = 58;
	public static final int TILE = 22;
	/**
	 * NPC types as the client's panels tell them: bank, shop, mixer (mining, the profession that
	 * Panels gives), enchanter, a dialog NPC.
	 */
	public static final int BANK = 92, SHOP = 68, MIXER = 85, ENCHANTER = 94, DIALOG = 98;
	/** A bot type that walks about. */
	public static final int HOPI = 28;
	/** Weather codes: a tint 0..5, plus 100 when it rains (snows on the snowy maps). */
	private static final int[] WEATHERS = {0, 1, 100, 2, 3, 103, 4, 5};

	/** A character in a map. */
	public static final class Character {
		public final int id;
		public final int kind;
		public final String name;
		/** A player's class, a bot's or NPC's type, a pet's kind. */
		public final int classType;
		public int level = 1;
		public int hp = 100;
		public int maxHp = 100;
		public int x;
		public int y;
		public int map;
		/** A player's hero, its map socket while it plays, and its pet; null for the others. */
		GameServer.Hero hero;
		WebSocket socket;
		Character pet;

		Character(int id, int kind, String name, int classType, int map, int x, int y) {
			this.id = id;
			this.kind = kind;
			this.name = name;
			this.classType = classType;
			this.map = map;
			this.x = x;
			this.y = y;
		}

		@Override
		public String toString() {
			return name + " (" + id + ", kind " + kind + ", class " + classType + ") at " + x + "," + y;
		}
	}

	/** A map's size, portal and weather, read from its JSON. */
	static final class MapInfo {
		int width = 16;
		int height = 12;
		int portalX;
		int portalY;
		int portalWidth;
		int portalHeight;
		Integer portalTo;
		int weather;
	}

	private final GameServer server;
	private final AsyncServer loop;
	private final Random random = new Random(7);
	private final Map<Integer, List<Character>> maps = new HashMap<>();
	private final Map<Integer, MapInfo> infos = new HashMap<>();
	/** Players by hero id, kept after they leave so that they come back where they were. */
	private final Map<Integer, Character> players = new HashMap<>();
	private final Map<WebSocket, Character> bySocket = new HashMap<>();
	private final int weatherSeconds = Integer.getInteger("lwo.server.weather", 60);
	private int nextId = 1000;
	private int clock;
	private final Timer clockThread = new Timer("world-clock", true);

	World(GameServer server, AsyncServer loop) {
		this.server = server;
		this.loop = loop;
	}

	/**
	 * Starts the bots' walk and the weather's changes. The clock is a plain timer that hands each
	 * tick to the loop: the loop's own delays follow Android's clock, which Robolectric stops.
	 */
	void start() {
		clockThread.schedule(task(this::walkBots), 2000, 2000);
		clockThread.schedule(task(this::changeWeather), weatherSeconds * 1000L, weatherSeconds * 1000L);
	}

	private TimerTask task(Runnable tick) {
		return new TimerTask() {
			@Override
			public void run() {
				GameServer.post(loop, tick);
			}
		};
	}

	void stop() {
		clockThread.cancel();
	}

	/** A copy of the list of the characters in map mapId. */
	public synchronized List<Character> characters(int mapId) {
		return new ArrayList<>(list(mapId));
	}

	/** The characters in map mapId (made on first use). */
	private List<Character> list(int mapId) {
		List<Character> list = maps.get(mapId);
		if (list == null) {
			list = new ArrayList<>();
			maps.put(mapId, list);
			int row = info(mapId).height - 3;
			int[] npcs = {BANK, SHOP, MIXER, ENCHANTER, DIALOG};
			String[] names = {"Banker", "Merchant", "Miner", "Enchanter", "Khael"};
			for (int i = 0; i < npcs.length; i++) {
				list.add(new Character(nextId++, BOT, names[i], npcs[i], mapId, tile(2 + 2 * i), tile(row)));
			}
			list.add(new Character(nextId++, BOT, "Hopi", HOPI, mapId, tile(10), tile(5)));
			list.add(new Character(nextId++, BOT, "Hopi", HOPI, mapId, tile(12), tile(6)));
		}
		return list;
	}

	/** The player playing on socket, or null. */
	synchronized Character player(WebSocket socket) {
		return bySocket.get(socket);
	}

	/** A player's character (kept between its games), or null if it never entered. */
	public synchronized Character player(int heroId) {
		return players.get(heroId);
	}

	/** The centre of tile i, in pixels. */
	private static int tile(int i) {
		return i * TILE + TILE / 2;
	}

	/**
	 * A hero has passed the map handshake on socket. If it already plays on another socket, that
	 * game ends (JSON 10: the client shows the message and closes).
	 */
	synchronized void enter(WebSocket socket, GameServer.Hero hero) {
		Character player = players.get(hero.id);
		if (player == null) {
			player = new Character(hero.id, PLAYER, hero.name, hero.classType, hero.map, tile(7), tile(5));
			player.hero = hero;
			player.level = hero.level;
			player.pet = new Character(nextId++, PET, "Pet", hero.id % 48, hero.map, player.x - TILE, player.y);
			players.put(hero.id, player);
		}
		if (player.socket != null && player.socket != socket) {
			GameServer.log("map: " + hero.name + " entered again, the first game ends");
			player.socket.send(GameServer.json("opcode", "10", "data", "Your character entered the game from another device").toString());
			bySocket.remove(player.socket);
			removeFromMap(player);
		}
		player.socket = socket;
		bySocket.put(socket, player);
	}

	/** The socket closed: its player leaves its map. */
	synchronized void leave(WebSocket socket) {
		Character player = bySocket.remove(socket);
		if (player != null) {
			player.socket = null;
			removeFromMap(player);
		}
	}

	/**
	 * The client has loaded the map (game packet 6): the player joins the map if it is not in it
	 * yet, the others see it come, and it is sent itself, everyone in the map and the weather.
	 */
	synchronized void ready(WebSocket socket) {
		Character player = bySocket.get(socket);
		if (player == null) {
			return;
		}
		List<Character> here = list(player.map);
		if (!here.contains(player)) {
			here.add(player);
			player.pet.map = player.map;
			player.pet.x = player.x - TILE;
			player.pet.y = player.y;
			here.add(player.pet);
			sendOthers(player, concat(record(player), record(player.pet)));
		}
		ByteBuffer all = ByteBuffer.allocate(40 * (here.size() + 1));
		all.put(record(player));
		for (Character other : here) {
			if (other != player) {
				all.put(record(other, player));
			}
		}
		all.put((byte) 17).put((byte) info(player.map).weather);
		send(player, all);
	}

	/** The client asks for a character it does not know (game packet 7). */
	synchronized void whoIs(WebSocket socket, int id) {
		Character player = bySocket.get(socket);
		if (player != null && id != player.id) {
			for (Character other : list(player.map)) {
				if (other.id == id) {
					player.socket.send(record(other, player));
				}
			}
		}
	}

	/** The player moved (game packet 2): everyone in the map sees it, and a portal takes it away. */
	synchronized void move(WebSocket socket, int x, int y) {
		Character player = bySocket.get(socket);
		if (player == null || !list(player.map).contains(player)) {
			return;
		}
		player.x = x;
		player.y = y;
		player.pet.x = x - TILE;
		player.pet.y = y;
		sendAll(player.map, concat(moveRecord(player), moveRecord(player.pet)));
		MapInfo info = info(player.map);
		if (info.portalTo != null && x >= info.portalX && x < info.portalX + info.portalWidth
				&& y >= info.portalY && y < info.portalY + info.portalHeight) {
			teleport(player, info.portalTo);
		}
	}

	/**
	 * Takes the player out of its map to map target (JSON 1 with a new token); it comes back
	 * through the handshake.
	 */
	public synchronized void teleport(Character player, int target) {
		GameServer.log("map: " + player.name + " goes from map " + player.map + " to " + target);
		WebSocket socket = player.socket;
		bySocket.remove(socket);
		player.socket = null;
		removeFromMap(player);
		player.map = target;
		player.hero.map = target;
		player.x = tile(7);
		player.y = tile(5);
		socket.send(GameServer.json("opcode", "1", "mapId", target, "token", server.admit(player.hero),
				"address", GameServer.HOST, "port", String.valueOf(GameServer.MAP_PORT)).toString());
	}

	/** Gives player pet in place of its old one, in its map too; false if the old one is in no map. */
	synchronized boolean setPet(Character player, Character pet) {
		List<Character> here = list(player.map);
		int at = here.indexOf(player.pet);
		player.pet = pet;
		if (at >= 0) {
			here.set(at, pet);
		}
		return at >= 0;
	}

	/** Sends weather code to map mapId now and keeps it as the map's weather. */
	public synchronized void setWeather(int mapId, int code) {
		info(mapId).weather = code;
		sendAll(mapId, new byte[] {17, (byte) code});
	}

	private void removeFromMap(Character player) {
		List<Character> here = list(player.map);
		if (here.remove(player)) {
			here.remove(player.pet);
			sendAll(player.map, concat(removeRecord(player), removeRecord(player.pet)));
		}
	}

	private void walkBots() {
		synchronized (this) {
			for (Map.Entry<Integer, List<Character>> map : maps.entrySet()) {
				MapInfo info = info(map.getKey());
				for (Character bot : map.getValue()) {
					if (bot.kind == BOT && bot.classType == HOPI) {
						bot.x = Math.max(tile(1), Math.min(tile(info.width - 2), bot.x + TILE * (random.nextInt(3) - 1)));
						bot.y = Math.max(tile(1), Math.min(tile(info.height - 2), bot.y + TILE * (random.nextInt(3) - 1)));
						sendAll(map.getKey(), moveRecord(bot));
					}
				}
			}
		}
	}

	private void changeWeather() {
		synchronized (this) {
			for (Integer mapId : maps.keySet()) {
				MapInfo info = info(mapId);
				int at = 0;
				while (at < WEATHERS.length && WEATHERS[at] != info.weather) {
					at++;
				}
				setWeather(mapId, WEATHERS[(at + 1) % WEATHERS.length]);
			}
		}
	}

	// What the client is sent.

	void sendAll(int mapId, byte[] bytes) {
		for (Character other : list(mapId)) {
			if (other.socket != null) {
				other.socket.send(bytes);
			}
		}
	}

	private void sendOthers(Character player, byte[] bytes) {
		for (Character other : list(player.map)) {
			if (other.socket != null && other != player) {
				other.socket.send(bytes);
			}
		}
	}

	private static void send(Character player, ByteBuffer bytes) {
		byte[] frame = new byte[bytes.position()];
		System.arraycopy(bytes.array(), 0, frame, 0, frame.length);
		player.socket.send(frame);
	}

	static byte[] concat(byte[] a, byte[] b) {
		byte[] both = new byte[a.length + b.length];
		System.arraycopy(a, 0, both, 0, a.length);
		System.arraycopy(b, 0, both, a.length, b.length);
		return both;
	}

	/** A character's record, with its own side (an NPC's is 3). */
	static byte[] record(Character c) {
		return record(c, c);
	}

	/**
	 * A character's record as player to is sent it: its kind (5, 10 or 58), then id, 0, x, y
	 * (shorts), max hp, hp (ints), class or type, side (Combat.faction; an NPC stands on to's side,
	 * which it serves), the name (9 chars, '*' after a shorter one), one unused byte; then a
	 * player's four slots (account level, skin, mana, medal), a bot's power (short) and group, or a
	 * pet's kind.
	 */
	static byte[] record(Character c, Character to) {
		int side = Combat.faction(c) == 3 && c.kind == BOT ? Combat.faction(to) : Combat.faction(c);
		int length = c.kind == PLAYER ? 32 : c.kind == BOT ? 31 : 29;
		ByteBuffer bytes = ByteBuffer.allocate(1 + length).order(ByteOrder.LITTLE_ENDIAN);
		bytes.put((byte) c.kind).putShort((short) c.id).putShort((short) 0).putShort((short) c.x).putShort((short) c.y)
				.putInt(c.maxHp).putInt(c.hp).put((byte) c.classType).put((byte) side);
		byte[] name = (c.name + "*********").substring(0, 9).getBytes(StandardCharsets.ISO_8859_1);
		bytes.put(name).put((byte) 0);
		if (c.kind == PLAYER) {
			bytes.put((byte) c.level).put((byte) 0).put((byte) 0).put((byte) 0);
		} else if (c.kind == BOT) {
			bytes.putShort((short) 0).put((byte) 0);
		} else {
			bytes.put((byte) c.classType);
		}
		return bytes.array();
	}

	/** Record 1: id, time, x, y (shorts), which moves a character. */
	private byte[] moveRecord(Character c) {
		clock = (clock + 1) & 0x7FFF;
		return ByteBuffer.allocate(9).order(ByteOrder.LITTLE_ENDIAN).put((byte) 1).putShort((short) c.id)
				.putShort((short) clock).putShort((short) c.x).putShort((short) c.y).array();
	}

	/** Record 2: id, which takes a character away. */
	static byte[] removeRecord(Character c) {
		return ByteBuffer.allocate(3).order(ByteOrder.LITTLE_ENDIAN).put((byte) 2).putShort((short) c.id).array();
	}

	// The maps' JSON, as the client's map set names them.

	private MapInfo info(int mapId) {
		MapInfo info = infos.get(mapId);
		if (info != null) {
			return info;
		}
		info = new MapInfo();
		infos.put(mapId, info);
		String file = System.getProperty("lwo.server.maps", "src/main/assets/maps") + "/" + mapFile(mapId) + ".json";
		try {
			JSONObject json = new JSONObject(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8));
			info.width = json.getInt("width");
			info.height = json.getInt("height");
			JSONArray layers = json.getJSONArray("layers");
			for (int i = 0; i < layers.length(); i++) {
				JSONArray objects = layers.getJSONObject(i).optJSONArray("objects");
				for (int j = 0; objects != null && j < objects.length(); j++) {
					JSONObject object = objects.getJSONObject(j);
					JSONObject properties = object.optJSONObject("properties");
					if (properties != null && properties.has("portal")) {
						// Tiled counts y down from the top to the object's bottom edge.
						info.portalTo = properties.getInt("portal");
						info.portalX = object.getInt("x");
						info.portalWidth = object.getInt("width");
						info.portalHeight = object.getInt("height");
						info.portalY = info.height * TILE - object.getInt("y");
					}
				}
			}
		} catch (IOException | JSONException e) {
			GameServer.log("map " + mapId + ": no map " + file);
		}
		return info;
	}

	private static String mapFile(int mapId) {
		String[] files = {"boat01-O-O", "aiorum01-A-A", "aiorum02-A-A", "aiorum03-A-A", "aiorumU01-D-D",
				"fortmargul01-C-C", "fortmargul02-C-C", "fortmargul03-C-C", "fortmargulU01-D-D",
				"arenagrincher01-B-B", "drezia01-E-E", "navisko01-F-F", "neverwinter01-G-G", "neverwinter02-G-G",
				"neverwinter03-G-G", "neverwinter04-G-G", "neverwinterU01-H-H", null, "jungle01-K-K",
				"jungle02-K-K", "jungle03-K-K", "jungle04-K-K", "jungleu01-L-L"};
		int at = mapId == -1 ? 0 : mapId;
		return at >= 0 && at < files.length && files[at] != null ? files[at] : "littlebattle01-N-N";
	}
}
