/*
 * On the first click in the username field, empties it if it still shows the placeholder, then
 * removes itself, so a name typed later is never cleared.
 */
package com.peltanex.littlewaronline.championselect;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class UsernameClearListener extends ClickListener {
	private LoginScreen screen;
	
	UsernameClearListener(LoginScreen screen) {
		this.screen = screen;
	}
	
	@Override
	public void clicked(InputEvent event, float x, float y) {
		if(screen.usernameField.getText().equals(LoginScreen.emptyUserName)) {
			screen.usernameField.setText("");
		}
		screen.usernameField.removeListener(screen.usernameClearListener);
	}
}
