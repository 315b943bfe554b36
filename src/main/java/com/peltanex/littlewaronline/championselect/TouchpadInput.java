/*
 * Puts an on-screen touchpad on the stage and turns its knob position into one of nine direction
 * slots for an InputHandler. The constructor builds and places the pad from the screen size, and
 * onStageAttached adds it to the stage. Each onDismiss call samples the knob and passes the slot
 * to target.setSlot only when it changes.
 */
package com.peltanex.littlewaronline.championselect;

import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Touchpad;
import com.badlogic.gdx.scenes.scene2d.ui.Touchpad.TouchpadStyle;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.peltanex.littlewaronline.controller.InputHandler;

public final class TouchpadInput implements ScreenListener {
	
	private Touchpad touchpad;
	private InputHandler target;
	/**
	 * Last slot sent to the target. It starts at 0, so nothing is sent until the knob first leaves
	 * the centre.
	 */
	private int padSlot;

	public TouchpadInput(float screenWidth, float screenHeight, InputHandler target, Skin uiSkin) {

		this.target = target;
		
		TouchpadStyle style = new TouchpadStyle();
		Drawable touchBackground = uiSkin.getDrawable("touchBackground");
		Drawable touchKnob = uiSkin.getDrawable("touchKnob");
		style.background = touchBackground;
		style.knob = touchKnob;
		// Deadzone radius of 10 pixels.
		touchpad = new Touchpad(10f, style);
		
		// A square pad a fifth of the screen width on a side. Its left edge is 15 plus 1/64 of the
		// width in, and its top edge is at half the screen height. At width 1280: side 256, x 35.
		float side = screenWidth/5f;
		float pad = screenWidth/64f;
		
		touchpad.setBounds(15 + pad, screenHeight/2f - side, side, side);	

	}
	
	@Override
	public void onStageAttached(Stage stage) {
		stage.addActor(touchpad);
	}

	/**
	 * Only a change of the pad's direction reaches the target, so an idle pad leaves the arrow
	 * keys' direction alone.
	 */
	private void aim(int slot) {
		if (slot != padSlot) {
			padSlot = slot;
			target.setSlot(slot);
		}
	}

	@Override
	public void onDismiss() {
		
		float knobPercentX = touchpad.getKnobPercentX();
		float knobPercentY = touchpad.getKnobPercentY();
		
		// Maps the knob position to one of eight directions, 0 when centred
		if(knobPercentX > 0.5f) {
			if(knobPercentY > 0.5f) {
				aim(2);
			} else if(knobPercentY < -0.5f) {
				aim(4);
			} else {
				aim(3);
			}
			
		} else if(knobPercentX < -0.5f) {
			if(knobPercentY > 0.5f) {
				aim(8);
			} else if(knobPercentY < -0.5f) {
				aim(6);
			} else {
				aim(7);
			}
		} else {
			if(knobPercentY > 0.25f) {
				aim(1);
			} else if(knobPercentY < -0.25f) {
				aim(5);
			} else {
				aim(0);
			}
		}

	}

}
