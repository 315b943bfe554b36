/*
 * Click listener that runs the window's left-tap handling while the left panel is showing, and
 * otherwise sets the mode again to the window's current mode value.
 */
package com.peltanex.littlewaronline.bank;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class PrimaryClickListener extends ClickListener {
	private AbstractItemWindows panel;
	
	PrimaryClickListener(AbstractItemWindows p) {
		panel = p;
	}
	
	@Override
	public final void clicked(InputEvent event, float x, float y) {
		if (panel.leftPanel.isShowing()) {
			panel.handleLeftTap();
		} else {
			panel.setMode(panel.modeValue);
		}
	}
}
