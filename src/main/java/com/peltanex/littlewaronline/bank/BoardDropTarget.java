/*
 * Drop target covering a whole window area. It accepts every drag over it and does nothing on
 * drop, so a drag released there still ends with a target.
 */
package com.peltanex.littlewaronline.bank;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.DragAndDrop.Payload;
import com.badlogic.gdx.scenes.scene2d.utils.DragAndDrop.Source;
import com.badlogic.gdx.scenes.scene2d.utils.DragAndDrop.Target;

final class BoardDropTarget extends Target {
	private DragDropController controller;
	
	BoardDropTarget(final DragDropController dd, Actor a) {
		super(a);
		
		controller = dd;
	}
	
	@Override
	public final boolean drag(final Source source, final Payload payload,
			final float x, final float y,
			final int pointer) {
		// Accepting makes the drop valid, so a source's dragStop gets this target instead of null
		// and RevertingDragSource skips its reject action.
		return true;
	}
	
	@Override
	public final void drop(final Source source, final Payload payload, final float x, final float y,
			final int pointer) {
	}
}
