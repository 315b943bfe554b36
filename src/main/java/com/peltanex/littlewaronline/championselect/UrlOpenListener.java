/*
 * Opens its URL through Gdx.net when a press on its button is released, as used by the social
 * buttons. Calling super keeps ClickListener's pressed and click state up to date.
 */
package com.peltanex.littlewaronline.championselect;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class UrlOpenListener extends ClickListener {
	private LoginScreen screen;
	
	UrlOpenListener(LoginScreen screen, String url) {
		this.screen = screen;
		this.url = url;
	}
	
	private String url;
	
	@Override
	public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
		Gdx.net.openURI(url);
		super.touchUp(event, x, y, pointer, button);
	}
}
