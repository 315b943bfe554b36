/*
 * Routes clicks to its InventoryPanel: it reads whether the panel's statsPanel is showing and
 * calls hideStats or showStats to match, so the panel itself does the showing and hiding.
 */
package com.peltanex.littlewaronline.bank;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class InventoryClickListener extends ClickListener {
	
	private InventoryPanel panel;

	InventoryClickListener(InventoryPanel panel) {
		this.panel = panel;
	}

	// toggles the item points window
	@Override
	public final void clicked(InputEvent event, float x, float y) {
		if (panel.statsPanel.isShowing()) {
			panel.hideStats();
		} else {
			panel.showStats();
		}
	}
}
