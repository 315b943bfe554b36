/*
 * Drag source for a slot button whose item visual is its first child. When a drag starts, that
 * child is detached and becomes the dragged actor, and its size goes along as the payload object.
 * When the drag stops, the child is put back into the same button at that size, wherever the drop
 * landed. The item visual therefore returns to its slot and is never moved between buttons by this
 * class.
 */
package com.peltanex.littlewaronline.bank;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.utils.DragAndDrop.Payload;
import com.badlogic.gdx.scenes.scene2d.utils.DragAndDrop.Source;
import com.badlogic.gdx.scenes.scene2d.utils.DragAndDrop.Target;
import com.badlogic.gdx.utils.Align;

public final class BasicDragSource extends Source {
	private Button draggedButton;
	
	private Button sourceButton;
	
	private Payload payload;
	
	public BasicDragSource(final Actor a) {
		super(a);
		sourceButton = (Button)a;
		payload = new Payload();
	}
	
	@Override
	public final Payload dragStart(final InputEvent event, final float x, final float y,
			final int pointer) {
		// The source button must hold at least one child; an empty button makes get(0) throw.
		draggedButton = (Button)sourceButton.getChildren().get(0);
		ActorBounds ab = new ActorBounds(draggedButton);
		// Clearing the children detaches the visual so it can serve as the drag actor, and
		// dragStop must add it back.
		sourceButton.clearChildren();
		Payload p = new Payload();
		p.setObject(ab);
		draggedButton.setOrigin(Align.center);
		p.setDragActor(draggedButton);
		return p;
	}
	
	@Override
	public final void dragStop(final InputEvent event, final float x, final float y,
			final int pointer, final Payload payload, final Target target) {
		ActorBounds ab = (ActorBounds)payload.getObject();
		sourceButton.add(draggedButton);
		// The cell takes the size recorded before the child was detached; for example, a 48 by 48
		// icon comes back in a 48 by 48 cell.
		sourceButton.getCell(draggedButton).width(ab.width).height(ab.height);
		super.dragStop(event, x, y, pointer, payload, target);
	}
}
