/*
 * Click listener that sends byte flag 2 through the BattleHud's listener; the three option
 * listeners differ only in the flag value they send.
 */
package com.peltanex.littlewaronline.championselect;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class Option2ClickListener extends ClickListener {

	private BattleHud screen;

	Option2ClickListener(BattleHud s) {
		screen = s;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		screen.listener.sendByteFlag((byte) 2);

	}
}
