/*
 * Runs the app on the test Device against the test GameServer. online() asks the server's broker
 * HTTP endpoint how many players are connected, so the quit test can see the game's sockets close
 * from the server side. The gamepad test finds the local player's line in the screen dump with
 * localLine() and compares it before and after an axis push.
 */
package com.peltanex.littlewaronline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.utils.JsonReader;
import com.peltanex.littlewaronline.stubs.server.GameServer;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

/** Shutdown closes the game's sockets; a gamepad walks and casts. */
public class PlatformTest extends InWorldTest
{
	/**
	 * Reads the "online" count from the JSON the broker serves on loopback; try-with-resources
	 * closes the stream even if parsing fails.
	 */
	private static int online () throws IOException
	{
		try (InputStream in = new URL("http://127.0.0.1:" + GameServer.BROKER_PORT + "/serverInfo").openStream())
		{
			return new JsonReader().parse(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getInt("online");
		}
	}

	@Test
	public void quitInTheWorldClosesTheSocketsAndBackAtLoginEndsTheApp () throws IOException
	{
		enterWorld("Quin");
		assertEquals(1, online());
		device.quit();
		// The server may notice the disconnect only after quit returns, so the count is polled for
		// up to five seconds before the final assertion.
		long end = System.currentTimeMillis() + 5000;
		while (online() != 0 && System.currentTimeMillis() < end)
		{
			Thread.yield();
		}
		assertEquals(0, online());
		// A fresh device opens at the login screen, where BACK must end the app rather than leave
		// a game.
		device = com.peltanex.littlewaronline.stubs.Device.start();
		device.run(1);
		device.key("BACK");
		assertTrue(device.exited());
	}

	@Test
	public void gamepadAxisWalksAndButtonCasts ()
	{
		enterWorld("Padd");
		assertTrue(device.runUntil(() -> device.screen().contains("(local)"), 10));
		String before = localLine();
		device.pad("connect", "Xbox 360 Controller");
		// Holds axis 2 fully deflected for one second, then releases it; any change of the local
		// player's line counts as walking.
		device.pad("axis", "2 1");
		device.run(1);
		device.pad("axis", "2 0");
		assertTrue(before + " -> " + localLine(), !localLine().equals(before));
		device.pad("down", "11");
		device.pad("up", "11");
		assertTrue(device.screen(), device.runUntil(() -> device.screen().contains("spell 1 "), 5));
	}

	private String localLine ()
	{
		for (String line : device.screen().split("\n"))
		{
			if (line.endsWith("(local)"))
			{
				return line;
			}
		}
		// Gives an empty string when no line ends in "(local)", so the before and after values
		// would then be equal.
		return "";
	}
}
