/*
 * Click listener for a confirmation popup's no button: it detaches the popup from its parent and
 * never calls onConfirm, so nothing is carried out.
 */
package com.peltanex.littlewaronline.championselect;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class ConfirmNoListener extends ClickListener {
	private ConfirmPopup popup;

	ConfirmNoListener(ConfirmPopup confirmPopup) {
		super();
		this.popup = confirmPopup;
	}

	@Override
	public final void clicked(InputEvent event, float x, float y) {
		popup.remove();
	}
}
