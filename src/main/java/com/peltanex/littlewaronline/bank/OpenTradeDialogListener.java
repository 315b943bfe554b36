/*
 * Listens on the trade window's own gold button and opens the gold prompt through openTradeDialog
 * on every click.
 */
package com.peltanex.littlewaronline.bank;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class OpenTradeDialogListener extends ClickListener {

	private TradeWindow owner;

	OpenTradeDialogListener(TradeWindow owner) {
		this.owner = owner;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		owner.openTradeDialog();
	}

}
