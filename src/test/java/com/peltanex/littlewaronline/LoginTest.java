package com.peltanex.littlewaronline;

import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.peltanex.littlewaronline.ui.screens.LobbyScreen;

import org.junit.Test;

/** J5, J8: the widget's player count and guest login, against the game server's stand-in. */
public class LoginTest extends AppTest
{
	@Test
	public void widgetShowsLoadingThenOnlineCount ()
	{
		String widget = device.widget();
		assertTrue(widget, widget.startsWith("widget progressBar1 update \"Loading\"\n"));
		assertTrue(widget, widget.endsWith("widget progressBar1 (hidden) update \"0\"\n"));
	}

	@Test
	public void guestLogsInToTheSameAccountNextTime ()
	{
		tapOn("[pclogin03_on]");
		assertTrue(device.runUntil(() -> game().getScreen() instanceof LobbyScreen, 10));
		assertTrue(Gdx.app.getPreferences("prefs-guest").getString("guest-id").matches("[0-9]{72,108}"));
	}
}
