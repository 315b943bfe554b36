/*
 * Listener on each store item button: a click sends the button's PaymentMethod to the purchaser,
 * then hides the store panel.
 */
package com.peltanex.littlewaronline.chat;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import com.peltanex.littlewaronline.model.payment.PaymentMethod;

final class PurchaseListener extends ClickListener {
	private CoinStorePanel panel;
	private Button button;

	PurchaseListener(CoinStorePanel panel, Button button) {
		this.panel = panel;
		this.button = button;
	}

	@Override
	public final void clicked(InputEvent event, float x, float y) {
		// purchaser is read at click time, so createActors must have set it first.
		panel.purchaser.sendPurchase((PaymentMethod) button.getUserObject());
		super.clicked(event, x, y);
		panel.sendEndTurnKey();
	}
}
