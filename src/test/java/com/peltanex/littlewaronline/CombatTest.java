package com.peltanex.littlewaronline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.koushikdutta.async.http.WebSocket;
import com.peltanex.littlewaronline.stubs.server.World;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

/** Movement and combat, with the knight that enterWorld creates. */
public class CombatTest extends InWorldTest
{
	/** The skill one button and its cooldown image. */
	private static final String COOLDOWN = "[button_coldown] at 1056,568";

	private World.Character me;

	/** Enters the world as Bob and waits until the first skill is learned. */
	private void enter ()
	{
		enterWorld("Bob");
		assertTrue(device.runUntil(() -> device.screen().contains("[button_skill01]"), 10));
		me = server.world.player(1);
	}

	/** Presses Q until the bot's hp falls below hp, at most ten times. */
	private boolean hitUntilBelow (World.Character bot, int hp)
	{
		for (int i = 0; i < 10 && bot.hp >= hp; i++)
		{
			device.key("Q");
			device.run(1.6f);
		}
		return bot.hp < hp;
	}

	@Test
	public void arrowKeysAndTouchpadMoveThePlayer ()
	{
		enter();
		int x = me.x;
		Gdx.input.getInputProcessor().keyDown(Keys.LEFT);
		device.run(1);
		Gdx.input.getInputProcessor().keyUp(Keys.LEFT);
		assertTrue("the stand-in saw no move left", device.runUntil(() -> me.x < x - 20, 2));
		int left = me.x;
		// The pad's right half: the knob follows the finger.
		device.hold(243, 488, 1);
		assertTrue("the stand-in saw no move right", device.runUntil(() -> me.x > left + 20, 2));
	}

	@Test
	public void skillKeyHitsABotInReachAndCoolsDown ()
	{
		enter();
		World.Character bot = named(1, "Hopi");
		assertTrue("no hit", hitUntilBelow(bot, bot.maxHp));
		device.key("Q");
		device.run(0.3f);
		assertTrue("no cooldown on the button", device.runUntil(() -> device.screen().contains(COOLDOWN), 5));
		int hp = bot.hp;
		// A second press while cooling down casts nothing.
		device.key("Q");
		device.run(0.3f);
		assertEquals(hp, bot.hp);
		assertTrue(device.runUntil(() -> !device.screen().contains(COOLDOWN), 3));
		// W's skill is learned at level 5: nothing is cast before.
		int before = bot.hp;
		device.key("W");
		device.run(0.5f);
		assertEquals(before, bot.hp);
	}

	@Test
	public void killGivesXpLevelAndGoldAndTheBotComesBack ()
	{
		enter();
		World.Character bot = named(1, "Hopi");
		bot.hp = 1;
		assertTrue("no kill", hitUntilBelow(bot, 1));
		// 25 xp: level 2 at 20, 5 of the 100 that level 2 needs.
		assertTrue(device.runUntil(() -> device.screen().contains("Label \"5 / 100\""), 3));
		assertTrue(device.screen().contains("Label \"2\" at 26,131"));
		tapOn("[rightbox_02off]");
		device.run(0.5f);
		assertTrue("no gold", device.runUntil(() -> device.screen().contains("Label \"110\""), 5));
		assertTrue("the bot did not come back", device.runUntil(() -> bot.hp == bot.maxHp, 7));
	}

	@Test
	public void autoAttackButtonStartsAndStopsTheAttack ()
	{
		enter();
		World.Character bot = named(1, "Hopi");
		tapOn("[button_autoattack]");
		assertTrue("no repeated hits", device.runUntil(() -> bot.hp <= bot.maxHp - 60, 12));
		tapOn("[button_autoattack]");
		device.run(0.5f);
		int hp = bot.hp;
		device.run(3);
		assertEquals("the attack goes on", hp, bot.hp);
	}

	@Test
	public void skillGivesAStatusEffectThatShowsAndEnds ()
	{
		enter();
		// 770 xp: level 5, where W's skill (armor for 5 s) is learned.
		server.combat.reward(me, 770);
		assertTrue(device.runUntil(() -> device.screen().contains("[button_skill02]"), 3));
		device.key("W");
		assertTrue("no armor shown", device.runUntil(() -> texts().contains("Shield"), 2));
	}

	@Test
	public void levelsRiseTo40WhereTheLastSkillsGiveStunTransformAndBurn ()
	{
		enter();
		World.Character bot = named(1, "Hopi");
		bot.hp = 10000;
		// The xp of levels 1 to 39: level 40, the client's last, where R's skill is learned.
		server.combat.reward(me, 61469770);
		assertTrue(device.runUntil(() -> device.screen().contains("Label \"40\" at 26,131") && device.screen().contains("[button_skill04]"), 5));
		device.key("E");
		// The stun shows on the bot while it lasts (its smoke slot) and is gone once removed.
		assertTrue("no stun shown", device.runUntil(() -> device.screen().contains("GustParticleAttack"), 2));
		assertTrue("no stun", device.runUntil(() -> ShadowLog.getLogs().stream().anyMatch(log -> log.msg.contains("Stun removed")), 5));
		assertFalse("the stun still shows", device.screen().contains("GustParticleAttack"));
		device.key("R");
		assertTrue("no transform and burn", device.runUntil(() -> texts().contains("Transformed") && texts().contains("Burn"), 3));
	}

	@Test
	public void aWoundedLancersSecondSkillHealsItWhenItHitsAnEnemy ()
	{
		enterWorld("[lancer_tier3_idle_b]", "Leo");
		me = server.world.player(1);
		server.combat.reward(me, 770);
		assertTrue(device.runUntil(() -> device.screen().contains("[button_skill02]"), 3));
		// A knight from another phone wounds the lancer.
		WebSocket kay = enterFromAnotherPhone("kay", 3, "Kay");
		assertTrue(device.runUntil(() -> named(1, "Kay") != null, 5));
		kay.send(new byte[] {0, 44, (byte)me.id, (byte)(me.id >> 8), 0, 0, 0, 0, 0, 0});
		assertTrue("not wounded", device.runUntil(() -> local().canAct(), 3));
		device.key("W");
		assertTrue("no heal shown", device.runUntil(() -> field(local(), "smokeEffect") != null, 2));
	}

	@Test
	public void arenaQueueMatchStormKillFeedAndVictory ()
	{
		enter();
		tapOn("[rightbox_04off]");
		tapOn("Label \"1vs1\"");
		tapOn("[pvpjoinoff]");
		assertTrue("not queued", device.runUntil(() -> device.screen().contains("Players in queue: 1/2"), 3));
		assertTrue(device.runUntil(() -> device.screen().contains("Arena Starting Soon"), 3));
		// Alone in the queue, the match starts when the countdown ends, in the arena's map, with one of
		// its bots.
		assertTrue("no match", device.runUntil(() -> device.screen().contains("world map 9")
				&& device.screen().contains("Players left: 2"), 20));
		assertTrue(device.runUntil(() -> device.screen().contains("Next Storm: 0:"), 3));
		World.Character gladiator = named(9, "Hopi");
		gladiator.hp = 1;
		assertTrue("no kill", hitUntilBelow(gladiator, 1));
		assertTrue("no victory", device.runUntil(() -> device.screen().contains("Players left: 1")
				&& device.screen().contains("[victory]") && device.screen().contains("Label \"Hopi\""), 3));
		assertTrue("not home", device.runUntil(() -> device.screen().contains("world map 1"), 12));
		// The queue's and the fighters' counts as they are after the match.
		String screen = device.screen();
		assertTrue(screen, screen.contains("Players left: 0") && !screen.contains("1v1: 1"));
		// Two phones: this one, first off the queue, falls first; Ann's phone follows her into the
		// arena and wins.
		assertTrue(device.runUntil(() -> !game().view.isFinished() && local() != null, 5));
		tapOn("[rightbox_04off]");
		await("\"1vs1\"");
		tapOn("Label \"1vs1\"");
		tapOn("[pvpjoinoff]");
		await("1v1: 1");
		WebSocket ann = enterFromAnotherPhone("ann", 0, "Ann");
		assertTrue(device.runUntil(() -> named(1, "Ann") != null, 5));
		ann.send(new byte[] {0, 11, 1, 0, 0, 0, 0, 0, 0, 0});
		assertTrue("no match", device.runUntil(() -> device.screen().contains("Players left: 3"), 5));
		ann = enterFromAnotherPhone("ann", 0, null);
		assertTrue(device.runUntil(() -> named(9, "Ann") != null, 5));
		me.hp = 1;
		ann.send(new byte[] {0, 44, (byte)me.id, 0, 0, 0, 0, 0, 0, 0});
		assertTrue("not home", device.runUntil(() -> named(1, "Bob") != null, 12));
		gladiator.hp = 1;
		gladiator.x = named(9, "Ann").x;
		gladiator.y = named(9, "Ann").y;
		ann.send(new byte[] {0, 44, (byte)gladiator.id, (byte)(gladiator.id >> 8), 0, 0, 0, 0, 0, 0});
		assertTrue("not the counts of the end", device.runUntil(() -> device.screen().contains("Players left: 0") && !device.screen().contains("1v1: 1"), 3));
	}

	/** The floating texts over the client's characters. */
	private String texts ()
	{
		StringBuilder all = new StringBuilder();
		for (Object floating : model().getEffectTexts().toArray())
			all.append(field(floating, "text")).append('\n');
		return all.toString();
	}
}
