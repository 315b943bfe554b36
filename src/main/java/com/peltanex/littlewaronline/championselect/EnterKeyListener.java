/*
 * Makes Enter in a text field act like pressing the login button. Key down fires a new touchDown
 * event at loginButton and key up fires a touchUp, so the button's own listeners get a press
 * followed by a release.
 */
package com.peltanex.littlewaronline.championselect;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputEvent.Type;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class EnterKeyListener extends ClickListener {
	private LoginScreen screen;
	
	EnterKeyListener(LoginScreen screen) {
		this.screen = screen;
	}
	
	@Override
	public boolean keyDown(InputEvent event, int keycode) {
		if(keycode == Keys.ENTER) {
			InputEvent iEvent = new InputEvent();
			iEvent.setType(Type.touchDown);
			screen.loginButton.fire(iEvent);
		}
		// Returning false leaves the key event marked unhandled.
		return false;
	}
	
	@Override
	public boolean keyUp(InputEvent event, int keycode) {
		if(keycode == Keys.ENTER) {
			InputEvent iEvent = new InputEvent();
			iEvent.setType(Type.touchUp);
			screen.loginButton.fire(iEvent);
		}
		return false;
	}
}
