package com.peltanex.littlewaronline.stubs.server;

import com.koushikdutta.async.http.WebSocket;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stands in for the game's server's chat, which is not rebuilt: it relays what a player says to
 * the players who should see it, and gives a player the pet that /pet names. It answers from its
 * own state:
 * <ul>
 * <li>map socket text "2&lt;text&gt;" (say): JSON 2 {name, msg, id} to every player in the
 * speaker's map, the speaker too;</li>
 * <li>map socket text "2/pet &lt;letters&gt;": a pet kind's name (as the client's pet table names
 * them, letters only) gives the player's pet that kind, any other name renames it; the map sees
 * binary 2 (the old pet goes) and 58 (the new one);</li>
 * <li>chat socket text "2,&lt;text&gt;" (server) and "3,&lt;text&gt;" (trade): JSON 21 and 23
 * {name, msg} to every player's chat socket; the client filters muted names out of both.</li>
 * </ul>
 * A client whose character was created in this session does not know its id, so its chat socket
 * binds with "1,-1"; such a socket is taken as the chat of the one player in the world that has
 * none yet.
 * GameServer hands it the chat socket's text and the map socket's text.
 */
final class Chat {

	/** The pet kinds 0..47, as the client's pet table names them (letters only). */
	private static final String[] PETS = {"bird", "centaur", "chipmunk", "deer", "dog", "dragon", "drone",
			"eagle", "fenix", "frogprincess", "gargoyle", "giraffe", "horse", "hummingbird", "jellyfish", "lion",
			"octopus", "panda", "pig", "pinguin", "rabbit", "robot", "unicorn", "bull", "yellowrobot", "hopicart",
			"red", "blue", "chicken", "blackskeleton", "christmas", "amazon", "babydemoniac", "babydragon", "cow",
			"councilor", "diablo", "earthgolem", "firegolem", "icegolem", "generalfedius", "grandfather", "goblins",
			"olin", "scarab", "scorpion", "zerg", "kinghopi"};

	private final GameServer server;
	/** Chat sockets that sent "1,-1" and are not bound yet. */
	private final List<WebSocket> unbound = new ArrayList<>();

	Chat(GameServer server) {
		this.server = server;
	}

	/**
	 * Text on a chat socket: "1,&lt;id&gt;" binds it to that character, which is in the world or
	 * entering it; then server ("2,") or trade ("3,") chat from the character bound to it.
	 */
	void onChatText(WebSocket socket, String text) {
		if (text.equals("1,-1")) {
			unbound.add(socket);
			return;
		}
		bind();
		if (text.startsWith("1,")) {
			for (GameServer.Hero hero : server.inWorldOrEntering()) {
				if (String.valueOf(hero.id).equals(text.substring(2))) {
					hero.chat = socket;
					GameServer.log("chat: bound to " + hero.name);
				}
			}
			return;
		}
		String[] parts = text.split(",", 2);
		GameServer.Hero speaker = null;
		for (GameServer.Hero hero : server.inWorld.values()) {
			if (hero.chat == socket) {
				speaker = hero;
			}
		}
		if (speaker == null || parts.length != 2 || !(parts[0].equals("2") || parts[0].equals("3"))) {
			return;
		}
		String opcode = parts[0].equals("2") ? "21" : "23";
		GameServer.log("chat: " + speaker.name + (opcode.equals("21") ? " to the server: " : " to trade: ") + parts[1]);
		String line = GameServer.json("opcode", opcode, "name", speaker.name, "msg", parts[1]).toString();
		for (GameServer.Hero hero : server.inWorld.values()) {
			if (hero.chat != null) {
				hero.chat.send(line);
			}
		}
	}

	/** Text on a map socket: say, or /pet; other commands ("2/...") are not said. */
	void onMapText(WebSocket socket, GameServer.Hero speaker, String text) {
		if (speaker == null || !text.startsWith("2")) {
			return;
		}
		bind();
		String said = text.substring(1);
		if (said.startsWith("/pet ")) {
			pet(socket, said.substring(5));
		} else if (!said.startsWith("/")) {
			GameServer.log("chat: " + speaker.name + " says " + said);
			String line = GameServer.json("opcode", "2", "name", speaker.name, "msg", said, "id", speaker.id).toString();
			for (Map.Entry<WebSocket, GameServer.Hero> other : server.inWorld.entrySet()) {
				if (other.getValue().map == speaker.map) {
					other.getKey().send(line);
				}
			}
		}
	}

	/** Binds a "1,-1" chat socket to the one player in the world without a chat socket. */
	private void bind() {
		unbound.removeIf(socket -> !socket.isOpen());
		GameServer.Hero alone = null;
		for (GameServer.Hero hero : server.inWorld.values()) {
			if (hero.chat == null) {
				if (alone != null) {
					return;
				}
				alone = hero;
			}
		}
		if (alone != null && unbound.size() == 1) {
			alone.chat = unbound.remove(0);
			GameServer.log("chat: bound to " + alone.name);
		}
	}

	/** Gives the player on socket the pet of kind name, or renames its pet to name. */
	private void pet(WebSocket socket, String name) {
		World world = server.world;
		synchronized (world) {
			World.Character player = world.player(socket);
			if (player == null || player.pet == null || name.isEmpty()) {
				return;
			}
			int kind = 0;
			while (kind < PETS.length && !PETS[kind].equals(name)) {
				kind++;
			}
			World.Character old = player.pet;
			World.Character pet = kind < PETS.length
					? new World.Character(old.id, World.PET, old.name, kind, old.map, old.x, old.y)
					: new World.Character(old.id, World.PET, name, old.classType, old.map, old.x, old.y);
			if (!world.setPet(player, pet)) {
				return;
			}
			GameServer.log("chat: " + player.name + "'s pet is now " + pet);
			world.sendAll(player.map, World.concat(World.removeRecord(pet), World.record(pet)));
		}
	}
}
