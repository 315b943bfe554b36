/*
 * Feeds one binary frame and several JSON messages to Controller, a BaseController whose connector
 * is a recording proxy and whose task queue only collects the Callbacks handed to it. The tests
 * compare the classes of the queued tasks and, through field(), the values each task holds.
 * onStart and onPause are counted, so equal counts show that every queued task was bracketed by
 * one pair.
 */
package com.peltanex.littlewaronline.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.JsonReader;
import com.peltanex.littlewaronline.connection.Connector;
import com.peltanex.littlewaronline.model.profession.ProfessionInfo;
import com.peltanex.littlewaronline.util.Callback;
import com.peltanex.littlewaronline.util.PacketHandler;
import com.peltanex.littlewaronline.util.UiHelper;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The map server's messages reach the controller through PacketHandler: a binary frame is a run of
 * records read one after another, and a JSON message goes where its opcode says.
 */
public class PacketDispatchTest
{
	/** A controller with no world and no HUD; it counts the lock pairs around each queued task. */
	static final class Controller extends BaseController
	{
		int locked;
		int released;

		@Override
		protected void onTeleportStart () {}

		@Override
		public void onUpdate () {}

		@Override
		public void onStart () { locked++; }

		@Override
		public void onPause () { released++; }
	}

	private final List<Callback> queued = new ArrayList<Callback>();
	private final List<String> connector = new ArrayList<String>();
	private Application app;
	private Controller controller;

	@Before
	public void setUp ()
	{
		// The game log goes through Gdx.app; nothing else of it is used.
		app = Gdx.app;
		Gdx.app = (Application)Proxy.newProxyInstance(Application.class.getClassLoader(), new Class<?>[] {Application.class},
				(proxy, method, args) -> null);
		controller = new Controller();
		// Every connector call is recorded by method name, so the JSON tests can show which
		// opcodes touch the connection.
		controller.bind(null, (Connector)Proxy.newProxyInstance(Connector.class.getClassLoader(), new Class<?>[] {Connector.class},
				(proxy, method, args) -> connector.add(method.getName())));
		// Tasks are only collected and never run, so their fields can still be read afterwards.
		controller.taskQueue = new UiHelper() {
			@Override
			public void addPending (Callback callback)
			{
				queued.add(callback);
			}
		};
	}

	@After
	public void tearDown ()
	{
		Gdx.app = app;
	}

	private static Object field (Object task, String name) throws Exception
	{
		// getDeclaredField looks only at the concrete class, so each field read here must be
		// declared on the task type itself.
		final Field field = task.getClass().getDeclaredField(name);
		field.setAccessible(true);
		return field.get(task);
	}

	private static List<Class<?>> kinds (List<Callback> tasks)
	{
		final List<Class<?>> kinds = new ArrayList<Class<?>>();
		for (Callback task : tasks)
			kinds.add(task.getClass());
		return kinds;
	}

	/** A record of the given length whose first two bytes are its kind, low byte first. */
	private static void record (List<Integer> frame, int opcode, int kind, int length)
	{
		frame.add(opcode);
		frame.add(kind & 0xFF);
		// For kind 300 this writes 0x2C and then 1; the length counts the two kind bytes but not
		// the opcode, so record(frame, 5, 300, 32) adds 33 values.
		frame.add(kind >> 8);
		for (int i = 2; i < length; i++)
			frame.add(0);
	}

	/** Bytes as the connector hands them over: each widened to a char with its sign. */
	private static char[] chars (List<Integer> frame)
	{
		final char[] chars = new char[frame.size()];
		for (int i = 0; i < chars.length; i++)
			chars[i] = (char)(byte)(int)frame.get(i);
		return chars;
	}

	@Test
	public void binaryRecordsAreReadOneAfterAnother () throws Exception
	{
		final List<Integer> frame = new ArrayList<Integer>();
		// Each record's length must match what its opcode's reader consumes, or the next opcode
		// would be read from inside the previous record.
		record(frame, 5, 300, 32);
		record(frame, 10, 301, 31);
		record(frame, 58, 302, 29);
		// Opcode 11 is followed by four bytes read as 0x04D2 = 1234, the level the set-level task
		// holds.
		frame.addAll(Arrays.asList(11, 0xD2, 0x04, 0, 0));
		frame.addAll(Arrays.asList(26, 3));
		// Opcodes 60 and 61 carry no payload, so they sit directly next to each other.
		frame.addAll(Arrays.asList(60, 61));
		// Opcode 18 carries 0x0131 = 305 as the player id, then level 7.
		frame.addAll(Arrays.asList(18, 0x31, 0x01, 7));
		PacketHandler.handleBinaryPacket(controller, chars(frame), null);

		assertEquals(Arrays.asList(ProcessPlayerAddTask.class, ProcessCharacterJoinTask.class, ProcessCharacterLeaveTask.class,
				SetPlayerLevelTask.class, SelectSkillTask.class, RefreshInventoryTask.class, ResetSkillsTask.class, LevelUpTask.class),
				kinds(queued));
		assertEquals(300, ((com.peltanex.littlewaronline.connection.RecordBase)field(queued.get(0), "player")).kind);
		assertEquals(301, ((com.peltanex.littlewaronline.connection.RecordBase)field(queued.get(1), "character")).kind);
		assertEquals(302, ((com.peltanex.littlewaronline.connection.RecordBase)field(queued.get(2), "character")).kind);
		assertEquals(1234, field(queued.get(3), "level"));
		assertEquals(3, field(queued.get(4), "skillId"));
		assertEquals(305, field(queued.get(7), "playerId"));
		assertEquals(7, field(queued.get(7), "level"));
		// Every task, the set-level one too, is queued under the lock.
		assertEquals(8, controller.locked);
		assertEquals(8, controller.released);
	}

	@Test
	public void jsonOpcodesReachTheirHandlers () throws Exception
	{
		final JsonReader reader = new JsonReader();
		for (String message : new String[] {
				"{opcode:'18',gold:250}", "{opcode:'50',success:true}", "{opcode:'51',success:false,playSound:true}",
				"{opcode:'34',list:[]}", "{opcode:'33',data:[]}", "{opcode:'49',type:2,level:3,xp:40}", "{opcode:'25'}"}) {
			// The single quotes only keep the literals readable; they are turned into double
			// quotes before parsing.
			controller.onJsonMessage(reader.parse(message.replace('\'', '"')));
		}

		// Seven messages give six tasks: opcode 25 queues nothing and, as the empty connector list
		// shows, does not touch the connection either.
		assertEquals(Arrays.asList(GoldUpdateTask.class, CraftTask.class, EnchantTask.class, EquipItemsTask.class,
				ListSendTask.class, ProfessionLevelTask.class), kinds(queued));
		// The gold amount is held as a long.
		assertEquals(250L, field(queued.get(0), "gold"));
		assertEquals(true, field(queued.get(1), "success"));
		// playSound arrives as the first flag and success as the second.
		assertEquals(true, field(queued.get(2), "playSuccess"));
		assertEquals(false, field(queued.get(2), "enchantSucceeded"));
		final ProfessionInfo profession = (ProfessionInfo)field(queued.get(5), "professionInfo");
		assertEquals(2, profession.professionId);
		assertEquals(3, profession.level);
		assertEquals(40, profession.progress);
		assertTrue(connector.isEmpty());
	}

	@Test
	public void gameEndingOpcodesCloseTheConnection ()
	{
		// Opcode 10 ends the game: the connection is closed and then disconnected, the controller
		// reports finished, and no task is queued.
		controller.onJsonMessage(new JsonReader().parse("{\"opcode\":\"10\",\"data\":\"bye\"}"));

		assertEquals(Arrays.asList("closeAll", "disconnectAll"), connector);
		assertTrue(controller.isFinished());
		assertTrue(queued.isEmpty());
	}
}
