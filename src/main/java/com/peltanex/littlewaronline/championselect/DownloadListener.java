/*
 * Runs when the login button is clicked. It opens the shared loading pop-up with a message
 * announcing the move and a download button, and hands it a DownloadPromptAction bound to the
 * screen.
 */
package com.peltanex.littlewaronline.championselect;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class DownloadListener extends ClickListener {
	private LoginScreen screen;
	
	DownloadListener(LoginScreen screen) {
		this.screen = screen;
	}
	
	@Override
	public void clicked(InputEvent event, float x, float y) {
		DownloadPromptAction action = new DownloadPromptAction(screen);
		LoadingPopUpManager.getInstance().showLoadingWithAction("Little War has moved to Kaion Tale. \n Download", action);
	}
}
