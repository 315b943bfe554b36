/*
 * Click listener that forwards every click to the BattleHud's refresh method and ignores the click
 * position.
 */
package com.peltanex.littlewaronline.championselect;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class RefreshClickListener extends ClickListener {

	private BattleHud screen;

	RefreshClickListener(BattleHud s) {
		screen = s;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		screen.refresh();
	}
}
