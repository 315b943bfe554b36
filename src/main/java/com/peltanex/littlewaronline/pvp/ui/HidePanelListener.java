/*
 * Click handler for the panel's cancel button: when the panel is showing, it hides the panel and
 * clears any row selection through the controller.
 */
package com.peltanex.littlewaronline.pvp.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class HidePanelListener extends ClickListener {
	private PvpPanelController controller;

	HidePanelListener(PvpPanelController controller) {
		this.controller = controller;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		if (controller.panel.isVisible()) {
			controller.resetPanel();
		}
	}
}
