/*
 * Confirm-button handler: it queues the popup table's removal and clears the popup's reference
 * before running the action, so the action can call show again without the null guard there
 * turning it away.
 */
package com.peltanex.littlewaronline.chat;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class CancelConfirmListener extends ClickListener {
	private CancelPopup popup;
	private Runnable action;
	
	CancelConfirmListener(CancelPopup popup, Runnable action) {
		this.popup = popup;
		this.action = action;
	}
	
	@Override
	public final void clicked(InputEvent event, float x, float y) {
		popup.popupTable.addAction(Actions.removeActor());
		popup.popupTable = null;
		action.run();
	}
}
