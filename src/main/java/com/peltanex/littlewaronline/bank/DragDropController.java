/*
 * Builds one DragAndDrop and registers all drag sources and drop targets across six item windows.
 * Inventory, shop and bank slot buttons are sources, and slot buttons in every window are targets,
 * each bound to the callback for that kind of drop. The first actor of each window also becomes a
 * window-wide target. Inventory and bank sources run the stock callback with their button when a
 * drag ends outside every target. All wiring happens in the constructor, so each window's slot
 * lists must already be filled when it runs.
 */
package com.peltanex.littlewaronline.bank;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.utils.DragAndDrop;
import com.peltanex.littlewaronline.util.ObjectCallback;
import com.peltanex.littlewaronline.util.PairCallback;

import java.util.List;

public final class DragDropController {
	private DragAndDrop dragAndDrop;
	
	public DragDropController(final InventoryPanel inventoryPanel, final ShopWindow shopWindow,
		final BankWindow bankWindow, final TradeWindow tradeWindow,
		final CraftingWindow craftingWindow, final EnchantWindow enchantWindow,
		final ObjectCallback stockCallback, final ObjectCallback shopCallback,
		final PairCallback stackCallback, final PairCallback craftCallback,
		final PairCallback enchantCallback, final PairCallback combineCallback,
		final PairCallback mixCallback) {
		dragAndDrop = new DragAndDrop();
		// With a drag time of zero, even a very short drag can end in a valid drop rather than
		// being dismissed as a click.
		dragAndDrop.setDragTime(0);
		
		List inventoryButtons = inventoryPanel.getSlotButtons();
		List shopButtons = shopWindow.getSlotButtons();
		List bankButtons = bankWindow.getSlots();
		List tradeItemButtons = tradeWindow.getMySlotButtons();
		List tradeChangeButtons = craftingWindow.getMixerButtons();
		List changeItemButtons = enchantWindow.getSlotButtons();
		
		// An inventory slot always gets its visual back after a drag, and it reports its button to
		// the stock callback when dropped outside every target.
		for (Object obj : inventoryButtons) {
			Button b = (Button)obj;
			final PrimaryItemRunnable pi = new PrimaryItemRunnable(this, stockCallback, b);
			dragAndDrop.addSource(new RevertingDragSource(b, pi));
		}
		
		// Shop slots can be dragged, but nothing runs when they are dropped outside a target.
		for (Object obj : shopButtons) {
			Button b = (Button)obj;
			dragAndDrop.addSource(new BasicDragSource(b));
		}
		
		for (Object obj : bankButtons) {
			Button b = (Button)obj;
			final SecondaryItemRunnable si = new SecondaryItemRunnable(this, stockCallback, b);
			
			dragAndDrop.addSource(new RevertingDragSource(b, si));
		}
		
		// Inventory buttons are both sources and targets, so dropping one inventory item onto
		// another goes to the combine callback.
		for (Object obj : inventoryButtons) {
			Button b = (Button)obj;
			dragAndDrop.addTarget(new CombineDropTarget(b, combineCallback));
		}
		
		for (Object obj : shopButtons) {
			Button b = (Button)obj;
			dragAndDrop.addTarget(new SingleDropTarget(b, shopCallback));
		}
		
		for (Object obj : bankButtons) {
			Button b = (Button)obj;
			dragAndDrop.addTarget(new MixDropTarget(b, mixCallback));
		}
		
		// The trade, crafting and enchant buttons only receive drops; none of them is registered
		// as a source.
		for (Object obj : tradeItemButtons) {
			Button b = (Button)obj;
			dragAndDrop.addTarget(new StackDropTarget(b, stackCallback));
		}
		
		for (Object obj : tradeChangeButtons) {
			Button b = (Button)obj;
			dragAndDrop.addTarget(new CallbackDropTarget(b, craftCallback));
		}
		
		for (Object obj : changeItemButtons) {
			Button b = (Button)obj;
			dragAndDrop.addTarget(new CallbackDropTarget(b, enchantCallback));
		}
		
		// Each window's first actor becomes a catch-all target, so releasing over a window but off
		// a slot does not trigger the reject action. Each getActors() must return at least one
		// actor.
		addDropZone(inventoryPanel.getActors()[0]);
		addDropZone(shopWindow.getActors()[0]);
		addDropZone(bankWindow.getActors()[0]);
		addDropZone(tradeWindow.getActors()[0]);
		addDropZone(craftingWindow.getActors()[0]);
		addDropZone(enchantWindow.getActors()[0]);
	}
	
	public final void addDropZone(Actor a) {
		dragAndDrop.addTarget(new BoardDropTarget(this, a));
	}
}
