/*
 * Builds a MergeLayout whose soundPlayer and tooltip wrap an InputHandler over a recording
 * GameClientHandler proxy. Item pairs are then handed to the drop listeners, and the recorded
 * model calls are compared. Each call is kept as its method name plus its arguments, so the
 * expected lists fix both which request a slot sends and which slot numbers it passes.
 */
package com.peltanex.littlewaronline.bank;

import static org.junit.Assert.assertEquals;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.peltanex.littlewaronline.controller.InputHandler;
import com.peltanex.littlewaronline.model.GameClientHandler;
import com.peltanex.littlewaronline.model.item.InventoryItem;
import com.peltanex.littlewaronline.util.StepTracker;
import com.peltanex.littlewaronline.util.translation.ItemActionSender;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Items dropped on the bank, crafting, enchant and trade slots of the inventory windows: each drop
 * callback sends its own item request, and equipment is never moved there.
 */
public class ItemDropRulesTest
{
	private final List<String> sent = new ArrayList<String>();
	private MergeLayout panel;
	private Application app;

	@Before
	public void setUp ()
	{
		// The item requests write to the game log, which goes through Gdx.app; nothing else of it is used.
		app = Gdx.app;
		// Every Application method returns null here; the real Gdx.app is kept in app and restored
		// in tearDown for the tests that follow.
		Gdx.app = (Application)Proxy.newProxyInstance(Application.class.getClassLoader(), new Class<?>[] {Application.class},
				(proxy, method, args) -> null);
		// Records every call that reaches the game model, as "name[arguments]".
		GameClientHandler model = (GameClientHandler)Proxy.newProxyInstance(GameClientHandler.class.getClassLoader(),
				new Class<?>[] {GameClientHandler.class}, (proxy, method, args) -> {
					sent.add(method.getName() + Arrays.toString(args));
					return null;
				});
		// The listeners only reach the model here, so the other two constructor arguments are left
		// null.
		InputHandler input = new InputHandler(model, null, null);
		panel = new MergeLayout(new Skin());
		panel.soundPlayer = new ItemActionSender(input);
		panel.tooltip = new StepTracker(input);
	}

	@After
	public void tearDown ()
	{
		Gdx.app = app;
	}

	@Test
	public void bankSlotDepositsBagItemsAndMovesBankItems ()
	{
		ItemPairActionListener bankDrop = new ItemPairActionListener(panel);

		// Bag 3 to bank 5 is a deposit, sent as tab 0 followed by 3 and 5.
		bankDrop.accept(InventoryItem.forSlot("bag", 3), InventoryItem.forSlot("bank", 5));
		// A move between bank slots uses the same tab-first arguments but a different call.
		bankDrop.accept(InventoryItem.forSlot("bank", 2), InventoryItem.forSlot("bank", 7));
		// With equipment as the source the drop is skipped and no request is sent.
		bankDrop.accept(InventoryItem.forSlot("equipment", 1), InventoryItem.forSlot("bank", 0));

		// Tab 0 of the bank goes first; the equipment drop sends nothing.
		assertEquals(Arrays.asList("setColor[0, 3, 5]", "setRgb[0, 2, 7]"), sent);
	}

	@Test
	public void craftEnchantAndTradeSlotsSendTheirOwnRequests ()
	{
		// Each listener sends the source slot, then the target slot: bag 4 into mixer 1 gives [4,
		// 1].
		new ItemPairAddListener(panel).accept(InventoryItem.forSlot("bag", 4), InventoryItem.forSlot("mixer", 1));
		new ItemPairRemoveListener(panel).accept(InventoryItem.forSlot("bag", 6), InventoryItem.forSlot("enchant", 0));
		new ItemPairReplaceListener(panel).accept(InventoryItem.forSlot("bag", 9), InventoryItem.forSlot("trade", 2));

		// The same add and remove drops from equipment slots must record nothing, which the
		// three-call expected list confirms.
		new ItemPairAddListener(panel).accept(InventoryItem.forSlot("equipment", 4), InventoryItem.forSlot("mixer", 1));
		new ItemPairRemoveListener(panel).accept(InventoryItem.forSlot("equipment", 6), InventoryItem.forSlot("enchant", 0));

		assertEquals(Arrays.asList("setCooldown[4, 1]", "setDamage[6, 0]", "setBounds[9, 2]"), sent);
	}
}
