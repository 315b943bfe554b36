package com.peltanex.littlewaronline;

import static org.junit.Assert.assertTrue;

import com.koushikdutta.async.AsyncServer;
import com.koushikdutta.async.http.AsyncHttpClient;
import com.koushikdutta.async.http.WebSocket;
import com.peltanex.littlewaronline.core.PacketCodec;
import com.peltanex.littlewaronline.map.render.GameScreen;
import com.peltanex.littlewaronline.model.GameWorld;
import com.peltanex.littlewaronline.model.characters.players.PlayerLocal;
import com.peltanex.littlewaronline.stubs.server.World;
import com.peltanex.littlewaronline.ui.screens.ChatScreen;
import com.peltanex.littlewaronline.ui.screens.LobbyScreen;

import org.json.JSONObject;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * A base for tests that play in the world: {@link #enterWorld(String)} logs in as a new guest,
 * creates a character and waits until it stands in its map. {@link #model()} is the client's
 * world, {@link #local()} its player, and server.world the stand-in's; {@link
 * #enterFromAnotherPhone(String, int, String)} brings a second player.
 */
public abstract class InWorldTest extends AppTest
{
	/**
	 * Logs in as a guest, creates a knight named name, waits until it stands in its map and closes
	 * the daily reward if the stand-in offers it, since its panel covers the world.
	 */
	protected void enterWorld (String name)
	{
		enterWorld("[knight_tier3_idle_b]", name);
	}

	/** As {@link #enterWorld(String)}, with the class whose slot shows region. */
	protected void enterWorld (String region, String name)
	{
		guestLogin();
		create(region, name);
		assertTrue("no local player\n" + device.screen(), device.runUntil(() -> local() != null, 15));
		closeDailyReward();
	}

	/** Closes the daily reward's panel if it opens within a second. */
	protected void closeDailyReward ()
	{
		if (device.runUntil(() -> device.screen().contains("DAILY REWARD"), 1))
		{
			tapOn("[canceloff] at 1177");
			assertTrue(device.runUntil(() -> !device.screen().contains("DAILY REWARD"), 5));
		}
	}

	/** Taps the guest button and waits for the lobby. */
	protected void guestLogin ()
	{
		device.run(0.5f);
		tapOn("[pclogin03_on]");
		assertTrue("no lobby\n" + device.screen(), device.runUntil(() -> game().getScreen() instanceof LobbyScreen, 10));
		device.run(0.5f);
	}

	/** Creates a character of the class whose slot shows region, and waits for its world. */
	protected void create (String region, String name)
	{
		askToCreate(region, name);
		assertTrue("no world\n" + device.screen(), device.runUntil(() -> game().getScreen() instanceof GameScreen, 15));
	}

	/** Opens the class screen, picks the class whose slot shows region, types name and presses Enter. */
	protected void askToCreate (String region, String name)
	{
		tapOn("Create New Character");
		assertTrue(device.runUntil(() -> game().getScreen() instanceof ChatScreen, 5));
		device.run(0.5f);
		tapOn(region);
		device.run(0.5f);
		tapOn("TextField \"EnterName\"");
		device.text(name);
		tapOn("[enter_off]");
	}

	/** Taps the option button on the row of the option's label (the options panel). */
	protected void option (String label)
	{
		device.tap(find("OptionButton")[0], find("Label \"" + label + "\"")[1]);
		device.run(0.3f);
	}

	/** Starts the app again on the same phone, as a user does the next day. */
	protected void restart ()
	{
		device.quit();
		device = com.peltanex.littlewaronline.stubs.Device.start();
		assertTrue(device.runUntil(() -> game().getScreen() instanceof com.peltanex.littlewaronline.ui.core.GameClient, 30));
	}

	/** The world's screen. */
	protected GameScreen world ()
	{
		return (GameScreen)game().getScreen();
	}

	/** The client's model of the world (the screen keeps it to itself). */
	protected GameWorld model ()
	{
		return (GameWorld)field(world(), "gameModel");
	}

	/** The local player, or null while the client knows none. */
	protected PlayerLocal local ()
	{
		return model().getLocalPlayer();
	}

	/** The stand-in's character named name in map, or null while it is not there. */
	protected World.Character named (int map, String name)
	{
		return server.world.characters(map).stream().filter(c -> c.name.equals(name)).findFirst().orElse(null);
	}

	/** The value of a field that an object keeps private. */
	protected static Object field (Object owner, String name)
	{
		for (Class<?> c = owner.getClass(); c != null; c = c.getSuperclass())
		{
			try
			{
				java.lang.reflect.Field f = c.getDeclaredField(name);
				f.setAccessible(true);
				return f.get(owner);
			}
			catch (NoSuchFieldException e)
			{
				// look in the superclass
			}
			catch (IllegalAccessException e)
			{
				throw new AssertionError(e);
			}
		}
		throw new AssertionError("no field " + name + " in " + owner.getClass());
	}

	/**
	 * Enters map 1 from a second phone with the raw sockets: the broker login as guest token, then
	 * a new character of classType named name (or the account's first if name is null), the map
	 * handshake and the ready packet. Returns the map socket.
	 */
	protected WebSocket enterFromAnotherPhone (String token, int classType, String name)
	{
		try
		{
			AsyncHttpClient client = new AsyncHttpClient(new AsyncServer("second-phone"));
			BlockingQueue<String> said = new LinkedBlockingQueue<>();
			WebSocket broker = client.websocket("http://127.0.0.1:7778/", (String)null, null).get(5, TimeUnit.SECONDS);
			broker.setStringCallback(said::add);
			broker.send(new JSONObject().put("type", "loginGuest").put("token", PacketCodec.encodeToken(token)).put("version", "8.2").put("device", "phone").toString());
			JSONObject list = new JSONObject(said.poll(5, TimeUnit.SECONDS));
			broker.send(name != null ? PacketCodec.encodeClass(classType, name)
					: new byte[] {0, 8, (byte)list.getJSONArray("characters").getJSONObject(0).getInt("id"), 0, 0, 0, 0, 0, 0, 0});
			String mapToken = new JSONObject(said.poll(5, TimeUnit.SECONDS)).getString("token");
			return client.websocket("http://127.0.0.1:7780/", (String)null, (ex, map) -> map.setDataCallback((emitter, data) -> {
				byte first = data.getAllByteArray()[0];
				if (first == '1')
				{
					byte[] frame = new byte[99];
					frame[1] = 50;
					System.arraycopy(mapToken.getBytes(), 0, frame, 2, mapToken.length());
					frame[98] = 1;
					map.send(frame);
				}
				else if (first == 20)
				{
					map.send(new byte[] {0, 6, 0, 0, 0, 0, 0, 0, 0, 0});
				}
			})).get(5, TimeUnit.SECONDS);
		}
		catch (Exception e)
		{
			throw new AssertionError(e);
		}
	}
}
