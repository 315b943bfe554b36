/*
 * Drag source that detaches a slot button's first child as the drag visual and restores it at its
 * recorded size when the drag stops. In addition, it runs a supplied action when the drag ends
 * with no valid target. The visual is restored in every case, so it always returns to its own
 * slot.
 */
package com.peltanex.littlewaronline.bank;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.utils.DragAndDrop.Payload;
import com.badlogic.gdx.scenes.scene2d.utils.DragAndDrop.Source;
import com.badlogic.gdx.scenes.scene2d.utils.DragAndDrop.Target;
import com.badlogic.gdx.utils.Align;

public final class RevertingDragSource extends Source {
	private Button draggedButton;
	
	private Button sourceButton;
	
	private Payload payload;
	
	private Runnable onReject;
	
	public RevertingDragSource(final Actor a, final Runnable r) {
		super(a);
		sourceButton = (Button)a;
		payload = new Payload();
		onReject = r;
	}
	
	@Override
	public final Payload dragStart(final InputEvent event, final float x, final float y,
			final int pointer) {
		// The source button must hold at least one child, or get(0) throws.
		draggedButton = (Button)sourceButton.getChildren().get(0);
		ActorBounds ab = new ActorBounds(draggedButton);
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
		// Dropped outside every target.
		if (target == null) {			
			// The reject action runs before the visual is re-added, so at that moment the button
			// is still empty.
			onReject.run();
		}
		ActorBounds ab = (ActorBounds)payload.getObject();
		sourceButton.add(draggedButton);
		// The restored cell uses the size recorded at drag start; for example, a 64 by 64 visual
		// returns to a 64 by 64 cell.
		sourceButton.getCell(draggedButton).width(ab.width).height(ab.height);
		super.dragStop(event, x, y, pointer, payload, target);
	}
}
