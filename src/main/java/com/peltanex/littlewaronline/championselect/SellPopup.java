/*
 * Confirmation popup that asks whether to sell the named item for the given price, and runs the
 * supplied action only when yes is pressed.
 */
package com.peltanex.littlewaronline.championselect;

import com.badlogic.gdx.scenes.scene2d.ui.Skin;

public final class SellPopup extends ConfirmPopup {

	private Runnable action;

	public SellPopup(Skin skin, Runnable action, String itemName, String price) {
		super(skin, "Sell " + itemName + " for " + price + " ?");
		this.action = action;
	}

	@Override
	protected final void onConfirm(){
		action.run();
	}
}
