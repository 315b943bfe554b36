/*
 * Runs typed chat lines through CommandParser against a PlayerContext for "bob" and checks three
 * outputs: the text the command returns, the lines written to the log callback, and the messages
 * the game proxy receives through showMessage. The mute list lives in ChatManager's preferences,
 * which the Gdx.app proxy serves from the static stored map. setUp therefore empties the list
 * through ChatManager before each test.
 */
package com.peltanex.littlewaronline.command;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.peltanex.littlewaronline.model.ChatManager;
import com.peltanex.littlewaronline.model.GameClientHandler;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Chat lines typed by the player: plain text is said, and the slash commands /help, /mute,
 * /unmute, /muted and /pet run locally or become a "/pet" say line.
 */
public class ChatCommandTest
{
	/** The mute list's preferences, if this class is the first to create ChatManager. */
	private static final Map<String, String> stored = new HashMap<String, String>();
	private final List<String> shown = new ArrayList<String>();
	private final List<String> logged = new ArrayList<String>();
	private Application app;
	private CommandContext context;

	@Before
	public void setUp ()
	{
		// The game log and the mute list's preferences go through Gdx.app; nothing else of it is used.
		final Preferences prefs = (Preferences)Proxy.newProxyInstance(Preferences.class.getClassLoader(),
				new Class<?>[] {Preferences.class}, (proxy, method, args) -> {
					// Behaves like real preferences: a key that was never stored gives the default
					// passed as the second argument.
					if (method.getName().equals("getString")) return stored.containsKey(args[0]) ? stored.get(args[0]) : args[1];
					if (method.getName().equals("putString")) stored.put((String)args[0], (String)args[1]);
					return null;
				});
		app = Gdx.app;
		Gdx.app = (Application)Proxy.newProxyInstance(Application.class.getClassLoader(), new Class<?>[] {Application.class},
				(proxy, method, args) -> method.getName().equals("getPreferences") ? prefs : null);
		// Records what reaches the game as "title: message".
		GameClientHandler player = (GameClientHandler)Proxy.newProxyInstance(GameClientHandler.class.getClassLoader(),
				new Class<?>[] {GameClientHandler.class}, (proxy, method, args) -> {
					if (method.getName().equals("showMessage")) shown.add(args[0] + ": " + args[1]);
					return null;
				});
		// The log callback receives the answer split into lines; the context's last argument is
		// left null.
		context = new PlayerContext("bob", player, lines -> logged.addAll(Arrays.asList(lines)), null);
		// ChatManager is created once per run and keeps its preferences, so each case starts by
		// emptying the mute list through it.
		for (Object word : ChatManager.getInstance().getWords()) {
			ChatManager.getInstance().removeWord((String)word);
		}
	}

	@After
	public void tearDown ()
	{
		Gdx.app = app;
	}

	private String run (String text)
	{
		// Parses the line when it is built, then executes it against the shared context; whatever
		// text the result carries is returned, null included.
		return new CommandParser(text).execute(context).getText();
	}

	@Test
	public void plainTextIsSaidWholeUnderTheSenderName ()
	{
		// Only a leading slash makes a command, so this line is said unchanged, double space and
		// later "/help" included.
		assertEquals("hello  world /help", run("hello  world /help"));
		assertEquals(Arrays.asList("bob: hello  world /help"), shown);
	}

	@Test
	public void helpListsTheCommandsInTheAnswerAndTheLog ()
	{
		// Command names match regardless of case; the help answer is one string, and each of its
		// lines is also logged on its own.
		assertEquals("COMMANDS:\n/MUTE <PLAYER>\n/UNMUTE <PLAYER>\n/MUTED\n/PET <NEW PET NAME>", run("/HELP"));
		assertEquals(Arrays.asList("COMMANDS:", "/MUTE <PLAYER>", "/UNMUTE <PLAYER>", "/MUTED", "/PET <NEW PET NAME>"), logged);
		assertEquals(0, shown.size());
	}

	@Test
	public void muteUnmuteAndMutedKeepTheStoredList ()
	{
		// The reply echoes the name as typed, while the list stores it lower-cased and without
		// "_2"; that is why "/unmute CARL" later removes the entry made here.
		assertEquals("Carl_2 muted", run("/mute Carl_2"));
		assertEquals("Dan muted", run("/mute Dan"));
		assertEquals("MUTED:\ncarl\ndan", run("/muted"));
		assertEquals("CARL unmuted", run("/unmute CARL"));
		assertEquals("MUTED:\ndan", run("/muted"));
		// Every reply is logged line by line, in the order the commands ran.
		assertEquals(Arrays.asList("Carl_2 muted", "Dan muted", "MUTED:", "carl", "dan", "CARL unmuted", "MUTED:", "dan"), logged);
		// Nothing of it is said in the chat.
		assertEquals(0, shown.size());
	}

	@Test
	public void petNameIsCleanedAndSaidAsAPetLine ()
	{
		// "Rex_2!" is reduced to "rex" and said on the say channel, while the command itself
		// answers with no text.
		assertNull(run("/pet Rex_2!"));
		// With no name given, the pet line says "noname".
		run("/pet");
		assertEquals(Arrays.asList("say-channel: /pet rex", "say-channel: /pet noname"), shown);
	}

	@Test(expected = CommandException.class)
	public void aWordAfterACommandWithoutArgumentIsRejected ()
	{
		// Rejected while the line is parsed, before any execute.
		new CommandParser("/help bob");
	}

	@Test(expected = CommandException.class)
	public void aSecondWordAfterACommandIsRejected ()
	{
		new CommandParser("/mute bob carl");
	}
}
