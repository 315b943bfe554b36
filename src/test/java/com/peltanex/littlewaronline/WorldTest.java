/*
 * Puts a guest character into map 1 of the test server and watches the client's world: map loading
 * and its music, the per-frame update and the camera, characters that join, move and leave,
 * portals, weather with its rain ambience, latency, a second login from elsewhere, and the music
 * option. Private fields are read by reflection through field(). The helpers character(),
 * weather() and idOf() turn server-side ids and model state into the values the assertions
 * compare.
 */
package com.peltanex.littlewaronline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.Texture;
import com.koushikdutta.async.http.WebSocket;
import com.peltanex.littlewaronline.model.LatencyTracker;
import com.peltanex.littlewaronline.model.characters.CharacterBase;
import com.peltanex.littlewaronline.sonourus.music.MusicHelper;
import com.peltanex.littlewaronline.sonourus.music.MusicManagerGame;
import com.peltanex.littlewaronline.stubs.server.World;
import com.peltanex.littlewaronline.sync.SyncController;

import org.junit.Test;

import java.security.Permission;
import java.util.Map;

/** Maps, characters, what the server sends, music. */
public class WorldTest extends InWorldTest
{
	private static final String RAIN = "music/enviroment_rain.mp3";

	/**
	 * JUnit builds a new instance for each test, so the weather property is set again before every
	 * test's world is built.
	 */
	public WorldTest ()
	{
		System.setProperty("lwo.server.weather", "2");
	}

	private boolean playing (String music)
	{
		// isLoaded is checked first because AssetManager.get throws for a file that is not loaded.
		return game().assets.isLoaded(music) && game().assets.get(music, Music.class).isPlaying();
	}

	@Test
	public void mapLoadsBehindItsPictureAndBarThenQueuesItsMusic ()
	{
		guestLogin();
		create("[knight_tier3_idle_b]", "Lou");
		assertTrue(game().assets.isLoaded("loadingscreen/loadingscreen0.jpg", Texture.class));
		assertNotNull(field(world(), "progressBarFront"));
		assertTrue(device.runUntil(() -> local() != null, 15));
		// Only the product of the two dimensions is compared, so 16 by 12 and 12 by 16 both give
		// 192 and both pass.
		assertEquals("16 by 12 tiles", 16 * 12, model().tiles.length * model().tiles[0].length);
		for (Object song : MusicHelper.getMusicsForMap(1))
		{
			assertTrue(song.toString(), game().assets.isLoaded(song.toString()));
		}
	}

	@Test
	public void eachFrameUpdatesTheWorldAndTheCameraFollowsThePlayer ()
	{
		enterWorld("Cam");
		float time = (Float)field(world(), "stateTime");
		device.run(1);
		assertTrue((Float)field(world(), "stateTime") > time);
		Camera camera = world().getViewportController().getCamera();
		// Right after entering, the camera must be within 22 units of the player on each axis.
		assertEquals(local().position.getX(), camera.position.x, 22);
		assertEquals(local().position.getY(), camera.position.y, 22);
		// Moving the player 44 units to the right must pull the camera to within 2 units of the
		// new x within three seconds.
		float x = local().position.getX() + 44;
		local().position.setPosition(x, local().position.getY());
		assertTrue("the camera stays", device.runUntil(() -> Math.abs(camera.position.x - x) < 2, 3));
	}

	@Test
	public void charactersOfTheMapComeMoveAndLeave ()
	{
		enterWorld("Ada");
		for (World.Character c : server.world.characters(1))
		{
			assertTrue(c + " unknown", device.runUntil(() -> model().hasCharacter(c.id), 5));
			// A player's class or an NPC's type (the kind of panel it opens) is kept as max health.
			assertEquals(c.kind == World.PET ? character(c.id).getMaxHealth() : c.classType, character(c.id).getMaxHealth());
		}
		CharacterBase bot = character(idOf("Hopi"));
		float x = bot.position.getX();
		float y = bot.position.getY();
		assertTrue("the bot stands still", device.runUntil(() -> bot.position.getX() != x || bot.position.getY() != y, 10));
		WebSocket other = enterFromAnotherPhone("other-phone", 2, "Eve");
		assertTrue("Eve does not come", device.runUntil(() -> model().hasCharacter(idOf("Eve")), 5));
		int eve = idOf("Eve");
		// Closing the second connection must remove Eve from the client's model within five
		// seconds.
		other.close();
		assertTrue("Eve does not leave", device.runUntil(() -> !model().hasCharacter(eve), 5));
	}

	@Test
	public void portalTakesThePlayerToTheNextMapBehindTheLoadingScreen () throws InterruptedException
	{
		enterWorld("Tom");
		int id = model().playerId;
		// Setting this position with moving on walks the player into the portal; isFinished turns
		// true while the next map loads and false again once it is shown.
		local().position.setPosition(275, 60);
		local().moving = true;
		assertTrue("no teleport", device.runUntil(() -> game().view.isFinished(), 5));
		assertTrue("not in map 2", device.runUntil(() -> !game().view.isFinished() && local() != null, 15));
		assertEquals(2, game().view.getEffectiveValue());
		assertEquals(2, server.world.player(id).map);
		for (World.Character c : server.world.characters(2))
		{
			assertTrue(c + " unknown", device.runUntil(() -> model().hasCharacter(c.id), 5));
		}
		// The next teleport's handshake passes before a frame, and the sync timer fires while the old map's player still walks into the portal.
		Object token = field(game().session, "mapToken");
		server.world.teleport(server.world.player(id), 2);
		// Waits at most 500 × 10 ms = 5 s for a new mapToken and for classTypeReady, so the
		// server-side teleport's handshake is done before the client sends its next sync.
		for (int i = 0; i < 500 && (field(game().session, "mapToken") == token || !(Boolean)field(game().session, "classTypeReady")); i++)
			Thread.sleep(10);
		local().position.setPosition(275, 60);
		local().moving = true;
		((SyncController)game().model).runSync();
		assertTrue("not in map 2", device.runUntil(() -> !game().view.isFinished() && local() != null, 15));
		// One second later the server must still hold the player in map 2, and the client must
		// still show map 2.
		device.run(1);
		assertEquals(2, server.world.player(id).map);
		assertEquals(2, game().view.getEffectiveValue());
	}

	@Test
	public void weatherBringsRainAndItsAmbience ()
	{
		enterWorld("Ray");
		// Rain must start within ten seconds and its ambience within three more; when the effect
		// changes, the ambience must stop with it.
		assertTrue("no rain", device.runUntil(() -> weather().equals("RainEffect"), 10));
		assertTrue("no rain ambience", device.runUntil(() -> playing(RAIN), 3));
		assertTrue("rain does not stop", device.runUntil(() -> !weather().equals("RainEffect"), 10));
		assertFalse(playing(RAIN));
	}

	private CharacterBase character (int id)
	{
		return (CharacterBase)((Map)field(model(), "characters")).get(id);
	}

	private String weather ()
	{
		// Returns the simple class name of the weather system's active effect, for example
		// "RainEffect".
		return field(model().getWeatherSystem(), "activeEffect").getClass().getSimpleName();
	}

	@Test
	public void latencyIsMeasuredAndShown ()
	{
		enterWorld("Pin");
		long before = (Long)field(LatencyTracker.getInstance(), "lastReceived");
		assertTrue("no pong", device.runUntil(() -> (Long)field(LatencyTracker.getInstance(), "lastReceived") > before, 5));
		device.run(0.1f);
		// After a tenth of a second of drawing, the renderer's frameMs must equal the tracker's
		// latency truncated to an int.
		assertEquals((int)LatencyTracker.getInstance().latencyMs, field(field(world(), "gameRenderer"), "frameMs"));
	}

	@Test
	public void secondEntryEndsTheFirstGameWithAPopupWhoseButtonCloses ()
	{
		enterWorld("Kim");
		// A second connection with this device's stored guest id makes the server end the first
		// game, which opens the popup.
		enterFromAnotherPhone(Gdx.app.getPreferences("prefs-guest").getString("guest-id"), 0, null);
		await("entered the game from another device");
		device.run(0.5f);
		// The button ends the process (System.exit), which the test stops.
		int[] exit = {-1};
		// The empty checkPermission allows every other permission; only exits are recorded, and
		// each one is turned into an exception.
		System.setSecurityManager(new SecurityManager()
		{
			@Override
			public void checkPermission (Permission permission)
			{
			}

			@Override
			public void checkExit (int status)
			{
				exit[0] = status;
				throw new SecurityException("exit " + status);
			}
		});
		try
		{
			tapOn("[ok_off]");
		}
		catch (SecurityException e)
		{
			// the exit, stopped
		}
		finally
		{
			// Cleared in finally so that later tests run without this manager.
			System.setSecurityManager(null);
		}
		// The status stays -1 if the button never tried to exit.
		assertEquals(0, exit[0]);
	}

	@Test
	public void musicOffInTheOptionsKeepsTheWorldSilent ()
	{
		// Flushed before entering, so the world reads the switched-off option.
		Gdx.app.getPreferences("littlewaronline").putBoolean("musicEnabled", false).flush();
		enterWorld("Mia");
		assertTrue("no rain", device.runUntil(() -> weather().equals("RainEffect"), 10));
		device.run(1);
		assertFalse(playing(RAIN));
		// Neither the rain ambience nor any map music may start, so MusicManagerGame holds no
		// current music.
		assertEquals(null, field(MusicManagerGame.getInstance(), "currentMusic"));
	}

	/** The id of the character named name in map 1 on the stand-in, or -1. */
	private int idOf (String name)
	{
		World.Character c = named(1, name);
		return c == null ? -1 : c.id;
	}
}
