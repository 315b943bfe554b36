/*
 * OK handler for NamedOkPopupImpl: it queues the table's removal from the stage and clears the
 * field that refers to it.
 */
package com.peltanex.littlewaronline.chat;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class NamedOkPopupCloseListener extends ClickListener {
	private NamedOkPopupImpl popup;
	
	NamedOkPopupCloseListener(NamedOkPopupImpl popup) {
		this.popup = popup;
	}
	
	@Override
	public final void clicked(InputEvent event, float x, float y) {
		popup.popupTable.addAction(Actions.removeActor());
		popup.popupTable = null;
	}
}
