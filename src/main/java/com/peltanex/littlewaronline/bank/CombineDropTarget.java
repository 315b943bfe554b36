/*
 * Drop target on an inventory slot button that gives the dragged item and this slot's item to a
 * pair callback. The drag controller binds it to the combine handler.
 */
package com.peltanex.littlewaronline.bank;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.utils.DragAndDrop.Payload;
import com.badlogic.gdx.scenes.scene2d.utils.DragAndDrop.Source;
import com.badlogic.gdx.scenes.scene2d.utils.DragAndDrop.Target;
import com.peltanex.littlewaronline.model.item.InventoryItem;
import com.peltanex.littlewaronline.util.PairCallback;

public final class CombineDropTarget extends Target {
	private Button button;
	
	private PairCallback merger;
	
	public CombineDropTarget(final Actor a, final PairCallback p) {
		super(a);
		button = (Button)a;
		merger = p;
	}
	
	@Override
	public final boolean drag(final Source source, final Payload payload,
			final float x, final float y,
			final int pointer) {
		// Every drag is accepted here, so a release over an inventory slot always calls drop and
		// never counts as a rejection.
		return true;
	}
	
	@Override
	public final void drop(final Source source, final Payload payload, final float x, final float y,
			final int pointer) {
		// Both items are read from the user objects of the actors and cast unchecked; a button
		// without a user object gives null.
		InventoryItem source1 = (InventoryItem)source.getActor().getUserObject();
		InventoryItem source2 = (InventoryItem)button.getUserObject();
		
		// The argument order is dragged item first and target slot item second, and the combine
		// handler relies on that order.
		merger.accept(source1, source2);
	}
	
	@Override
	public final void reset(final Source source, final Payload payload) {
		super.reset(source, payload);
	}
}
