/*
 * A click restarts BattleHud slot 3, but only while isActionPending(3) is true; otherwise the
 * click has no effect.
 */
package com.peltanex.littlewaronline.championselect;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class PanelThreeClickListener extends ClickListener {

	private BattleHud screen;

	PanelThreeClickListener(BattleHud s) {
		screen = s;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		if (screen.listener.isActionPending(3)) {
			screen.slot3.restart();
		}
	}
}
