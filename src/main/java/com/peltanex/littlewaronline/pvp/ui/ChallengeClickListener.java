package com.peltanex.littlewaronline.pvp.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.peltanex.littlewaronline.sonourus.SoundManagerGame;

final class ChallengeClickListener extends ClickListener {
	private PvpPanelController controller;

	ChallengeClickListener(PvpPanelController controller) {
		this.controller = controller;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		// -1 means no row is checked.
		byte value = controller.panel.getSelectedValue();

		// The panel is closed before expanding, then the chosen level goes to the server as the
		// queue to join.
		if (value != -1) {
			controller.resetPanel();
			controller.expandButton();
			SoundManagerGame.getInstance().playSoundChallenge();
			controller.screen.handleByte(value);
			
		} else {
			// With nothing selected, the click only closes the panel.
			controller.resetPanel();
		}
	}
}
