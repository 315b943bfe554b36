package com.peltanex.littlewaronline.stubs.server;

import com.koushikdutta.async.http.WebSocket;

import org.json.JSONArray;
import org.json.JSONObject;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Stands in for the game's server's items, which are not rebuilt: each character's bag (16 slots),
 * equipment (11 slots), bank (4 tabs of 16, the first open) and gold, its mixer, enchant and trade
 * slots, the shops' wares and the loot on the ground. It answers the client's item packets from
 * that state: inventory changes as JSON 32 (each changed item, a removed one with a status), a
 * shop's wares as JSON 34, gold as JSON 18 (19 for picked-up gold), loot as JSON 33, an NPC's
 * question as JSON 14, bank tabs as JSON 46, mix and enchant results as JSON 50/51, and trade as
 * binary 45 (start), 42 and JSON 47 (an acceptance), 43 (cancel), 44 (done), binary 50 (its own
 * gold) and JSON 45 (the other side's gold). Runs on the server's loop thread; loot and gold may
 * come from elsewhere.
 */
public final class Items {

	static final int BAG = 16, BANK_TABS = 4;
	/** A trade's slots a side. */
	static final int TRADE = 3;

	/** An item: its type (0..19 equipment, 21 a material) and where it lies. */
	static final class Item {
		final int id;
		final int typeId;
		final int tier;
		int level;
		int augment;
		String collection;
		int slot;
		/** Trade slots only: "mine" or "his" as the client that is sent it sees them. */
		String owner;

		Item(int id, int typeId, int tier, int level) {
			this.id = id;
			this.typeId = typeId;
			this.tier = tier;
			this.level = level;
		}

		int price() {
			return typeId == 21 ? 5 * (tier + 1) : 20 * (tier + 1);
		}

		JSONObject json(String status) {
			JSONObject slotJson = GameServer.json("number", slot, "collection", collection);
			if (owner != null) {
				slotJson = GameServer.json("number", slot, "collection", collection, "owner", owner);
			}
			JSONObject parameters = new JSONObject();
			try {
				parameters.put("item-price", GameServer.json("amount", String.valueOf(price())));
				if (typeId == 21) {
					parameters.put("prof", GameServer.json("code", String.valueOf(tier % 3), "tier", "0",
							"level", String.valueOf(level), "reqLvl", "1"));
				} else {
					parameters.put("magic", GameServer.json("tier", String.valueOf(tier), "level", String.valueOf(level)));
					parameters.put("stats", GameServer.json("vp", String.valueOf(tier + 1), "pp", "0", "sp", "0"));
					parameters.put("armor", GameServer.json("amount", String.valueOf(isWeapon(typeId) ? 0 : 5 * (tier + 1))));
					parameters.put("damage", GameServer.json("min", String.valueOf(3 + tier), "max", String.valueOf(6 + 2 * tier)));
					parameters.put("required-level", GameServer.json("level", "1"));
					parameters.put("required-class", GameServer.json("number", "-1"));
					if (augment > 0) {
						parameters.put("augment", GameServer.json("level", String.valueOf(augment)));
					}
				}
			} catch (org.json.JSONException e) {
				throw new IllegalStateException(e);
			}
			JSONObject item = GameServer.json("data", GameServer.json("id", id, "typeId", typeId, "slot", slotJson,
					"parameters", parameters));
			if (status != null) {
				item = GameServer.json("data", item.opt("data"), "status", status);
			}
			return item;
		}
	}

	/** What a character owns. */
	static final class Stock {
		final List<Item> items = new ArrayList<>();
		long gold = 100;
		int tabs = 1;
		int tab;
		/** The other side of an open trade, this side's hero id, gold offered, and whether it accepted. */
		Stock partner;
		int id;
		WebSocket socket;
		int tradeGold;
		boolean accepted;
		/** Items that changed since the last message, and those that went away. */
		final List<Item> changed = new ArrayList<>();
		final List<Item> removed = new ArrayList<>();

		Item at(String collection, int slot) {
			for (Item item : items) {
				if (item.collection.equals(collection) && item.slot == slot) {
					return item;
				}
			}
			return null;
		}

		int free(String collection, int size) {
			for (int slot = 0; slot < size; slot++) {
				if (at(collection, slot) == null) {
					return slot;
				}
			}
			return -1;
		}

		void put(Item item, String collection, int slot) {
			if (!items.contains(item)) {
				items.add(item);
			}
			item.collection = collection;
			item.slot = slot;
			item.owner = collection.equals("trade") ? "mine" : null;
			changed.remove(item);
			changed.add(item);
		}

		void remove(Item item) {
			items.remove(item);
			changed.remove(item);
			removed.add(item);
		}
	}

	private final World world;
	private final Random random = new Random(11);
	private final Map<Integer, Stock> stocks = new HashMap<>();
	/** The shops' wares by the shop NPC's type; bought items are copies. */
	private final List<Item> wares = new ArrayList<>();
	/** Loot on the ground by drop id, with its map and position. */
	private final Map<Integer, Object[]> drops = new HashMap<>();
	private int nextId = 1;

	Items(World world) {
		this.world = world;
		int[] types = {3, 5, 0, 1, 2, 12};
		for (int i = 0; i < types.length; i++) {
			Item ware = new Item(nextId++, types[i], i % 3, 0);
			ware.collection = "shop";
			ware.slot = i;
			wares.add(ware);
		}
	}

	static boolean isWeapon(int typeId) {
		return typeId >= 3 && typeId <= 8;
	}

	/** The equipment slot an item type goes to, as the client's inventory lays them out. */
	static int equipSlot(int typeId) {
		if (typeId <= 2) {
			return typeId;
		}
		if (isWeapon(typeId)) {
			return 3;
		}
		int[][] slots = {{16, 5}, {15, 6}, {17, 7}, {19, 8}, {18, 9}, {20, 10}};
		for (int[] pair : slots) {
			if (pair[0] == typeId) {
				return pair[1];
			}
		}
		return 4;
	}

	/** A hero's stock, which starts with a few things. */
	Stock stock(int heroId) {
		Stock stock = stocks.get(heroId);
		if (stock == null) {
			stock = new Stock();
			stocks.put(heroId, stock);
			stock.put(new Item(nextId++, 3, 0, 0), "bag", 0);
			stock.put(new Item(nextId++, 0, 1, 1), "bag", 1);
			stock.put(new Item(nextId++, 21, 0, 0), "bag", 2);
			stock.put(new Item(nextId++, 21, 0, 0), "bag", 3);
			stock.put(new Item(nextId++, 1, 0, 0), "equipment", 1);
			Item axe = new Item(nextId++, 8, 2, 3);
			axe.augment = 10;
			stock.put(axe, "bag", 4);
			stock.put(new Item(nextId++, 3, 1, 2), "bank", 0);
		}
		return stock;
	}

	/** A player has loaded its map (game packet 6): it is sent its items and gold. */
	synchronized void ready(WebSocket socket, GameServer.Hero hero) {
		Stock stock = stock(hero.id);
		stock.socket = socket;
		stock.changed.clear();
		for (Item item : stock.items) {
			if (!item.collection.equals("bank") || item.slot / BAG == stock.tab) {
				stock.changed.add(item);
			}
		}
		flush(stock);
	}

	/** Sends what changed in stock, then its gold. */
	private void flush(Stock stock) {
		if (stock.socket == null) {
			return;
		}
		JSONArray list = new JSONArray();
		for (Item item : stock.removed) {
			list.put(item.json("removed"));
		}
		for (Item item : stock.changed) {
			if (item.collection.equals("bank")) {
				// The client's bank shows one tab of 16 slots.
				if (item.slot / BAG != stock.tab) {
					continue;
				}
				int slot = item.slot;
				item.slot = slot % BAG;
				list.put(item.json(null));
				item.slot = slot;
			} else {
				list.put(item.json(null));
			}
		}
		stock.changed.clear();
		stock.removed.clear();
		stock.socket.send(GameServer.json("opcode", "32", "list", list).toString());
		stock.socket.send(GameServer.json("opcode", "18", "gold", stock.gold).toString());
	}

	private static void info(Stock stock, String text) {
		if (stock.socket != null) {
			stock.socket.send(GameServer.json("opcode", "13", "msg", text).toString());
		}
	}

	/** A game packet from hero's client; at is the first byte after the opcode. */
	synchronized void onPacket(WebSocket socket, GameServer.Hero hero, int opcode, byte[] b, int at) {
		Stock stock = stock(hero.id);
		stock.socket = socket;
		int a = b[at] & 0xFF, c = b[at + 1] & 0xFF, d = b[at + 2] & 0xFF;
		int short1 = (b[at] & 0xFF) | b[at + 1] << 8;
		switch (opcode) {
			case 16: pickUp(hero, stock, ByteBuffer.wrap(b, at, 4).order(ByteOrder.LITTLE_ENDIAN).getInt()); break;
			case 17: swap(stock, "bag", a, "bag", c); break;
			case 18: equip(stock, a); break;
			case 19: unequip(stock, a); break;
			case 20: sell(stock, a); break;
			case 21: destroy(stock, a); break;
			case 22: offer(stock, a, c); break;
			case 23: tradeRequest(hero, stock, short1); break;
			case 24: tradeCancel(stock); break;
			case 25: tradeAccept(stock); break;
			case 26: tradeGold(stock, short1); break;
			case 27: select(hero, stock, short1); break;
			case 28: buy(stock, a, c | b[at + 2] << 8); break;
			case 29: dialog(stock, short1); break;
			case 34: deposit(stock, c, -1); break;
			case 36: withdraw(stock, c); break;
			case 35: deposit(stock, c, d); break;
			case 37: swap(stock, "bank", stock.tab * BAG + c, "bag", d); break;
			case 40: swap(stock, "bank", stock.tab * BAG + c, "bank", stock.tab * BAG + d); break;
			case 45: tab(stock, a); break;
			case 46: swap(stock, "bag", a, "mixer", c); break;
			case 48: mix(stock); break;
			case 49: giveBack(stock, "mixer"); break;
			case 51: swap(stock, "bag", a, "enchant", c); break;
			case 52: enchant(stock); break;
			case 53: giveBack(stock, "enchant"); break;
			default: return;
		}
		GameServer.log("items: " + hero.name + " sent " + opcode + " [" + a + "," + c + "," + d + "], gold " + stock.gold);
		flush(stock);
		if (stock.partner != null) {
			flush(stock.partner);
		}
	}

	// The bag and equipment.

	/** Moves the item at (from, a) to (to, b), swapping it with what lies there. */
	private void swap(Stock stock, String from, int a, String to, int b) {
		Item item = stock.at(from, a);
		if (item == null) {
			return;
		}
		Item other = stock.at(to, b);
		if (other != null) {
			stock.put(other, from, a);
		}
		stock.put(item, to, b);
	}

	private void equip(Stock stock, int slot) {
		Item item = stock.at("bag", slot);
		if (item != null && item.typeId != 21) {
			swap(stock, "bag", slot, "equipment", equipSlot(item.typeId));
		}
	}

	private void unequip(Stock stock, int slot) {
		int free = stock.free("bag", BAG);
		if (free < 0) {
			info(stock, "Your Inventory Is Full!");
		} else {
			swap(stock, "equipment", slot, "bag", free);
		}
	}

	private void destroy(Stock stock, int slot) {
		Item item = stock.at("bag", slot);
		if (item != null) {
			stock.remove(item);
		}
	}

	// Shops, banks, mixers, enchanters and dialog NPCs.

	/** The player tapped character id (game packet 27): a dialog NPC asks its question (JSON 14). */
	private void select(GameServer.Hero hero, Stock stock, int id) {
		World.Character target = character(hero, id);
		if (target == null) {
			return;
		}
		GameServer.log("items: " + hero.name + " selects " + target);
		if (target.kind == World.BOT && target.classType == World.SHOP) {
			stock.socket.send(GameServer.json("opcode", "34", "list", shopList()).toString());
		} else if (target.kind == World.BOT && target.classType == World.BANK) {
			// The client empties its bank and shows tab 1.
			stock.tab = 0;
			for (Item item : stock.items) {
				if (item.collection.equals("bank") && item.slot < BAG) {
					stock.changed.add(item);
				}
			}
		} else if (target.kind == World.BOT && target.classType == World.DIALOG) {
			// The client's dialog texts: 5 to 7 open bank tabs 2 to 4; the window comes back on yes.
			int dialog = Math.min(4 + stock.tabs, 7);
			stock.socket.send(GameServer.json("opcode", "14", "shopId", dialog, "dialogId", dialog).toString());
		}
	}

	private JSONArray shopList() {
		JSONArray list = new JSONArray();
		for (Item ware : wares) {
			list.put(ware.json(null));
		}
		return list;
	}

	/** A dialog's yes (game packet 29): windows 5 to 7 open bank tabs 2 to 4 (the stand-in sells no coins). */
	private void dialog(Stock stock, int window) {
		if (window >= 5 && window <= 7 && stock.tabs == window - 4) {
			stock.tabs++;
			stock.socket.send(GameServer.json("opcode", "46", "tabs", stock.tabs).toString());
			info(stock, "Bank tab " + stock.tabs + " opened");
		}
	}

	private void buy(Stock stock, int slot, int shop) {
		Item ware = null;
		for (Item w : wares) {
			if (w.slot == slot) {
				ware = w;
			}
		}
		int free = stock.free("bag", BAG);
		if (ware == null) {
			return;
		} else if (free < 0) {
			info(stock, "Your Inventory Is Full!");
		} else if (stock.gold < ware.price()) {
			info(stock, "Not enough gold");
		} else {
			stock.gold -= ware.price();
			stock.put(new Item(nextId++, ware.typeId, ware.tier, ware.level), "bag", free);
		}
	}

	private void sell(Stock stock, int slot) {
		Item item = stock.at("bag", slot);
		if (item != null) {
			stock.gold += item.price();
			stock.remove(item);
		}
	}

	/** Puts bag slot into the open bank tab, at bankSlot or the first free slot. */
	private void deposit(Stock stock, int slot, int bankSlot) {
		if (stock.tab >= stock.tabs) {
			info(stock, "This tab is locked");
			return;
		}
		int base = stock.tab * BAG;
		int target = bankSlot >= 0 ? base + bankSlot % BAG : -1;
		if (target < 0) {
			for (int s = base; s < base + BAG && target < 0; s++) {
				target = stock.at("bank", s) == null ? s : -1;
			}
		}
		if (target < 0) {
			info(stock, "The bank tab is full");
		} else {
			swap(stock, "bag", slot, "bank", target);
		}
	}

	private void withdraw(Stock stock, int slot) {
		int free = stock.free("bag", BAG);
		if (free < 0) {
			info(stock, "Your Inventory Is Full!");
		} else {
			swap(stock, "bank", stock.tab * BAG + slot, "bag", free);
		}
	}

	/**
	 * Shows bank tab (game packet 45): the old tab's items leave the client, the new tab's come,
	 * and the count of open tabs (JSON 46).
	 */
	private void tab(Stock stock, int tab) {
		if (tab < 0 || tab >= BANK_TABS) {
			return;
		}
		for (Item item : stock.items) {
			if (item.collection.equals("bank") && item.slot / BAG == stock.tab) {
				stock.removed.add(item);
			}
		}
		stock.tab = tab;
		for (Item item : stock.items) {
			if (item.collection.equals("bank") && item.slot / BAG == tab) {
				stock.changed.add(item);
			}
		}
		if (tab >= stock.tabs) {
			info(stock, "This tab is locked");
		}
		stock.socket.send(GameServer.json("opcode", "46", "tabs", stock.tabs).toString());
	}

	/** Mixes what lies in the mixer: two or more alike materials make one of the next level. */
	private void mix(Stock stock) {
		List<Item> in = new ArrayList<>();
		for (Item item : stock.items) {
			if (item.collection.equals("mixer")) {
				in.add(item);
			}
		}
		boolean success = in.size() >= 2;
		for (Item item : in) {
			success &= item.typeId == 21 && item.tier == in.get(0).tier && item.level == in.get(0).level;
		}
		if (success) {
			for (Item item : in) {
				stock.remove(item);
			}
			Item made = new Item(nextId++, 21, in.get(0).tier, Math.min(in.get(0).level + 1, 3));
			stock.put(made, "bag", stock.free("bag", BAG));
		} else {
			giveBack(stock, "mixer");
		}
		stock.socket.send(GameServer.json("opcode", "50", "success", success).toString());
	}

	/**
	 * Enchants the item in enchant slot 0 with the material in slot 1, which is used up: the item
	 * gains an augment level, less surely from level 10.
	 */
	private void enchant(Stock stock) {
		Item item = stock.at("enchant", 0);
		Item material = stock.at("enchant", 1);
		if (item == null || material == null) {
			return;
		}
		stock.remove(material);
		boolean success = random.nextInt(100) < rate(item.augment);
		if (success) {
			item.augment++;
		}
		giveBack(stock, "enchant");
		stock.socket.send(GameServer.json("opcode", "51", "success", success, "playSound", true).toString());
	}

	/** The success rate of enchanting an item of augment level, as the client shows it. */
	static int rate(int augment) {
		int[] rates = {95, 90, 85, 80, 75, 60, 50, 40, 20, 10};
		return augment < 10 ? 100 : augment - 10 < rates.length ? rates[augment - 10] : 0;
	}

	/** Gives what lies in collection back to the bag. */
	private void giveBack(Stock stock, String collection) {
		for (Item item : new ArrayList<>(stock.items)) {
			if (item.collection.equals(collection)) {
				int free = stock.free("bag", BAG);
				if (free >= 0) {
					stock.put(item, "bag", free);
				}
			}
		}
	}

	// Trade between two players: 23 asks, 22 offers an item, 26 gold, 25 accepts, 24 cancels.

	private void tradeRequest(GameServer.Hero hero, Stock stock, int id) {
		World.Character target = character(hero, id);
		if (target == null || target.kind != World.PLAYER || stock.partner != null) {
			return;
		}
		Stock other = stock(target.id);
		if (other.partner != null || other.socket == null) {
			return;
		}
		stock.id = hero.id;
		other.id = target.id;
		stock.partner = other;
		other.partner = stock;
		GameServer.log("items: " + hero.name + " trades with " + target);
		start(stock, target.id);
		start(other, hero.id);
	}

	private static void start(Stock stock, int with) {
		stock.accepted = false;
		stock.tradeGold = 0;
		if (stock.socket != null) {
			stock.socket.send(ByteBuffer.allocate(3).order(ByteOrder.LITTLE_ENDIAN).put((byte) 45).putShort((short) with).array());
		}
	}

	/** Offers bag slot in trade slot at, or the first free one. */
	private void offer(Stock stock, int slot, int at) {
		Item item = stock.at("bag", slot);
		int free = at < TRADE && stock.at("trade", at) == null ? at : stock.free("trade", TRADE);
		if (stock.partner == null || item == null || free < 0) {
			return;
		}
		stock.put(item, "trade", free);
		mirror(stock, item);
		stock.accepted = false;
		stock.partner.accepted = false;
	}

	/** Shows stock's offered item to its partner as "his". */
	private void mirror(Stock stock, Item item) {
		if (stock.partner.socket != null) {
			JSONObject his = item.json(null);
			try {
				his.getJSONObject("data").getJSONObject("slot").put("owner", "his");
			} catch (org.json.JSONException e) {
				throw new IllegalStateException(e);
			}
			stock.partner.socket.send(GameServer.json("opcode", "32", "list", new JSONArray().put(his)).toString());
		}
	}

	private void tradeGold(Stock stock, int amount) {
		if (stock.partner != null && amount >= 0 && amount <= stock.gold) {
			stock.tradeGold = amount;
			stock.socket.send(ByteBuffer.allocate(3).order(ByteOrder.LITTLE_ENDIAN).put((byte) 50).putShort((short) amount).array());
			if (stock.partner.socket != null) {
				stock.partner.socket.send(GameServer.json("opcode", "45", "coins", amount).toString());
			}
		}
	}

	private void tradeAccept(Stock stock) {
		Stock other = stock.partner;
		if (other == null) {
			return;
		}
		// The accepting side sees its acceptance (JSON 47), the other side sees it too (binary 42).
		stock.accepted = true;
		stock.socket.send(GameServer.json("opcode", "47").toString());
		other.socket.send(ByteBuffer.allocate(3).order(ByteOrder.LITTLE_ENDIAN).put((byte) 42).putShort((short) other.id).array());
		if (!other.accepted) {
			return;
		}
		List<Item> mine = offered(stock), his = offered(other);
		if (stock.free("bag", BAG) < 0 && !his.isEmpty() || other.free("bag", BAG) < 0 && !mine.isEmpty()) {
			tradeCancel(stock);
			return;
		}
		for (Item item : mine) {
			stock.remove(item);
			other.put(item, "bag", other.free("bag", BAG));
		}
		for (Item item : his) {
			other.remove(item);
			stock.put(item, "bag", stock.free("bag", BAG));
		}
		stock.gold += other.tradeGold - stock.tradeGold;
		other.gold += stock.tradeGold - other.tradeGold;
		end(stock, 44);
	}

	private static List<Item> offered(Stock stock) {
		List<Item> list = new ArrayList<>();
		for (Item item : stock.items) {
			if (item.collection.equals("trade")) {
				list.add(item);
			}
		}
		return list;
	}

	private void tradeCancel(Stock stock) {
		if (stock.partner != null) {
			giveBack(stock, "trade");
			giveBack(stock.partner, "trade");
			end(stock, 43);
		}
	}

	private void end(Stock stock, int opcode) {
		Stock other = stock.partner;
		stock.partner = null;
		other.partner = null;
		for (Stock side : new Stock[] {stock, other}) {
			if (side.socket != null) {
				side.socket.send(new byte[] {(byte) opcode});
			}
		}
		flush(other);
	}

	// Loot.

	/**
	 * A bot died at x, y in map mapId: its loot falls there (JSON 33), an item or a material.
	 * Called by whoever kills bots, with {@link #gold} for the gold it gives.
	 */
	public synchronized void loot(int mapId, int x, int y) {
		int id = nextId++;
		int typeId = random.nextBoolean() ? 21 : 3 + random.nextInt(3);
		Item item = new Item(id, typeId, random.nextInt(3), 0);
		drops.put(id, new Object[] {mapId, item});
		JSONObject drop = GameServer.json("drop", GameServer.json("id", id, "status", "added", "x", x, "y", y),
				"data", item.json(null).opt("data"));
		sendMap(mapId, GameServer.json("opcode", "33", "data", new JSONArray().put(drop)).toString());
	}

	/** Hero heroId picks up amount gold (JSON 19, its new total); returns that total. */
	public synchronized long gold(int heroId, int amount) {
		Stock stock = stock(heroId);
		stock.gold += amount;
		if (stock.socket != null) {
			stock.socket.send(GameServer.json("opcode", "19", "gold", stock.gold).toString());
		}
		return stock.gold;
	}

	private void pickUp(GameServer.Hero hero, Stock stock, int id) {
		Object[] drop = drops.get(id);
		int free = stock.free("bag", BAG);
		if (drop == null) {
			return;
		}
		if (free < 0) {
			info(stock, "Your Inventory Is Full!");
			return;
		}
		drops.remove(id);
		stock.put((Item) drop[1], "bag", free);
		JSONObject gone = GameServer.json("drop", GameServer.json("id", id, "status", "removed"));
		sendMap((Integer) drop[0], GameServer.json("opcode", "33", "data", new JSONArray().put(gone)).toString());
	}

	private void sendMap(int mapId, String text) {
		for (World.Character c : world.characters(mapId)) {
			if (c.socket != null) {
				c.socket.send(text);
			}
		}
	}

	private World.Character character(GameServer.Hero hero, int id) {
		World.Character me = world.player(hero.id);
		if (me == null) {
			return null;
		}
		for (World.Character c : world.characters(me.map)) {
			if ((c.id & 0xFFFF) == id) {
				return c;
			}
		}
		return null;
	}
}
