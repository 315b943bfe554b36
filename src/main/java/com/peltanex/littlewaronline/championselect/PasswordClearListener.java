package com.peltanex.littlewaronline.championselect;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * One-shot: empties the password field on a click in either field, then detaches itself from both.
 */
final class PasswordClearListener extends ClickListener {
	private LoginScreen screen;
	
	PasswordClearListener(LoginScreen screen) {
		this.screen = screen;
	}
	
	@Override
	public void clicked(InputEvent event, float x, float y) {
		screen.passwordField.setText("");
		screen.passwordField.removeListener(screen.passwordClearListener);
		screen.usernameField.removeListener(screen.passwordClearListener);
	}
}
