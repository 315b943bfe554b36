package com.peltanex.littlewaronline.championselect;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Empties the password field on click, then detaches itself from passwordField.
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
	}
}
