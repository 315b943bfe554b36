/*
 * Gesture listener for a hold control: a press first restarts slot 0 when action 0 is pending,
 * then sends a hold, and a release sends the end-turn key.
 */
package com.peltanex.littlewaronline.championselect;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;

final class HoldGestureListener extends ActorGestureListener {

	private BattleHud screen;

	HoldGestureListener(BattleHud s, float top, float left, float bottom,
			float right) {
		super(20, 0.4f, 1.0f, 0.15f);
		screen = s;
	}

	@Override
	public void touchDown(InputEvent event, float x, float y, int pointer,
			int button) {

		if (screen.listener.isActionPending(0)) {
			screen.slot0.restart();
		}

		screen.listener.sendHold();
		// Forwarding to the superclass keeps libGDX gesture detection, such as taps and the 1.0 s
		// long press, running for this press.
		super.touchDown(event, x, y, pointer, button);
	}

	@Override
	public void touchUp(InputEvent event, float x, float y, int pointer,
			int button) {		
			screen.listener.sendEndTurnKey();		
	}
}
