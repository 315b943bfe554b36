/*
 * Listener for the coin counter button: it shows the store panel, then rebuilds the items from the
 * purchaser's current offers.
 */
package com.peltanex.littlewaronline.chat;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class ShowStoreListener extends ClickListener {
	private CoinStorePanel panel;
	
	ShowStoreListener(CoinStorePanel panel) {
		this.panel = panel;
	}
	
	@Override
	public final void clicked(InputEvent event, float x, float y) {
		panel.sendHold();
		CoinStorePanel.refreshItems(panel);
		super.clicked(event, x, y);
	}
}
