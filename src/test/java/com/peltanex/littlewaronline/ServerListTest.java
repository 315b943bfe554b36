/*
 * Checks the labels showing the server's name on the selector row and on the server bar: green
 * while the server answers, red after it stops. A second test checks that the server chosen in the
 * settings panel is written to preferences and shown again after a restart. allNamesIn() gathers
 * every Label from all stages through the recursive collect(), then keeps only those whose text is
 * the server name.
 */
package com.peltanex.littlewaronline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.peltanex.littlewaronline.stubs.Device;
import com.peltanex.littlewaronline.ui.core.GameClient;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** The server row and the server bar, their live status and the chosen server. */
public class ServerListTest extends AppTest
{
	private static final String NAME = "Little War Classic";

	@Test
	public void serverShowsOnlineWithCountThenOfflineWhenTheServerStops ()
	{
		assertTrue(device.screen(), device.runUntil(() -> allNamesIn(Color.GREEN), 5));
		// A split limit of -1 keeps trailing empty strings, so the piece count minus one counts
		// every "0/100" in the dump: two occurrences give three pieces, one for the row and one
		// for the bar.
		assertEquals(2, await(NAME).split("\"0/100\"", -1).length - 1);
		server.stop();
		// The status gets up to twelve seconds to turn red after the stop.
		assertTrue(device.screen(), device.runUntil(() -> allNamesIn(Color.RED), 12));
	}

	@Test
	public void settingsIconTogglesThePanelAndTheChosenServerIsKept ()
	{
		await("ServerPanel");
		tapOn("[iconsetting_off]");
		assertTrue(device.runUntil(() -> !device.screen().contains("ServerPanel"), 2));
		tapOn("[iconsetting_off]");
		await("ServerButton");
		device.run(1);
		tapOn("ServerButton");
		// The tap saves the server's address under "lastServer" at once, before the panel has
		// closed.
		assertEquals("127.0.0.1", Gdx.app.getPreferences("littlewaronline").getString("lastServer"));
		assertTrue(device.runUntil(() -> !device.screen().contains("ServerPanel"), 2));
		device.quit();
		// The restarted device must read the saved choice back and show the name inside the
		// ServerSelector.
		device = Device.start();
		assertTrue(device.runUntil(() -> game().getScreen() instanceof GameClient, 30));
		assertTrue(await(NAME).contains("ServerSelector"));
	}

	/** Whether every label naming the server, on the row and on the bar, has this colour. */
	private boolean allNamesIn (Color colour)
	{
		List<Label> names = new ArrayList<>();
		for (Stage stage : device.stages())
		{
			collect(stage.getRoot(), names);
		}
		names.removeIf(label -> !label.getText().toString().equals(NAME));
		// Exactly two labels must match, one per place, so a missing or duplicated label fails
		// even when the colour is right.
		return names.size() == 2 && names.stream().allMatch(label -> colour.equals(label.getStyle().fontColor));
	}

	/**
	 * Depth-first walk that adds every Label it meets, however deep inside nested Groups it sits.
	 */
	private static void collect (Actor actor, List<Label> labels)
	{
		if (actor instanceof Label)
		{
			labels.add((Label)actor);
		}
		if (actor instanceof Group)
		{
			for (Actor child : ((Group)actor).getChildren())
			{
				collect(child, labels);
			}
		}
	}
}
