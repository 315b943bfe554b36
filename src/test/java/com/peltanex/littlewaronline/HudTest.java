/*
 * Checks the world HUD through the device's screen dump. It checks that parts are present by their
 * regions and labels, that panels open and close by comparing the set of first-level actors, and
 * that values such as points and xp are right by regular expressions over consecutive dump lines.
 * reenterAtLevel changes the level on the server and sends the player through the map handshake
 * again.
 */
package com.peltanex.littlewaronline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.Stage;
import com.peltanex.littlewaronline.stubs.server.World;

import org.junit.Test;

/**
 * The world's HUD: its build, the side menu and its panels, the stats panel, the minimap, the
 * information lines and popups, the skill bar.
 */
public class HudTest extends InWorldTest
{
	/** The side menu's stats tab (its first, which shows another picture while points are left) and inventory tab. */
	private static final String STATS = "MenuTabButton [", INVENTORY = "[rightbox_02";

	/** The stand-in's player named name, given level, sent through the map handshake again as after a teleport. */
	private void reenterAtLevel (String name, int level)
	{
		assertTrue(device.runUntil(() -> named(1, name) != null, 10));
		World.Character player = named(1, name);
		player.level = level;
		// Teleporting into the same map makes the client enter it again and take the changed
		// level.
		server.world.teleport(player, player.map);
		assertTrue(device.runUntil(() -> named(1, name) != null, 10));
		// Two seconds of frames let the HUD rebuild before the daily reward is checked.
		device.run(2);
		closeDailyReward();
	}

	/** The screen's line that holds what and the lines under it, which are indented more. */
	private String[] block (String what)
	{
		String[] lines = device.screen().split("\n");
		int at = 0;
		// With no matching line this runs past the end of the array and throws.
		while (!lines[at].contains(what))
			at++;
		// indent is the number of leading spaces, taken as where the trimmed text starts. For
		// example, "  MinimapWidget at ..." gives 2, so following lines indented 4 or more join
		// the block and the next line at 2 ends it.
		int end = at + 1, indent = lines[at].indexOf(lines[at].trim());
		while (end < lines.length && lines[end].indexOf(lines[end].trim()) > indent)
			end++;
		return java.util.Arrays.copyOfRange(lines, at, end);
	}

	/** What the screen's actors of the first two levels show, without where: the open panels and the rest of the HUD. */
	private java.util.Set<String> panels ()
	{
		java.util.Set<String> shown = new java.util.TreeSet<>();
		for (String line : device.screen().split("\n"))
			if (line.matches(" {2,4}\\S.* at .*") && !line.contains("MenuTabButton"))
				shown.add(line.substring(0, line.lastIndexOf(" at ")));
		return shown;
	}

	@Test
	public void enteringBuildsTheWholeHud ()
	{
		enterWorld("Hud");
		device.run(1);
		String screen = device.screen();
		for (String part : new String[] {"[barlife]", "[portrait]", "Label \"Hud\"", "Label \"1\"", "Label \"0 / 20\"", "SideMenuLayout", "MenuTabButton",
			"MinimapWidget", "Touchpad", "[button_skill01]", "[button_autoattack]", "TextField \"\"", "[currenntcoins]"})
			assertTrue(part + "\n" + screen, screen.contains(part));
		assertFalse("no panel is open\n" + screen, screen.contains("SET INFORMATION") || screen.contains("[stats01]") || screen.contains("[inventory]"));
	}

	@Test
	public void sideButtonsOpenAndCloseTheirPanelsAndEscapeClosesAll ()
	{
		enterWorld("Hud");
		device.run(1);
		java.util.Set<String> shown = panels();
		for (String tab : new String[] {STATS, INVENTORY, "[rightbox_04", "[rightbox_05", "[rightbox_01", "[rightbox_06"})
		{
			tapOn(tab);
			device.run(0.5f);
			// The set must change after the first tap and be back to the original after the
			// second, which also catches a panel that leaves something behind.
			assertTrue(tab + " opens nothing\n" + device.screen(), device.runUntil(() -> !shown.equals(panels()), 5));
			tapOn(tab);
			device.run(0.5f);
			assertTrue(tab + " closes\n" + device.screen(), device.runUntil(() -> shown.equals(panels()), 5));
		}
		// The stats panel's own close button toggles it as the tab does.
		tapOn(STATS);
		// Whichever of the close button's two pictures is shown gets tapped.
		tapOn(await("[stats01]").contains("[canceloff]") ? "[canceloff]" : "[cancelon]");
		device.run(0.5f);
		assertTrue(device.screen(), device.runUntil(() -> shown.equals(panels()), 5));
		tapOn(STATS);
		tapOn(INVENTORY);
		await("INVENTORY");
		// Two panels are open, and one Escape must close both.
		device.key("ESCAPE");
		String screen = device.screen();
		assertFalse(screen, screen.contains("[stats01]") || screen.contains("INVENTORY") || screen.contains("SET INFORMATION"));
	}

	@Test
	public void statsPanelShowsTheStandInsStatsAndARaiseSpendsAPoint ()
	{
		enterWorld("Hud");
		tapOn(STATS);
		await("5 PTS");
		String screen = device.screen();
		// (?s) lets .* cross lines; the line after the "Vitality" label must be a label reading "0
		// (+n)" for any n.
		assertTrue(screen, screen.matches("(?s).*\"Vitality\"[^\n]*\n\\s+Label \"0 \\(\\+\\d+\\)\".*"));
		// The third raise button is vitality's.
		device.tap(find("Label \"Vitality\"")[0] + 130, find("Label \"Vitality\"")[1]);
		// Spending one point takes 5 PTS down to 4 and vitality from 0 to 1.
		screen = await("4 PTS");
		assertTrue(screen, screen.matches("(?s).*\"Vitality\"[^\n]*\n\\s+Label \"1 \\(\\+\\d+\\)\".*"));
	}

	@Test
	public void aLevelUpBringsItsPointsAndTheXpToTheNextLevelToTheStatsPanel ()
	{
		enterWorld("Hud");
		tapOn(STATS);
		await("5 PTS");
		// 25 xp: level 2, 5 of the 100 that it needs.
		server.combat.reward(named(1, "Hud"), 25);
		// The level up from 1 to 2 brings 5 points, 5 to 10, and XPtoNext reads 95, the 100 needed
		// minus the 5 already earned.
		String screen = await("10 PTS");
		assertTrue(screen, screen.matches("(?s).*\"XPtoNext\"[^\n]*\n\\s+Label \"95\".*"));
	}

	@Test
	public void minimapShowsThePlayerAndItsNeighboursAndFollows ()
	{
		enterWorld("Hud");
		device.run(2);
		String[] before = block("MinimapWidget");
		// The pool (the map's picture), then the icons: the player first, at the middle.
		assertTrue(String.join("\n", before), before.length >= 8 && before[4].contains("Image [minimap]"));
		// Holding the pad moves the player; the test then expects the player's icon line to stay
		// unchanged while the picture's centre moves left.
		device.hold(263, 488, 1.5f);
		device.run(0.5f);
		String[] after = block("MinimapWidget");
		assertEquals(before[4], after[4]);
		assertTrue(before[3] + "\n" + after[3], centre(after[3])[0] < centre(before[3])[0]);
		// The picture is the map's whatever the level: map 2 at level 4.
		World.Character player = named(1, "Hud");
		player.level = 4;
		// The player enters map 2, so the minimap picture must be map 2's region.
		server.world.teleport(player, 2);
		assertTrue(device.runUntil(() -> named(2, "Hud") != null && local() != null, 15));
		device.run(1);
		assertTrue(String.join("\n", block("MinimapWidget")), block("MinimapWidget")[3].contains("[aiorum02-A-A]"));
	}

	@Test
	public void informationLinesAndTheLevel20PopupShowOnceAndClose ()
	{
		enterWorld("Hud");
		device.run(1);
		tapOn("[rightbox_01");
		await("Interpolate");
		float[] label = find("Label \"Interpolate\"");
		// The tap lands 182 to the right of the Interpolate label, on that row's option button,
		// and the change shows a notice.
		device.tap(label[0] + 182, label[1]);
		await("Please Reload the game");
		assertTrue("the line fades", device.runUntil(() -> !device.screen().contains("Please Reload the game"), 5));
		tapOn("[rightbox_01");
		reenterAtLevel("Hud", 20);
		tapOn(await("reached level 20").contains("[ok_off]") ? "[ok_off]" : "[ok_on]");
		device.run(0.5f);
		assertFalse(device.screen().contains("reached level 20"));
		reenterAtLevel("Hud", 20);
		// Re-entering at level 20 a second time shows no popup, so it appears only once.
		assertFalse("once only", device.screen().contains("reached level 20"));
	}

	@Test
	public void longPressOnASkillShowsItsInfoWhilePressedAndSkillsUnlockByLevel ()
	{
		enterWorld("Hud");
		device.run(0.5f);
		String screen = device.screen();
		// At level 1, the slots after the first show the locks for levels 5, 20 and 40.
		assertTrue(screen, screen.contains("[button_skill01]") && screen.contains("[button_lock5]") && screen.contains("[button_lock20]"));
		float[] second = find("[button_lock5]");
		Stage stage = device.stages().get(0);
		// touchDown and touchUp are sent straight to the first stage, and the dump is taken during
		// the 1.5 s hold, before the release.
		stage.touchDown((int)second[0], (int)second[1], 0, 0);
		device.run(1.5f);
		screen = device.screen();
		stage.touchUp((int)second[0], (int)second[1], 0, 0);
		device.run(0.2f);
		assertTrue(screen, screen.contains("Label \"Berserker:"));
		assertFalse(device.screen().contains("Berserker:"));
		reenterAtLevel("Hud", 20);
		screen = device.screen();
		// At level 20, skills 2 and 3 are unlocked and the fourth slot keeps the level 40 lock.
		assertTrue(screen, screen.contains("[button_skill02]") && screen.contains("[button_skill03]") && screen.contains("[button_lock40]"));
	}
}
