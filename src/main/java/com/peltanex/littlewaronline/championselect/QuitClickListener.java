/*
 * Click listener that terminates the process with status 0 on any click, without calling any
 * dispose first.
 */
package com.peltanex.littlewaronline.championselect;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class QuitClickListener extends ClickListener {

	private BattleHud screen;	

	QuitClickListener(BattleHud s) {
		
		screen = s;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		System.exit(0);

	}
}
