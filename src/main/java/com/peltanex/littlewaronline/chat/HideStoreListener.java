/*
 * Listener for the store's close button: each click hides the panel through sendEndTurnKey, then
 * runs the default ClickListener handling.
 */
package com.peltanex.littlewaronline.chat;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class HideStoreListener extends ClickListener {
	private CoinStorePanel panel;

	HideStoreListener(CoinStorePanel panel) {
		this.panel = panel;
	}

	@Override
	public final void clicked(InputEvent event, float x, float y) {
		panel.sendEndTurnKey();
		super.clicked(event, x, y);
	}
}
