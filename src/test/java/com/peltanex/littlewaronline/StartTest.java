/*
 * Starts the app on the test Device before each test and waits up to thirty seconds for the login
 * screen, a GameClient, to appear; each test then quits the device. The tests read the screen dump
 * for the server selector and login buttons, and ask the game's AssetManager which atlases and
 * which music the start screen left loaded.
 */
package com.peltanex.littlewaronline;

import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.peltanex.littlewaronline.stubs.Device;
import com.peltanex.littlewaronline.ui.core.GameClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app starts from AndroidLauncher through the start screen to the login screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest
{
	private Device device;

	@Before
	public void launch ()
	{
		device = Device.start();
		assertTrue("the login screen did not open", device.runUntil(() -> game().getScreen() instanceof GameClient, 30));
	}

	@After
	public void close ()
	{
		device.quit();
	}

	private LittleWarGame game ()
	{
		// The device's application is the LittleWarGame instance, whose assets field holds
		// everything loaded so far.
		return (LittleWarGame)device.app();
	}

	@Test
	public void launchShowsServerSelectorGuestAndLoginButtons ()
	{
		// A fifth of a second of frames lets the login screen lay out before its dump is read.
		device.run(0.2f);
		String screen = device.screen();
		assertTrue(screen, screen.contains("ServerSelector"));
		assertTrue("Guest button\n" + screen, screen.contains("Button [pclogin03_on]"));
		assertTrue("Login button\n" + screen, screen.contains("Button [login03off]"));
	}

	@Test
	public void startLoadsLoginAtlasesAndMenuMusic ()
	{
		AssetManager assets = game().assets;
		for (String atlas : new String[] {"ui/uilogin.atlas", "ui/uiloginfonts.atlas", "ui/uicharacterselection.atlas",
			"ui/uiloginselect.atlas", "ui/uiloginanimation.atlas"})
		{
			assertTrue(atlas, assets.isLoaded(atlas, TextureAtlas.class));
		}
		assertTrue(assets.isLoaded("music/menu_fogata.mp3", Music.class));
	}
}
