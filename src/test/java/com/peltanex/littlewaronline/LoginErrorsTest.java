/*
 * Checks the login screen's popups against a test server that is stopped or restarted with a
 * system property set. Each test triggers a login result, waits for its text, then presses the
 * popup's button and checks what follows: the same screen still taking input, or a new GameClient
 * screen.
 */
package com.peltanex.littlewaronline;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Screen;
import com.peltanex.littlewaronline.stubs.server.GameServer;
import com.peltanex.littlewaronline.ui.core.GameClient;

import org.junit.Test;

/** The login button's notice, the login results' popups and the fields' placeholders. */
public class LoginErrorsTest extends AppTest
{
	@Test
	public void loginButtonAndEnterShowTheNoticeWhoseButtonOpensTheDownloadPage ()
	{
		tapOn("[login03off]");
		await("has moved");
		tapOn("[ok_off]");
		assertTrue(device.runUntil(() -> device.opened().contains("https://download.example"), 2));
		assertTrue(device.runUntil(() -> !device.screen().contains("has moved"), 2));
		tapOn("TextField \"\"");
		device.key("ENTER");
		await("has moved");
	}

	@Test
	public void noServerShowsServerOfflineAndItsButtonCloses ()
	{
		server.stop();
		loginAsGuest("Server Offline");
		closesOnOk("Server Offline");
	}

	@Test
	public void outdatedVersionShowsTheServersTextAndItsButtonCloses ()
	{
		restartServer("lwo.server.version", "9.0");
		loginAsGuest("Version 9.0 is required");
		closesOnOk("Version 9.0 is required");
	}

	@Test
	public void fullServerShowsTheServersTextAndItsButtonStartsOver ()
	{
		restartServer("lwo.server.max", "0");
		loginAsGuest("The server is full");
		Screen before = game().getScreen();
		device.run(0.5f);
		tapOn("[ok_off]");
		// The button starts over: a GameClient screen other than the one before, with the message
		// gone.
		assertTrue(device.screen(), device.runUntil(() -> game().getScreen() instanceof GameClient
				&& game().getScreen() != before && !device.screen().contains("The server is full"), 10));
	}

	@Test
	public void silentBrokerShowsServerOfflineAfterTenSecondsAndItsButtonCloses ()
	{
		restartServer("lwo.server.silent", "true");
		tapOn("[pclogin03_on]");
		// After 5 s the loading popup still shows with no error; within 9 more seconds, about ten
		// after the tap, Server Offline replaces it.
		device.run(5);
		assertTrue(device.screen(), device.screen().contains("[popup04loading]") && !device.screen().contains("Server Offline"));
		assertTrue(device.screen(), device.runUntil(() -> device.screen().contains("Server Offline"), 9));
		assertTrue(device.runUntil(() -> !device.screen().contains("[popup04loading]"), 2));
		closesOnOk("Server Offline");
	}

	@Test
	public void firstTapsClearTheUserPlaceholderAndThePasswordOnce ()
	{
		tapOn("TextField \"<user>\"");
		device.text("bob");
		tapOn("TextField \"\"");
		device.text("abc");
		tapOn("TextField \"bob\"");
		// Second taps on the filled fields leave them as they are; the password dumps as *** for
		// its three letters.
		tapOn("TextField \"***\"");
		String screen = device.screen();
		assertTrue(screen, screen.contains("TextField \"bob\"") && screen.contains("TextField \"***\""));
	}

	/** Sets a setting of the game server's stand-in, which reads it when it starts. */
	private void restartServer (String key, String value)
	{
		// The property is cleared in finally, even when start() throws, so later tests start the
		// server with defaults.
		System.setProperty(key, value);
		try
		{
			server.stop();
			server = GameServer.start();
		}
		finally
		{
			System.clearProperty(key);
		}
	}

	private void loginAsGuest (String result)
	{
		tapOn("[pclogin03_on]");
		await(result);
	}

	/** The popup's button closes it and leaves the login screen as it was, taking input again. */
	private void closesOnOk (String text)
	{
		Screen before = game().getScreen();
		device.run(0.5f);
		tapOn("[ok_off]");
		assertTrue(device.screen(), device.runUntil(() -> !device.screen().contains(text), 2));
		// The very same screen instance must remain, and the login button must still answer
		// afterwards.
		assertSame(before, game().getScreen());
		tapOn("[login03off]");
		await("has moved");
	}
}
