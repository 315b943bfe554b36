/*
 * Builds a TeleportBufferingController on a proxy connector and a ReentrantLock, then feeds it
 * JSON and raw messages while it is still loading. Its task queue records each queued task's class
 * and writes "run" when disposeAll is called, so one list shows both the order of the replayed
 * tasks and the point where they run. Calling onTeleportStart ends the wait and starts the replay.
 */
package com.peltanex.littlewaronline.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.JsonReader;
import com.peltanex.littlewaronline.connection.Connector;
import com.peltanex.littlewaronline.sync.TeleportBufferingController;
import com.peltanex.littlewaronline.util.Callback;
import com.peltanex.littlewaronline.util.UiHelper;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Messages that arrive while a map loads wait in the controller, and are replayed once the map
 * has loaded: the binary frames first, then the JSON messages, each in arrival order, and then the
 * tasks they queued run.
 */
public class TeleportBufferTest
{
	private final List<Object> events = new ArrayList<Object>();
	private Object sink;
	private Application app;
	private TeleportBufferingController controller;

	@Before
	public void setUp ()
	{
		// The game log goes through Gdx.app; nothing else of it is used.
		app = Gdx.app;
		Gdx.app = (Application)Proxy.newProxyInstance(Application.class.getClassLoader(), new Class<?>[] {Application.class},
				(proxy, method, args) -> null);
		final Connector connector = (Connector)Proxy.newProxyInstance(Connector.class.getClassLoader(), new Class<?>[] {Connector.class},
				(proxy, method, args) -> {
					// The controller's constructor registers itself as the connector's message
					// sink; the test captures it here to check that.
					if (method.getName().equals("setMessageSink")) sink = args[0];
					return null;
				});
		controller = new TeleportBufferingController(connector, new ReentrantLock());
		controller.taskQueue = new UiHelper() {
			@Override
			public void addPending (Callback callback)
			{
				events.add(callback.getClass());
			}

			@Override
			public void disposeAll ()
			{
				events.add("run");
			}
		};
	}

	@After
	public void tearDown ()
	{
		Gdx.app = app;
	}

	@Test
	public void bufferedMessagesReplayRawFirstOnceTheMapHasLoaded ()
	{
		assertSame(controller, sink);
		final JsonReader reader = new JsonReader();
		controller.onJsonMessage2(reader.parse("{\"opcode\":\"18\",\"gold\":5}"));
		// Raw opcodes 60 and 61 carry no payload, so a one-char frame is a whole message.
		controller.onRawMessage(new char[] {60});
		controller.onJsonMessage2(reader.parse("{\"opcode\":\"50\",\"success\":true}"));
		controller.onRawMessage(new char[] {61});
		// Nothing is handled while the map loads.
		assertTrue(controller.isFinished());
		assertTrue(events.isEmpty());

		controller.onTeleportStart();

		// Both raw frames replay before both JSON messages, even though they arrived interleaved
		// with them.
		assertEquals(Arrays.asList(RefreshInventoryTask.class, ResetSkillsTask.class, GoldUpdateTask.class, CraftTask.class, "run"),
				events);
		// The buffer is empty afterwards, so a second replay only runs the tasks.
		events.clear();
		controller.onTeleportStart();
		assertEquals(Arrays.asList("run"), events);
	}
}
