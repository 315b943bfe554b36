/*
 * Drives the chat through the device. say taps the field, types and presses Enter. option picks a
 * target button by its order among the chat's top-level buttons in the dump. line waits for a text
 * and then finds, in any stage, the Label showing exactly that text, so its colour can be checked.
 * A second player entered over raw sockets sends lines that the client must show, float over the
 * speaker, or drop when that player is muted.
 */
package com.peltanex.littlewaronline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.koushikdutta.async.http.WebSocket;
import com.peltanex.littlewaronline.map.render.GameScreen;
import com.peltanex.littlewaronline.model.characters.bots.Pet;
import com.peltanex.littlewaronline.model.effects.NameTag;
import com.peltanex.littlewaronline.ui.core.GameClient;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/**
 * The chat: sending on the chosen target, what the stand-in relays and how the panel shows it,
 * the chat's commands, and the chat's sign-in as the character that enters.
 */
public class ChatTest extends InWorldTest
{
	@Test
	public void enterSendsOnTheChosenTargetAndLetsTheFieldGo ()
	{
		enterWorld("Ann");
		say("hello all");
		// The say target echoes in white; after picking buttons 1 and 2 the lines are cyan and
		// gold, so the colour tells which target each line went to.
		assertEquals(Color.WHITE, line("Ann: hello all").getStyle().fontColor);
		for (Stage stage : device.stages())
		{
			// After Enter no stage keeps a text field focused, so keys go back to the game.
			assertFalse(stage.getKeyboardFocus() instanceof TextField);
		}
		device.tap(option(1)[0], option(1)[1]);
		say("to the server");
		assertEquals(Color.CYAN, line("Ann: to the server").getStyle().fontColor);
		device.tap(option(2)[0], option(2)[1]);
		say("to trade");
		assertEquals(Color.GOLD, line("Ann: to trade").getStyle().fontColor);
	}

	@Test
	public void saidLinesFloatOverTheSpeakerAndMutedNamesAreDropped ()
	{
		enterWorld("Bob");
		WebSocket dan = enterFromAnotherPhone("dan", 2, "Dan");
		await("player \"Dan\"");
		dan.send("2hi Bob");
		line("Dan: hi Bob");
		boolean tag = false;
		// effectTexts holds the floating texts; a NameTag whose unit's text is "Dan" is the one
		// over Dan.
		for (Object text : (List<?>)field(model(), "effectTexts"))
		{
			tag |= text instanceof NameTag && "Dan".equals(field(field(text, "unit"), "text"));
		}
		assertTrue("no floating label over Dan", tag);
		// the chat's border, below its field
		float[] border = find("Image [chat]");
		device.tap(border[0], border[1] - 40);
		device.run(1);
		// The dump no longer lists an AutoScrollPane once the tap has closed the chat's history.
		assertFalse(device.screen().contains("AutoScrollPane"));
		say("/mute Dan");
		line("Dan muted");
		dan.send("2hush");
		device.run(2);
		// Two seconds of frames without the line shows that the muted line was dropped, not just
		// late.
		assertFalse(device.screen().contains("Dan: hush"));
		// A lowercase "dan" unmutes "Dan", so mute names match regardless of case.
		say("/unmute dan");
		dan.send("2again");
		line("Dan: again");
	}

	@Test
	public void commandsAnswerHereAndPetGoesToTheServer ()
	{
		enterWorld("Cid");
		// ignored as the other invalid lines are
		say("   ");
		say("/mute");
		say("/unmute");
		say("/help");
		await("/PET <NEW PET NAME>");
		say("/mute carl");
		await("carl muted");
		say("/muted");
		await("MUTED:");
		await("Label \"carl\"");
		say("/unmute carl");
		await("carl unmuted");
		say("/pet Dragon!");
		// The pet's kind is polled in the client's model for up to 5 s, since the change comes
		// back over the network rather than through the chat.
		assertTrue(device.runUntil(() -> petKind() == 5, 5));
	}

	@Test
	public void theChatSignsInTheCharacterThatEntersAfterALogOut ()
	{
		// Pia, entered from the lobby, then a new character on the same phone
		enterWorld("Pia");
		logOut();
		guestLogin();
		// Tapping the existing character's name in the lobby enters that character instead of
		// creating one.
		tapOn("Label \"Pia\"");
		assertTrue(device.runUntil(() -> game().getScreen() instanceof GameScreen && local() != null, 15));
		closeDailyReward();
		logOut();
		enterWorld("Zed");
		// On the server target, the echoed line must be signed with Zed, the character that
		// entered last, and not with Pia.
		device.tap(option(1)[0], option(1)[1]);
		say("to the server");
		line("Zed: to the server");
	}

	/** Logs out from the options panel and waits for the login screen. */
	private void logOut ()
	{
		tapOn("[rightbox_01off]");
		await("\"Log Out\"");
		option("Log Out");
		assertTrue(device.runUntil(() -> game().getScreen() instanceof GameClient, 10));
	}

	/** Types text into the chat field and presses Enter. */
	private void say (String text)
	{
		tapOn("TextField");
		device.text(text);
		device.key("ENTER");
		device.run(0.6f);
	}

	/** The centre of the chat's target button i (0 say, 1 server, 2 trade). */
	private float[] option (int i)
	{
		List<float[]> buttons = new ArrayList<>();
		for (String line : device.screen().split("\n"))
		{
			if (line.startsWith("  Button [chat]"))
			{
				buttons.add(centre(line));
			}
		}
		return buttons.get(i);
	}

	/** Waits for a chat line that reads text and returns it. */
	private Label line (String text)
	{
		await(text);
		for (Stage stage : device.stages())
		{
			Label label = find(stage.getRoot(), text);
			if (label != null)
			{
				return label;
			}
		}
		throw new AssertionError("no label " + text);
	}

	private static Label find (Actor actor, String text)
	{
		// contentEquals compares the String with the label's text, which is a StringBuilder,
		// character by character.
		if (actor instanceof Label && text.contentEquals(((Label)actor).getText()))
		{
			return (Label)actor;
		}
		if (actor instanceof Group)
		{
			// The search is depth-first; the first matching label in child order is returned.
			for (Actor child : ((Group)actor).getChildren())
			{
				Label label = find(child, text);
				if (label != null)
				{
					return label;
				}
			}
		}
		return null;
	}

	/** The kind of the pet in the client's world, or -1. */
	private int petKind ()
	{
		for (Object c : model().getCharacters())
		{
			if (c instanceof Pet)
			{
				// petId is read by reflection from the first Pet found.
				return (Integer)field(c, "petId");
			}
		}
		return -1;
	}
}
