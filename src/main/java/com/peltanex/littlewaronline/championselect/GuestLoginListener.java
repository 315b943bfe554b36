/*
 * Logs in as a guest when its button is clicked. It keeps one guest id in the prefs-guest
 * preferences, creating it on first use and reusing it afterwards. It then plays a click, opens
 * the loading view and stops the server panel's refresh. Last, it calls host.login with the
 * selected server's IP and that id.
 */
package com.peltanex.littlewaronline.championselect;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.peltanex.littlewaronline.sonourus.SoundManagerUI;

import java.security.SecureRandom;

final class GuestLoginListener extends ClickListener {
	private LoginScreen screen;
	
	GuestLoginListener(LoginScreen screen) {
		this.screen = screen;
	}
	
	@Override
	public void clicked(InputEvent event, float x, float y) {		
		String id;
		
		// Reuse the stored guest id, or create and store a new one
		Preferences prefs = Gdx.app.getPreferences("prefs-guest");
		// guest-exists records that an id was written; if it is set but guest-id is absent, id
		// ends up null.
		if (prefs.getBoolean("guest-exists", false)) {
			id = prefs.getString("guest-id", null);
		} else {
			prefs = Gdx.app.getPreferences("prefs-guest");
			StringBuilder build = new StringBuilder();
			SecureRandom rand = new SecureRandom();
			for (int i = 0; i < 36; i++) {
				build.append(rand.nextInt(26) + 97);
			}
			id = build.toString();
			prefs.putString("guest-id", id);
			prefs.putBoolean("guest-exists", true);
			// Flushing writes both keys at once, so later clicks and later runs take the reuse
			// branch.
			prefs.flush();
		}

		SoundManagerUI.getInstance().playClickSoft();
		LoadingPopUpManager.getInstance().buildLoadingView();
		screen.serverManager.stopRefresh();
		// The server comes from the name shown in the selector, turned into an IP by the panel.
		String serverIp = screen.serverManager.getIpForName(screen.serverSelector.getServerName());
		// Arguments: user guest, an empty password, 8.2, the session's name, the server IP and the
		// guest id.
		screen.host.login("guest", "", "8.2", screen.host.getSession().getName(), serverIp, id);
	}

}
