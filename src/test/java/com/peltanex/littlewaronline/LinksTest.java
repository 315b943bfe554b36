/*
 * Taps the login screen's link buttons and compares the URLs the device was asked to open, in
 * order.
 */
package com.peltanex.littlewaronline;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;

/** The login screen's links open in the browser. */
public class LinksTest extends AppTest
{
	@Test
	public void registerNowOpensTheRegisterPage ()
	{
		tapOn("Register Now");
		// The wait's result is ignored; the equality after it demands exactly this one URL.
		device.runUntil(() -> !device.opened().isEmpty(), 2);
		assertEquals(Arrays.asList("https://register.example"), device.opened());
	}

	@Test
	public void socialButtonsOpenTheirSites ()
	{
		// The buttons' table is laid out at its first draw.
		device.run(0.5f);
		for (String region : new String[] {"[whatsappoff]", "[facebookoff]", "[redditoff]", "[twitteroff]"})
		{
			tapOn(region);
		}
		// The list must match the tap order, one page per button.
		device.runUntil(() -> device.opened().size() >= 4, 2);
		assertEquals(Arrays.asList("https://discord.gg/example", "http://www.facebook.com/examplestudio",
				"http://www.reddit.com/r/examplegame", "https://twitter.com/ExampleStudio"), device.opened());
	}
}
