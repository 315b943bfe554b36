/*
 * Drop target on a shop slot button that passes only the dragged item to a one-argument callback.
 * The drag controller binds it to the shop handler, and the item on the shop slot itself is not
 * read.
 */
package com.peltanex.littlewaronline.bank;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.utils.DragAndDrop.Payload;
import com.badlogic.gdx.scenes.scene2d.utils.DragAndDrop.Source;
import com.badlogic.gdx.scenes.scene2d.utils.DragAndDrop.Target;
import com.peltanex.littlewaronline.model.item.InventoryItem;
import com.peltanex.littlewaronline.util.ObjectCallback;

public final class SingleDropTarget extends Target {
	private Button button;
	
	private ObjectCallback callback;
	
	public SingleDropTarget(final Actor a, final ObjectCallback c) {
		super(a);
		button = (Button)a;
		callback = c;
	}
	
	@Override
	public final boolean drag(final Source source, final Payload payload,
			final float x, final float y,
			final int pointer) {
		// Every drag is accepted, so a release over a shop slot always reaches drop.
		return true;
	}
	
	@Override
	public final void drop(final Source source, final Payload payload, final float x, final float y,
			final int pointer) {
		// The source actor's user object is cast to InventoryItem without a check; a null user
		// object passes null to the callback.
		InventoryItem source1 = (InventoryItem)source.getActor().getUserObject();
		
		callback.accept(source1);
	}
	
	@Override
	public final void reset(final Source source, final Payload payload) {
		super.reset(source, payload);
	}
}
