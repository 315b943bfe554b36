/*
 * Click listener that ends the whole process with exit status 0 as soon as its actor is clicked,
 * without calling any dispose first.
 */
package com.peltanex.littlewaronline.championselect;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class ExitClickListener extends ClickListener {

	private BattleHud screen;

	ExitClickListener(BattleHud s) {
		screen = s;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		System.exit(0);
	}
}
