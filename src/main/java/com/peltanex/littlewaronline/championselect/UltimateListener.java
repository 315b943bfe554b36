/*
 * Click listener whose only effect is flipping the autoAttack state that BattleHud holds.
 */
package com.peltanex.littlewaronline.championselect;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Attached to the auto-attack button: each click switches the repeated attack on or off.
 */
final class UltimateListener extends ClickListener {
	private BattleHud screen;

	UltimateListener(BattleHud s) {
		screen = s;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		// Each click flips the state, so two clicks leave it as it was.
		screen.autoAttack.toggle();
	}
}
