/*
 * Gesture listener that sends a skip when its actor is pressed and a finish when it is released.
 */
package com.peltanex.littlewaronline.championselect;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;

final class PressGestureListener extends ActorGestureListener {

	private BattleHud screen;

	PressGestureListener(BattleHud s, float top, float left, float bottom,	float right) {
		// ActorGestureListener arguments: tap square half-size 20, tap interval 0.4 s, long press
		// 1.0 s and fling delay 0.15 s.
		super(20, 0.4f, 1.0f, 0.15f);
		screen = s;
	}

	@Override
	public void touchDown(InputEvent event, float x, float y, int pointer, int button) {
		
		screen.listener.sendSkip();

		super.touchDown(event, x, y, pointer, button);
	}

	@Override
	public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
		screen.listener.sendFinish();
	}
}
