/*
 * Confirmation popup that asks whether to buy the named item for the given price, and runs the
 * supplied action only when yes is pressed.
 */
package com.peltanex.littlewaronline.championselect;

import com.badlogic.gdx.scenes.scene2d.ui.Skin;

public final class BuyPopup extends ConfirmPopup {

	private Runnable action;

	public BuyPopup(Skin skin, Runnable action, String itemName, String price) {
		super(skin, "Buy " + itemName + " for " + price + " ?");
		this.action = action;
	}

	@Override
	protected final void onConfirm() {
		action.run();
	}

}
