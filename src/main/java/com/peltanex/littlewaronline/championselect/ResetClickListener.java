/*
 * Click listener that plays the soft click sound through BattleHud.playSoftClick, then runs
 * ClickListener's own clicked handling.
 */
package com.peltanex.littlewaronline.championselect;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class ResetClickListener extends ClickListener {

	private BattleHud screen;

	ResetClickListener(BattleHud s) {
		screen = s;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {

		BattleHud.playSoftClick();

		super.clicked(event, x, y);
	}
}
