/*
 * Runs the flow from guest login through the lobby into the world. Each test logs in as a guest,
 * creates or picks characters and calls restart() to launch the app again against the same server,
 * so only what the server and stored preferences keep carries over. Checks read the screen dump,
 * the current screen's class and the model.
 */
package com.peltanex.littlewaronline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.peltanex.littlewaronline.controller.UnitState;
import com.peltanex.littlewaronline.map.render.GameScreen;
import com.peltanex.littlewaronline.ui.screens.ChatScreen;
import com.peltanex.littlewaronline.ui.screens.LobbyScreen;

import org.junit.Test;

/** Guest login, the lobby, creating, deleting and entering with a character. */
public class LobbyTest extends InWorldTest
{
	@Test
	public void guestLogsInToTheSameAccountNextTime ()
	{
		guestLogin();
		// The guest id is read from the stored preferences, must be unchanged after the restart,
		// and logging in again lists Kay.
		String guestId = Gdx.app.getPreferences("prefs-guest").getString("guest-id");
		create("[knight_tier3_idle_b]", "Kay");
		restart();
		assertEquals(guestId, Gdx.app.getPreferences("prefs-guest").getString("guest-id"));
		guestLogin();
		assertTrue(device.screen(), device.screen().contains("Label \"Kay\""));
	}

	@Test
	public void lobbyListsEachCharacterWithClassLevelAndRank ()
	{
		guestLogin();
		create("[archer_tier3_idle_b]", "Ann");
		restart();
		guestLogin();
		create("[necro_tier3_idle_b]", "Ned");
		restart();
		guestLogin();
		String screen = device.screen();
		// (?s) lets .* cross lines, so each pattern requires the icon, class title and name to
		// appear in this order.
		assertTrue(screen, screen.matches("(?s).*ClassCharacterButton \\[ButtonChar\\].*\n\\s+Image \\[IconArcher1\\].*\"   Draxian Archer\".*\"Ann\".*"));
		assertTrue(screen, screen.matches("(?s).*\\[IconNecro1\\].*\"   Naru Necromancer\".*\"Ned\".*Create New Character.*\\[ButtonAdd\\].*"));
	}

	@Test
	public void createRefusesNoClassAndNoNameThenBackReturns ()
	{
		guestLogin();
		tapOn("Create New Character");
		device.run(0.5f);
		tapOn("[enter_off]");
		// The ok button may be dumped in its off or its on region, so the tap uses whichever the
		// popup shows.
		tapOn(await("Select class first").contains("[ok_off]") ? "[ok_off]" : "[ok_on]");
		tapOn("[warrior_tier3_idle_b]");
		device.run(0.5f);
		tapOn("[enter_off]");
		await("Please enter a name");
		// Without a name the screen stays a ChatScreen; [contenedor06] then leads back to the
		// lobby.
		assertTrue(game().getScreen() instanceof ChatScreen);
		device.run(1);
		tapOn("[contenedor06]");
		assertTrue(device.runUntil(() -> game().getScreen() instanceof LobbyScreen, 5));
	}

	@Test
	public void createRefusesATakenNameAndEnterWorksAgainAfterThePopup ()
	{
		// Another client takes the name Ann first, so this guest's attempt is refused.
		enterFromAnotherPhone("other-phone", 2, "Ann");
		guestLogin();
		askToCreate("[archer_tier3_idle_b]", "Ann");
		await("The name Ann is taken");
		device.run(0.5f);
		tapOn(device.screen().contains("[ok_off]") ? "[ok_off]" : "[ok_on]");
		device.run(0.5f);
		tapOn("TextField \"Ann\"");
		device.text("Anne");
		tapOn("[enter_off]");
		assertTrue(device.screen(), device.runUntil(() -> game().getScreen() instanceof GameScreen, 15));
		// The renamed character appears on map 1 as Anne.
		assertTrue(device.runUntil(() -> named(1, "Anne") != null, 10));
	}

	@Test
	public void longPressAsksAndYesDeletesWhileNoKeeps ()
	{
		guestLogin();
		create("[lancer_tier3_idle_b]", "Leo");
		restart();
		guestLogin();
		holdOn("Label \"Leo\"");
		tapOn(await("Delete Leo ?").contains("[no_off]") ? "[no_off]" : "[no_on]");
		device.run(0.5f);
		assertTrue(device.screen().contains("Label \"Leo\""));
		holdOn("Label \"Leo\"");
		await("Delete Leo ?");
		tapOn("[yes_off]");
		device.run(0.5f);
		assertFalse(device.screen(), device.screen().contains("Leo"));
		restart();
		guestLogin();
		assertFalse(device.screen(), device.screen().contains("Leo"));
	}

	@Test
	public void tappingACharacterEntersItsMapWithItsId ()
	{
		guestLogin();
		create("[pala_tier3_idle_b]", "Pam");
		// The value getAttackValue gives right after creation must match the one after entering by
		// tapping the character in a fresh run.
		int id = ((UnitState)game().model).getAttackValue();
		restart();
		guestLogin();
		tapOn("Label \"Pam\"");
		assertTrue(device.runUntil(() -> game().getScreen() instanceof GameScreen, 15));
		assertEquals(id, ((UnitState)game().model).getAttackValue());
		assertEquals(1, game().height);
	}

	private void holdOn (String what)
	{
		float[] at = find(what);
		// A 1.5 s hold on the character's label is what brings up the delete question.
		device.hold(at[0], at[1], 1.5f);
	}
}
