/*
 * start builds the server, reads the named accounts from the property and posts the three listen
 * calls to its own loop, throwing if any of them fails. On the broker socket, a login picks or
 * creates an account. A binary select (8) or create (7) then hands out a one-use UUID map token,
 * which the map socket's 99-byte handshake redeems to put the hero into inWorld and World. After
 * that, each map frame is cut into 9-byte packets, which onPacket routes to World, Combat or Items
 * and then always to Stats and Panels. stop shuts the HTTP servers, World, Combat's timer and the
 * loop, then probes each port until it refuses or 3 s pass.
 */
package com.peltanex.littlewaronline.stubs.server;

import com.koushikdutta.async.AsyncServer;
import com.koushikdutta.async.ByteBufferList;
import com.koushikdutta.async.http.WebSocket;
import com.koushikdutta.async.http.server.AsyncHttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Stands in for the game's server, which is not rebuilt: a plain server in memory that answers
 * what the client sends from its own state. It listens on 127.0.0.1 only: HTTP GET /serverInfo
 * and the broker websocket on 7778, the chat websocket on 7899 and the map websocket on the port
 * that its JSON 1 names (7780). It runs on its own AsyncServer, since the client's broker timeout
 * stops AndroidAsync's default one.
 *
 * Settings (system properties): lwo.server.version, the client version it accepts (8.2);
 * lwo.server.max, most players in the world (100); lwo.server.silent=true, a broker that never
 * answers; lwo.server.accounts, named accounts as name:password,name:password;
 * lwo.server.level, the level of a new character (1).
 */
public final class GameServer {

	public static final int BROKER_PORT = 7778;
	public static final int CHAT_PORT = 7899;
	public static final int MAP_PORT = 7780;
	static final String HOST = "127.0.0.1";
	private static final int START_MAP = 1;

	private final AsyncServer loop = new AsyncServer("game-server-stand-in");
	private final List<AsyncHttpServer> servers = new ArrayList<>();
	private final String version = System.getProperty("lwo.server.version", "8.2");
	private final int maxPlayers = Integer.getInteger("lwo.server.max", 100);
	private final boolean silent = Boolean.getBoolean("lwo.server.silent");

	private final Map<String, Account> guests = new HashMap<>();
	private final Map<String, Account> named = new HashMap<>();
	/** Map tokens handed out by the broker, each to the character that it lets in. */
	private final Map<String, Hero> tokens = new HashMap<>();
	/** The characters in the world, by their map socket. */
	final Map<WebSocket, Hero> inWorld = new HashMap<>();
	/** The maps and the characters in them. */
	public final World world = new World(this, loop);
	/** The spells, damage, deaths and rewards. */
	public final Combat combat = new Combat(this, loop);
	/** The bags, equipment, banks, shops, loot and trades. */
	public final Items items = new Items(world);
	/** The PvP record and queue, rank lists, profession, online list, daily reward and coins. */
	final Panels panels = new Panels(this);
	/** Say, server and trade chat, and /pet. */
	final Chat chat = new Chat(this);
	private int nextId = 1;

	/** An account: a guest's (by its id) or a named one, and its characters. */
	static final class Account {
		final String password;
		final List<Hero> heroes = new ArrayList<>();

		Account(String password) {
			this.password = password;
		}
	}

	/** A character as the server keeps it. */
	static final class Hero {
		final int id;
		final String name;
		final int classType;
		int level = Integer.getInteger("lwo.server.level", 1);
		int rank;
		int map = START_MAP;
		/** The games it has begun through the broker; a teleport begins none. */
		int games;
		WebSocket chat;

		Hero(int id, String name, int classType) {
			this.id = id;
			this.name = name;
			this.classType = classType;
		}

		JSONObject toJson() {
			return json("id", id, "name", name, "classType", classType, "level", level, "rank", rank);
		}
	}

	/** Starts the stand-in; it listens when this returns. */
	public static GameServer start() {
		GameServer server = new GameServer();
		for (String pair : System.getProperty("lwo.server.accounts", "").split(",")) {
			String[] np = pair.split(":", 2);
			if (np.length == 2) {
				server.named.put(np[0], new Account(np[1]));
			}
		}
		server.listen();
		return server;
	}

	private void listen() {
		AsyncHttpServer broker = new AsyncHttpServer();
		broker.get("/serverInfo", (request, response) ->
				response.send("application/json", json("online", inWorld.size()).toString()));
		broker.websocket("/", (socket, request) -> onBroker(socket));
		AsyncHttpServer chat = new AsyncHttpServer();
		chat.websocket("/", (socket, request) -> onChat(socket));
		AsyncHttpServer map = new AsyncHttpServer();
		map.websocket("/", (socket, request) -> onMap(socket));
		try {
			InetAddress host = InetAddress.getByName(HOST);
			boolean[] failed = new boolean[1];
			post(loop, () -> failed[0] = loop.listen(host, BROKER_PORT, broker.getListenCallback()) == null
					| loop.listen(host, CHAT_PORT, chat.getListenCallback()) == null
					| loop.listen(host, MAP_PORT, map.getListenCallback()) == null);
			if (failed[0]) {
				loop.stop();
				throw new IllegalStateException("cannot listen on " + HOST + ":" + BROKER_PORT + ", " + CHAT_PORT + ", " + MAP_PORT);
			}
		} catch (UnknownHostException e) {
			throw new IllegalStateException(e);
		}
		servers.add(broker);
		servers.add(chat);
		servers.add(map);
		world.start();
		log("listening on " + HOST + ":" + BROKER_PORT + ", " + CHAT_PORT + ", " + MAP_PORT);
	}

	/** Closes every socket and stops listening. */
	public void stop() {
		for (AsyncHttpServer server : servers) {
			server.stop();
		}
		world.stop();
		combat.stop();
		loop.stop();
		// The loop closes its sockets on its own thread: wait (at most 3 s) until each port
		// refuses, so that no connection reaches a server that is going.
		long end = System.currentTimeMillis() + 3000;
		for (int port : new int[] {BROKER_PORT, CHAT_PORT, MAP_PORT}) {
			while (System.currentTimeMillis() < end) {
				try (Socket probe = new Socket()) {
					probe.connect(new InetSocketAddress(HOST, port), 200);
					Thread.sleep(20);
				} catch (IOException | InterruptedException e) {
					break;
				}
			}
		}
		log("stopped");
	}

	/**
	 * Runs task on loop from another thread (the start, a timer's tick) and waits until it has run.
	 * AndroidAsync wakes its loop from a worker thread, and a wakeup that lands after the loop has
	 * run its queue but before it selects is lost (the loop's selectNow clears it): the task would
	 * wait while the loop sleeps. So while the task has not run, this posts it again each 100 ms;
	 * that post's wakeup finds the loop in its select. The task runs once.
	 */
	static void post(AsyncServer loop, Runnable task) {
		FutureTask<Void> once = new FutureTask<>(task, null);
		while (true) {
			loop.post(once);
			try {
				once.get(100, TimeUnit.MILLISECONDS);
				return;
			} catch (TimeoutException e) {
				// not run yet: post it again
			} catch (InterruptedException | ExecutionException e) {
				throw new IllegalStateException(e);
			}
		}
	}

	static void log(String line) {
		System.out.println("server: " + line);
	}

	static JSONObject json(Object... keysAndValues) {
		JSONObject object = new JSONObject();
		try {
			for (int i = 0; i < keysAndValues.length; i += 2) {
				object.put((String) keysAndValues[i], keysAndValues[i + 1]);
			}
		} catch (JSONException e) {
			throw new IllegalArgumentException(e);
		}
		return object;
	}

	// Broker: login, then the account's characters (list, select, create, delete).

	private void onBroker(WebSocket socket) {
		log("broker: client connected");
		Account[] account = new Account[1];
		socket.setClosedCallback(ex -> log("broker: client gone"));
		if (silent) {
			return;
		}
		socket.setStringCallback(text -> {
			try {
				JSONObject message = new JSONObject(text);
				String type = message.getString("type");
				log("broker: " + type);
				if (type.equals("delete")) {
					delete(account[0], Integer.parseInt(message.getString("playerId")));
				} else if (!message.optString("version").equals(version)) {
					socket.send(json("opcode", "8", "data", "Version " + version + " is required").toString());
				} else if (inWorld.size() >= maxPlayers) {
					socket.send(json("opcode", "11", "data", "The server is full").toString());
				} else {
					account[0] = type.equals("loginGuest") ? guest(message.getString("token"))
							: named(message.getString("name"), message.getString("pass"));
					socket.send((account[0] == null ? json("opcode", "4", "data", "Wrong name or password")
							: characters(account[0])).toString());
				}
			} catch (JSONException e) {
				log("broker: bad message " + text);
			}
		});
		socket.setDataCallback((emitter, data) -> {
			byte[] bytes = data.getAllByteArray();
			if (account[0] == null || bytes.length < 3) {
				return;
			}
			Hero hero = bytes[1] == 8 ? find(account[0], (bytes[2] & 0xFF) | (bytes[3] & 0xFF) << 8)
					: bytes[1] == 7 ? create(socket, account[0], bytes[2], new String(bytes, 3, bytes.length - 3, StandardCharsets.ISO_8859_1))
					: null;
			if (hero != null) {
				hero.games++;
				log("broker: " + hero.name + " enters map " + hero.map);
				socket.send(json("opcode", "1", "token", admit(hero), "address", HOST, "port", String.valueOf(MAP_PORT)).toString());
			}
		});
		socket.send(new byte[] {6});
	}

	/** A new map token that lets hero in once. */
	String admit(Hero hero) {
		String token = UUID.randomUUID().toString();
		tokens.put(token, hero);
		return token;
	}

	private Account guest(String token) {
		Account account = guests.get(token);
		if (account == null) {
			account = new Account(null);
			guests.put(token, account);
			log("broker: new guest account");
		}
		return account;
	}

	private Account named(String name, String pass) {
		Account account = named.get(name);
		return account != null && Base64.getEncoder().encodeToString(account.password.getBytes(StandardCharsets.UTF_8))
				.equals(pass) ? account : null;
	}

	private static JSONObject characters(Account account) {
		JSONArray list = new JSONArray();
		for (Hero hero : account.heroes) {
			list.put(hero.toJson());
		}
		return json("opcode", "3", "characters", list);
	}

	private static Hero find(Account account, int id) {
		for (Hero hero : account.heroes) {
			if ((hero.id & 0xFFFF) == id) {
				return hero;
			}
		}
		return null;
	}

	/** A new character, or null (and broker 5) when a character of any account has its name. */
	private Hero create(WebSocket socket, Account account, int classType, String name) {
		List<Account> accounts = new ArrayList<>(guests.values());
		accounts.addAll(named.values());
		for (Account other : accounts) {
			for (Hero taken : other.heroes) {
				if (taken.name.equals(name)) {
					log("broker: the name " + name + " is taken");
					socket.send(json("opcode", "5", "data", "The name " + name + " is taken").toString());
					return null;
				}
			}
		}
		Hero hero = new Hero(nextId++, name, classType);
		account.heroes.add(hero);
		log("broker: created " + name + " (class " + classType + ", id " + hero.id + ")");
		return hero;
	}

	private void delete(Account account, int id) {
		Hero hero = account == null ? null : find(account, id);
		if (hero != null) {
			account.heroes.remove(hero);
			log("broker: deleted " + hero.name);
		}
	}

	// Chat: Chat binds the socket to its character and relays the lines.

	private void onChat(WebSocket socket) {
		log("chat: client connected");
		socket.setStringCallback(text -> chat.onChatText(socket, text));
		socket.setClosedCallback(ex -> log("chat: client gone"));
		socket.send(json("opcode", "1").toString());
	}

	/** The characters in the world and those that a map token lets in. */
	List<Hero> inWorldOrEntering() {
		List<Hero> heroes = new ArrayList<>(inWorld.values());
		heroes.addAll(tokens.values());
		return heroes;
	}

	// Map: the token handshake, then the game's packets.

	private void onMap(WebSocket socket) {
		log("map: client connected");
		socket.setDataCallback((emitter, data) -> onMapData(socket, data));
		socket.setStringCallback(text -> {
			panels.onText(socket, inWorld.get(socket), text);
			chat.onMapText(socket, inWorld.get(socket), text);
		});
		socket.setClosedCallback(ex -> {
			Hero hero = inWorld.remove(socket);
			world.leave(socket);
			log("map: " + (hero == null ? "client" : hero.name) + " gone");
		});
		socket.send(new byte[] {'1'});
	}

	private void onMapData(WebSocket socket, ByteBufferList data) {
		byte[] bytes = data.getAllByteArray();
		if (bytes.length == 99 && bytes[1] == 50) {
			int end = 2;
			while (end < 98 && bytes[end] != 0) {
				end++;
			}
			Hero hero = tokens.remove(new String(bytes, 2, end - 2, StandardCharsets.ISO_8859_1));
			if (hero == null) {
				log("map: wrong token");
				socket.close();
				return;
			}
			inWorld.put(socket, hero);
			log("map: " + hero.name + " in map " + hero.map);
			socket.send(new byte[] {20, (byte) hero.id, (byte) (hero.id >> 8), 0, 0, (byte) hero.map, (byte) (hero.map >> 8)});
			world.enter(socket, hero);
			return;
		}
		// A game frame: 0, then 9-byte packets, each its opcode and payload.
		for (int at = 1; at + 9 <= bytes.length; at += 9) {
			onPacket(socket, inWorld.get(socket), bytes[at], bytes, at + 1);
		}
	}

	private void onPacket(WebSocket socket, Hero hero, int opcode, byte[] bytes, int at) {
		if (hero == null) {
			return;
		}
		if (opcode == 6) {
			log("map: " + hero.name + " ready");
			world.ready(socket);
			combat.ready(socket);
			items.ready(socket, hero);
		} else if (opcode == 2) {
			world.move(socket, (short) ((bytes[at] & 0xFF) | bytes[at + 1] << 8), (short) ((bytes[at + 2] & 0xFF) | bytes[at + 3] << 8));
		} else if (opcode == 3) {
			socket.send(new byte[] {16, bytes[at]});
		} else if (opcode == 4 || opcode == 44) {
			combat.cast(socket, opcode, bytes, at);
		} else if (opcode == 11 || opcode == 12) {
			combat.queue(socket, opcode);
		} else if (opcode == 7) {
			world.whoIs(socket, (bytes[at] & 0xFF) | (bytes[at + 1] & 0xFF) << 8);
		} else {
			items.onPacket(socket, hero, opcode, bytes, at);
		}
		Stats.onPacket(socket, hero, opcode, bytes, at);
		panels.onPacket(socket, hero, opcode, bytes, at);
	}
}
