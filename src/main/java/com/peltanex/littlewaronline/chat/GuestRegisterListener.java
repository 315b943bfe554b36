/*
 * Click handler for the guest register button. It reads the stored guest id from the "prefs-guest"
 * preferences, encodes it with PacketCodec and opens the registration page in the platform
 * browser, passing that id as the guestId query parameter.
 */
package com.peltanex.littlewaronline.chat;

import com.peltanex.littlewaronline.core.PacketCodec;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class GuestRegisterListener extends ClickListener {

	private GuestRegisterPanel panel;

	GuestRegisterListener(final GuestRegisterPanel owner) {
		super();
		panel = owner;
	}

	@Override
	public void clicked(final InputEvent event, final float x, final float y) {
		
		final Preferences guestPref = Gdx.app.getPreferences("prefs-guest");
		
		final String guestId = PacketCodec.encode(guestPref.getString("guest-id", null));
		
		final String url = "https://register.example/?guestId=" + guestId;
		
		Gdx.net.openURI(url);
		
	}
}
