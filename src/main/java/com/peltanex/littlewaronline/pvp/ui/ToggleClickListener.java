/*
 * Click handler shared by the toggle button and the clock button.
 */
package com.peltanex.littlewaronline.pvp.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class ToggleClickListener extends ClickListener {
	private PvpPanelController controller;

	ToggleClickListener(PvpPanelController controller) {
		this.controller = controller;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		// When the button is expanded, a click collapses it and calls the screen's dispose2;
		// otherwise the click closes the panel if it is showing, or opens it.
		if (controller.button.isOpen()) {
			controller.collapseButton();
			controller.screen.dispose2();
		} else if (controller.panel.isVisible()) {
			controller.resetPanel();
		} else {
			controller.showPanel();
		}
	}
}
