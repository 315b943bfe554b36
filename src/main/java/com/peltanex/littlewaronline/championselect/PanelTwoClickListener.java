/*
 * A click restarts BattleHud slot 2, but only while isActionPending(2) is true; otherwise the
 * click has no effect.
 */
package com.peltanex.littlewaronline.championselect;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class PanelTwoClickListener extends ClickListener {

	private BattleHud screen;

	PanelTwoClickListener(BattleHud s) {
		screen = s;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		if (screen.listener.isActionPending(2)) {
			screen.slot2.restart();
		}
	}
}
