/*
 * Reads the home screen widget's update log, which must start with the loading text and end with a
 * hidden progress bar showing 0 players online.
 */
package com.peltanex.littlewaronline;

import static org.junit.Assert.assertTrue;


import org.junit.Test;

/** The home screen widget shows the players online from the game server's stand-in. */
public class LoginTest extends AppTest
{
	@Test
	public void widgetShowsLoadingThenOnlineCount ()
	{
		String widget = device.widget();
		assertTrue(widget, widget.startsWith("widget progressBar1 update \"Loading\"\n"));
		assertTrue(widget, widget.endsWith("widget progressBar1 (hidden) update \"0\"\n"));
	}
}
