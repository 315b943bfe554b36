/*
 * When a press that began on the register label is released, opens the registration URI through
 * Gdx.net, then lets ClickListener update its pressed state.
 */
package com.peltanex.littlewaronline.championselect;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class RegisterLinkListener extends ClickListener {
	private LoginScreen screen;
	
	RegisterLinkListener(LoginScreen screen) {
		this.screen = screen;
	}
	
	@Override
	public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
		Gdx.net.openURI("https://register.example");
		super.touchUp(event, x, y, pointer, button);
	}
}
