/*
 * Base of the JUnit tests run under Robolectric. Each test starts the test server and a device,
 * waits for the login screen, and stops both afterwards. The helpers read the device's text dump
 * of the screen, which has one actor per line ending in "at X,Y", to find actors by what they show
 * and tap their centres.
 */
package com.peltanex.littlewaronline;

import static org.junit.Assert.assertTrue;

import com.peltanex.littlewaronline.stubs.Device;
import com.peltanex.littlewaronline.stubs.server.GameServer;
import com.peltanex.littlewaronline.ui.core.GameClient;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The program as stubs/run.sh starts it: the game server's stand-in, then AndroidLauncher on the
 * device, up to the login screen. A test class sets the stand-in's settings in its constructor.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest
{
	protected GameServer server;
	protected Device device;

	@Before
	public void launch ()
	{
		server = GameServer.start();
		device = Device.start();
		// Thirty seconds of frames covers the start screen's loading before the login screen
		// opens.
		assertTrue("the login screen did not open", device.runUntil(() -> game().getScreen() instanceof GameClient, 30));
	}

	@After
	public void close ()
	{
		// The try/finally stops the server even if quitting the device throws.
		try {
			if (device != null) device.quit();
		} finally {
			if (server != null) server.stop();
		}
	}

	protected LittleWarGame game ()
	{
		return (LittleWarGame)device.app();
	}

	/** Taps the first actor on the screen whose line holds what, e.g. a region or a text. */
	protected void tapOn (String what)
	{
		float[] at = find(what);
		device.tap(at[0], at[1]);
	}

	/** The screen centre of the first actor whose line holds what. */
	protected float[] find (String what)
	{
		for (String line : device.screen().split("\n"))
		{
			// Lines without a position are skipped, so the first line that both holds what and has
			// a centre wins.
			if (line.contains(what) && centre(line) != null)
			{
				return centre(line);
			}
		}
		throw new AssertionError("nothing shows " + what + "\n" + device.screen());
	}

	/** The centre that a line of the screen gives its actor ("at X,Y"), or null. */
	protected static float[] centre (String line)
	{
		int at = line.lastIndexOf(" at ");
		if (at < 0)
		{
			return null;
		}
		// lastIndexOf ignores an " at " inside the actor's own text. For example, "Label \"Hi\" at
		// 120,40" leaves "120,40" after " at ", which splits into 120 and 40.
		String[] xy = line.substring(at + 4).split(" ")[0].split(",");
		return new float[] {Float.parseFloat(xy[0]), Float.parseFloat(xy[1])};
	}

	/** Runs frames until the screen shows what; fails with the screen if it does not within 10 s. */
	protected String await (String what)
	{
		assertTrue("the screen did not show " + what + "\n" + device.screen(), device.runUntil(() -> device.screen().contains(what), 10));
		return device.screen();
	}
}
