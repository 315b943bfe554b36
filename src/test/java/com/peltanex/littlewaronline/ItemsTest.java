/*
 * Exercises item handling end to end: each in-world test enters the world under a fresh name,
 * opens a panel by standing on an NPC or tapping a HUD button, then acts through raw touches on
 * the current input processor and polls the text dump of the screen until the expected actor shows
 * at a slot's centre. The helpers share the device and the test server: at() filters screen lines
 * by position, until() runs frames for up to ten seconds, and doubleTap, drag, putIn and pressOn
 * feed touches and then advance frames so the UI can react. The last two tests need no world: they
 * load an Inventory directly and route drags through ItemActionSender into a recording proxy.
 */
package com.peltanex.littlewaronline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.utils.JsonReader;
import com.koushikdutta.async.http.WebSocket;
import com.peltanex.littlewaronline.controller.InputHandler;
import com.peltanex.littlewaronline.model.GameClientHandler;
import com.peltanex.littlewaronline.model.characters.players.Inventory;
import com.peltanex.littlewaronline.model.item.Droppable;
import com.peltanex.littlewaronline.model.item.InventoryItem;
import com.peltanex.littlewaronline.stubs.server.World;
import com.peltanex.littlewaronline.util.translation.ItemActionSender;

import org.junit.Test;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * NPCs, loot, the inventory, trade, bank, shop, crafting and enchant,
 * against the stand-in's items; and item rules of the inventory and the drag and drop.
 */
public class ItemsTest extends InWorldTest
{
	/** Screen centres of bag slots 0, 1, 2 and 15 and of the weapon slot. */
	static final float[] BAG0 = {925, 184}, BAG1 = {1023, 184}, BAG2 = {1120, 184}, BAG3 = {1217, 184}, BAG15 = {1217, 457}, WEAPON = {551, 260};

	@Test
	public void inventoryEquipsMovesShowsTooltipsAndDestroys ()
	{
		enterWorld("Ann");
		tapOn("[rightbox_02off]");
		await("[sword_tier1_normal]");
		// A double tap on a bag item equips it, and a double tap on the weapon slot sends it back;
		// each wait looks for the sword image centred on the target slot.
		doubleTap(BAG0);
		until("the sword is not equipped", () -> at(WEAPON).contains("sword_tier1_normal"));
		doubleTap(WEAPON);
		until("the sword is not back in the bag", () -> at(BAG0).contains("sword_tier1_normal"));
		drag(BAG2, BAG15);
		// Both halves are checked so the mineral counts as moved only when it has also left slot
		// 2.
		until("the mineral did not move", () -> at(BAG15).contains("prof_mineral") && !at(BAG2).contains("prof_mineral"));
		InputProcessor input = Gdx.input.getInputProcessor();
		// The press is held without release for 0.2 s, then frames run for up to 5 s until the
		// tooltip shows the armor's label and price; releasing and drawing one frame must remove
		// it.
		input.touchDown((int)BAG1[0], (int)BAG1[1], 0, 0);
		device.run(0.2f);
		assertTrue(device.screen(), device.runUntil(() -> device.screen().contains("Label \"armor\"") && device.screen().contains("PRICE: 40 g"), 5));
		input.touchUp((int)BAG1[0], (int)BAG1[1], 0, 0);
		device.frame();
		assertFalse(device.screen().contains("PRICE: 40 g"));
		// Dropping the armor on open screen, away from every slot, asks to delete it instead of
		// moving it.
		drag(BAG1, new float[] {300, 600});
		await("Delete armor ?");
		tapOn("[yes_off]");
		until("the armor was not destroyed", () -> !at(BAG1).contains("armor_tier2_normal"));
	}

	@Test
	public void shopSellsForGoldAndBuysBackWithItsConfirmPopups ()
	{
		enterWorld("Sam");
		talkTo(World.SHOP);
		await("DROP YOUR ITEMS TO SELL THEM");
		// The player starts with 100 gold: buying the bow for 40 leaves 60, and selling the armor
		// for 40 brings it back to 100.
		assertTrue(device.screen(), device.screen().contains("[bow_tier2_normal]") && device.screen().contains("Label \"100\""));
		doubleTap(find("[bow_tier2_normal]"));
		await("Buy bow for 40 ?");
		tapOn("[yes_off]");
		await("Label \"60\"");
		until("no bow in the bag", () -> at(new float[] {1023, 275}).contains("bow_tier2_normal"));
		doubleTap(BAG1);
		await("Sell armor for 40 ?");
		tapOn("[yes_off]");
		await("Label \"100\"");
		until("the armor was not sold", () -> !at(BAG1).contains("armor_tier2_normal"));
		// Walking out of the merchant's reach clears the target and closes the shop.
		local().position.setPosition(local().position.getX() + 100, local().position.getY());
		until("the shop stays open", () -> !device.screen().contains("DROP YOUR ITEMS TO SELL THEM"));
	}

	@Test
	public void dialogNpcAsksAndItsYesOpensABankTab ()
	{
		enterWorld("Dan");
		talkTo(World.DIALOG);
		await("Do you want to unlock tab bank for 15 Little Coins?");
		tapOn("[yes_off]");
		await("Bank tab 2 opened");
	}

	@Test
	public void lootFallsAndAHoldOnItPicksItUpIntoTheBag ()
	{
		enterWorld("Lee");
		// Loot is dropped 40 pixels left of the player on the player's own map; isSpellReady
		// turning true is what the test takes as the drop having reached the client.
		server.items.loot(server.world.player(model().playerId).map, (int)local().position.getX() - 40, (int)local().position.getY());
		assertTrue("no drop", device.runUntil(() -> model().isSpellReady(), 5));
		Droppable drop = (Droppable)model().getSpellsCollection().iterator().next();
		// The player is put on the coordinates getHeight3 and getWidth3 return and marked as
		// moving, as pressOn also does before acting.
		local().position.setPosition(drop.getHeight3(), drop.getWidth3());
		local().moving = true;
		// A touch on the world (here clear of the HUD) while the player stands on the drop, held.
		device.hold(300, 400, 2);
		tapOn("[rightbox_02off]");
		// An empty slot dumps a line with "Button at", as putIn relies on, so its absence here
		// means the loot filled the slot; isSpellReady turning false then shows the drop left the
		// world.
		until("the loot is not in the bag", () -> !at(new float[] {925, 275}).contains("Button at"));
		assertFalse(model().isSpellReady());
		// Adding 7 gold on the server moves the label from 100 to 107.
		server.items.gold(model().playerId, 7);
		await("Label \"107\"");
	}

	@Test
	public void bankTakesGivesMovesByDragAndTurnsTabs ()
	{
		enterWorld("Pat");
		talkTo(World.BANK);
		await("DROP YOUR ITEMS TO SAVE THEM");
		float[] bank0 = {98, 203}, bank1 = {189, 203}, bank5 = {189, 288};
		until("no bank item", () -> at(bank0).contains("sword_tier2_normal"));
		// With the bank open a double tap moves an item across: the armor lands in bank slot 1
		// beside the sword, then the sword comes back into the freed bag slot 1.
		doubleTap(BAG1);
		until("the armor was not deposited", () -> at(bank1).contains("armor_tier2_normal") && !at(BAG1).contains("armor"));
		doubleTap(bank0);
		until("the sword was not withdrawn", () -> at(BAG1).contains("sword_tier2_normal") && !at(bank0).contains("sword"));
		drag(BAG0, bank5);
		until("the drag did not deposit", () -> at(bank5).contains("sword_tier1_normal"));
		tapOn("[bank_rightoff]");
		await("This tab is locked");
		// Tab 2 is shown and bank slot 1 is empty there, since the armor lies on tab 1.
		assertTrue(device.screen().contains("Label \"2\"") && !at(bank1).contains("armor"));
		// The server's count of open tabs shows the lock and lets the arrows turn on; a locked tab takes nothing.
		await("[bank_lock]");
		// The sword is double-tapped toward the locked tab; the final assertion shows it never
		// left the bag.
		doubleTap(BAG1);
		// Each entry names an arrow and the tab it must reach: "right3" taps the region starting
		// with [bank_right, then waits for label 3 at the tab counter with the lock shown; only
		// tab 1, the last step, shows no lock.
		for (String tab : "right3 right4 left3 left2 left1".split(" "))
		{
			tapOn("[bank_" + tab.substring(0, tab.length() - 1));
			char n = tab.charAt(tab.length() - 1);
			until("no tab " + tab, () -> at(new float[] {217, 543}).contains("Label \"" + n + "\"") && device.screen().contains("[bank_lock]") == (n != '1'));
		}
		assertTrue(device.screen(), at(BAG1).contains("sword_tier2_normal"));
	}

	@Test
	public void mixerMixesMaterialsWithItsSoundAndCancelGivesThemBack ()
	{
		enterWorld("Mia");
		// The mixer serves the player's profession, which comes with the map.
		assertTrue(device.runUntil(() -> local().hasClass(), 5));
		talkTo(World.MIXER);
		await("CRAFTING");
		putIn(BAG2);
		putIn(BAG3);
		// Three pieces after the split means the normal mineral name occurs twice on the screen,
		// the two pieces now in the mixer.
		assertTrue(device.screen().split("prof_mineral_tier1_normal").length == 3);
		tapOn("[press_off]");
		until("no mixed material", () -> device.screen().contains("prof_mineral_tier1_magic"));
		assertFalse(device.screen().contains("prof_mineral_tier1_normal"));
		float[] made = find("[prof_mineral_tier1_magic]");
		// The result is taken out of the mixer, the mixer is cancelled, and with the bag reopened
		// the same screen position must hold the result.
		doubleTap(made);
		until("not in the mixer", () -> !at(made).contains("prof_mineral"));
		tapOn("[canceloff] at 454");
		until("the mixer did not close", () -> !device.screen().contains("CRAFTING"));
		tapOn("[rightbox_02off]");
		until("not given back", () -> at(made).contains("prof_mineral_tier1_magic"));
	}

	@Test
	public void enchantAsksTheRiskWithItsRateThenEnchantsAndCancelGivesBack ()
	{
		enterWorld("Ted");
		talkTo(World.ENCHANTER);
		await("ENCHANT");
		float[] axe = {925, 275};
		putIn(axe);
		putIn(BAG2);
		// Pressing with the axe and a material in place first asks with the success rate; yes then
		// enchants.
		tapOn("[press_off]");
		await("Success rate: 95%");
		tapOn("[yes_off]");
		// The axe comes back to the first free slot, where the used material lay.
		until("the axe is not back", () -> at(BAG2).contains("axe_tier3_normal"));
		// The axe goes in again so that cancel, not an enchant, has to return it.
		putIn(BAG2);
		tapOn("[canceloff] at 436");
		until("the enchanter did not close", () -> !device.screen().contains("ENCHANT"));
		tapOn("[rightbox_02off]");
		until("not given back", () -> at(BAG2).contains("axe_tier3_normal"));
	}

	@Test
	public void tradeWithAnotherPlayerSwapsItemsAndGoldOrIsCancelled ()
	{
		enterWorld("Ann");
		// A second client enters as Eve on its own socket; the raw packets it sends below act as
		// her side of the trade.
		WebSocket eve = enterFromAnotherPhone("Eve", 3, "Eve");
		botsAway();
		tradeWith("Eve");
		await("HIS INVENTORY");
		eve.send(new byte[] {0, 22, 0, 0, 0, 0, 0, 0, 0, 0});
		eve.send(new byte[] {0, 26, 10, 0, 0, 0, 0, 0, 0, 0});
		until("Eve's offer is not shown", () -> at(new float[] {60, 160}).contains("sword_tier1_normal") && device.screen().contains("Label \"10\""));
		putIn(BAG1);
		until("my offer is not shown", () -> at(new float[] {60, 393}).contains("armor_tier2_normal"));
		// The trailing position text picks this one button; 30 gold is then typed into the popup's
		// empty field.
		tapOn("[gold_off] at 59,467");
		await("Insert your gold:");
		tapOn("TextField \"\" at 640,349");
		device.text("30");
		tapOn("[ok_off]");
		await("Label \"30\" at 181,467");
		tapOn("[trade_off] at 354,483");
		until("my acceptance is not shown", () -> device.screen().contains("[trade_off02]"));
		// Only once Ann's acceptance shows does Eve's packet go out, and the trade completes.
		eve.send(new byte[] {0, 25, 0, 0, 0, 0, 0, 0, 0, 0});
		await("Trade Sucessful!");
		tapOn("[rightbox_02off]");
		until("the sword did not come", () -> at(BAG1).contains("sword_tier1_normal"));
		// Gold ends at 80: the 100 the player starts with, minus the 30 offered, plus the 10 shown
		// as Eve's offer.
		await("Label \"80\"");
		tradeWith("Eve");
		await("HIS INVENTORY");
		tapOn("[canceloff] at 463");
		await("Trade Cancelled");
	}

	@Test
	public void inventoryHoldsAnItemOnceWhereverItMovesAndIsFullAtSixteen ()
	{
		Inventory inventory = new Inventory();
		// The second load moves item 1 into the bank and marks item 2 removed, leaving the bag
		// empty: an id lives in one collection only, and a removed status drops it.
		inventory.loadItems(Arrays.asList(item(1, "bag", 0, null), item(2, "bag", 1, null)));
		inventory.loadItems(Arrays.asList(item(1, "bank", 3, null), item(2, "bag", 1, "removed")));
		assertEquals(0, inventory.getBag().size());
		assertEquals(1, inventory.getBank().size());
		List<InventoryItem> bag = new ArrayList<>();
		// Each pass loads one more bag item in slots 0 to 15; the bag reports not full before
		// every load, even with 15 items, and full only after the sixteenth.
		for (int i = 0; i < 16; i++)
		{
			bag.add(item(10 + i, "bag", i, null));
			assertFalse(inventory.isBagFull());
			inventory.loadItems(bag);
		}
		assertTrue(inventory.isBagFull());
	}

	@Test
	public void dragsBetweenSlotsSendSwapEquipUnequipOrBuy ()
	{
		List<String> sent = new ArrayList<>();
		// Records every call on the GameClientHandler as its name and arguments, for example
		// setPair[2, 5], and returns null.
		GameClientHandler model = (GameClientHandler)Proxy.newProxyInstance(GameClientHandler.class.getClassLoader(),
				new Class<?>[] {GameClientHandler.class}, (proxy, method, args) -> {
					sent.add(method.getName() + Arrays.toString(args));
					return null;
				});
		ItemActionSender sender = new ItemActionSender(new InputHandler(model, null, null));
		List<Object> bought = new ArrayList<>();
		// Bag to bag sends the two slots; bag into equipment slot 3 sends setMode with 2, the
		// dragged item's slot; equipment back to bag sends setStage with 3.
		sender.dispatchItemAction(item(1, "bag", 2, null), item(2, "bag", 5, null), 0, 0, null);
		sender.dispatchItemAction(item(1, "bag", 2, null), InventoryItem.forSlot("equipment", 3), 0, 0, null);
		sender.dispatchItemAction(item(3, "equipment", 3, null), InventoryItem.forSlot("bag", 7), 0, 0, null);
		// A shop item dropped with the fourth argument 1 goes to the callback, so only three calls
		// reach the model.
		sender.dispatchItemAction(item(4, "shop", 1, null), InventoryItem.forSlot("bag", 7), 1, 0, (a, b) -> bought.add(a));
		assertEquals(Arrays.asList("setPair[2, 5]", "setMode[2]", "setStage[3]"), sent);
		assertEquals(1, bought.size());
	}

	/** An item as the stand-in sends it in JSON 32. */
	static InventoryItem item (int id, String collection, int slot, String status)
	{
		// For example item(2, "bag", 1, "removed") builds
		// {data:{id:2,typeId:3,slot:{number:1,collection:bag},...},status:removed}; a null status
		// leaves the field out.
		return InventoryItem.fromJson(new JsonReader().parse("{data:{id:" + id + ",typeId:3,slot:{number:" + slot + ",collection:" + collection
				+ "},parameters:{magic:{tier:'0',level:'0'}}}" + (status == null ? "" : ",status:" + status) + "}"));
	}

	/**
	 * Sends the map's wandering bots to its far corner (on the stand-in, which shows their next
	 * step), so that the attack button, which also strikes a bot in reach, only asks the trade.
	 */
	void botsAway ()
	{
		int map = server.world.player(model().playerId).map;
		for (World.Character c : server.world.characters(map))
		{
			if (c.name.equals("Hopi"))
			{
				c.x = 13 * 22 + 11;
				c.y = 2 * 22 + 11;
			}
		}
		// (?s) lets .* span lines; the wait ends once no Hopi line shows a tile from 0 to 10 as
		// its first coordinate.
		until("the bots stay near", () -> !device.screen().matches("(?s).*bot \"Hopi\" hp \\S+ tile ([0-9]|10),.*"));
	}

	/** Stands the player on the player named name and presses the attack button, which asks a trade. */
	void tradeWith (String name)
	{
		int map = server.world.player(model().playerId).map;
		until(name + " is not there", () -> named(map, name) != null);
		pressOn(named(map, name));
		// A player is held on for 3.5 s of frames; a busy machine draws fewer.
		device.run(5);
	}

	/** Every line of the screen whose actor is centred within 3 pixels of xy. */
	String at (float[] xy)
	{
		StringBuilder out = new StringBuilder();
		for (String line : device.screen().split("\n"))
		{
			// Lines without a position give null and are skipped; a line matches when both axes
			// lie within 3 pixels, so a centre at 927,182 matches BAG0 at 925,184.
			float[] c = centre(line);
			if (c != null && Math.abs(c[0] - xy[0]) <= 3 && Math.abs(c[1] - xy[1]) <= 3)
			{
				out.append(line).append('\n');
			}
		}
		return out.toString();
	}

	void until (String failure, java.util.function.BooleanSupplier condition)
	{
		// Runs frames for up to 10 seconds; on failure the message comes first, then the full
		// screen dump.
		assertTrue(failure + "\n" + device.screen(), device.runUntil(condition, 10));
	}

	/** Double-taps the bag slot at xy and waits until its item has gone (to the open panel). */
	void putIn (float[] xy)
	{
		doubleTap(xy);
		// An emptied slot dumps as a line containing "Button at".
		until("the item did not leave the bag", () -> at(xy).contains("Button at"));
	}

	void doubleTap (float[] xy)
	{
		// Both taps in one frame: a busy machine's frames may take longer than a double tap's 0.4 s.
		InputProcessor input = Gdx.input.getInputProcessor();
		for (int i = 0; i < 2; i++)
		{
			input.touchDown((int)xy[0], (int)xy[1], 0, 0);
			input.touchUp((int)xy[0], (int)xy[1], 0, 0);
		}
		// One frame after both taps lets the UI act on them.
		device.frame();
	}

	/** Stands the player on the stand-in's NPC of type and presses the attack button, which talks to it. */
	void talkTo (int type)
	{
		// Takes the first bot of the given class on the player's map; get() throws
		// NoSuchElementException if there is none.
		pressOn(server.world.characters(server.world.player(model().playerId).map).stream()
				.filter(c -> c.kind == World.BOT && c.classType == type).findFirst().get());
	}

	/** Stands the player on c and presses the attack button. */
	void pressOn (World.Character c)
	{
		local().position.setPosition(c.x, c.y);
		local().moving = true;
		// Half a second lets the new position settle before the tap; the second after it gives the
		// reply time to arrive.
		device.run(0.5f);
		tapOn("[button_skill01]");
		device.run(1);
	}

	/** A finger down at from, moved to to and lifted there, with frames between. */
	void drag (float[] from, float[] to)
	{
		InputProcessor input = Gdx.input.getInputProcessor();
		input.touchDown((int)from[0], (int)from[1], 0, 0);
		device.frame();
		for (int i = 1; i <= 5; i++)
		{
			// Five steps, each a fifth of the way, cast down to ints: from BAG2 to BAG15 the first
			// step is 1139,238.
			input.touchDragged((int)(from[0] + (to[0] - from[0]) * i / 5), (int)(from[1] + (to[1] - from[1]) * i / 5), 0);
			device.frame();
		}
		input.touchUp((int)to[0], (int)to[1], 0, 0);
		device.frame();
	}
}
