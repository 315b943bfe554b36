/*
 * Click listener that runs the window's right-tap handling while the right panel is shown, and
 * otherwise sets the rank again to the window's current rank value.
 */
package com.peltanex.littlewaronline.bank;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class SecondaryClickListener extends ClickListener {
	private AbstractItemWindows panel;
	
	SecondaryClickListener(AbstractItemWindows p) {
		panel = p;
	}
	
	@Override
	public final void clicked(InputEvent event, float x, float y) {
		if (panel.rightPanel.isShown()) {
			panel.handleRightTap();
		} else {
			panel.setRank(panel.rankValue);
		}
	}
}
