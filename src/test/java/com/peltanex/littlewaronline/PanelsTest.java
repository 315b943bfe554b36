/*
 * Tests that drive the HUD's panels by tapping image regions and labels on the device, then
 * waiting on screen text with await or runUntil. Most tests call ready first, so the character
 * stands in its map and the panel data has arrived before any tap. Others use the base class's
 * login steps instead, since they need the moment before the world opens or a phone without the
 * store service. Preferences, the billing singleton and the HTTP serverInfo endpoint are read
 * directly to check effects beyond the screen.
 */
package com.peltanex.littlewaronline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.anjlab.android.iab.v3.PurchaseInfo;
import com.anjlab.android.iab.v3.TransactionDetails;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.peltanex.littlewaronline.android.billing.BillingManager;
import com.peltanex.littlewaronline.core.PacketCodec;
import com.peltanex.littlewaronline.sonourus.music.MusicManagerMenuLogin;
import com.peltanex.littlewaronline.stubs.PlayStore;
import com.peltanex.littlewaronline.ui.core.GameClient;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

/** The HUD's panels (PvP, ranks, profession, onlines, options, daily reward, coin store, guest register). */
public class PanelsTest extends InWorldTest
{
	/** Enters the world and waits for the stand-in's panel data (the profession tab comes with it). */
	private void ready (String name)
	{
		// enterWorld also closes the daily reward panel, which would otherwise cover the HUD
		// buttons tapped later.
		enterWorld(name);
		// The profession tab appears only with the server's panel data, so waiting for it keeps
		// later panels from opening empty.
		await("[rightbox_06off]");
		device.run(0.5f);
	}

	/** How many lines of the screen hold what. */
	private int count (String what)
	{
		// The limit of -1 keeps trailing empty pieces, so pieces minus one is the number of
		// occurrences anywhere on the screen. For example, "aXbX" split on "X" gives a, b and an
		// empty piece: 3 - 1 = 2. Pattern.quote makes brackets and quotes match literally.
		return device.screen().split(java.util.regex.Pattern.quote(what), -1).length - 1;
	}

	@Test
	public void pvpPanelShowsTheRecordAndJoinsTheQueue ()
	{
		ready("Pia");
		tapOn("[rightbox_04off]");
		// A fresh character's 1vs1 record shows a rating of 1000.
		assertTrue(await("\"1vs1\"").contains("RATING\n1000\""));
		tapOn("\"1vs1\"");
		tapOn("[pvpjoinoff]");
		await("\"1v1: 1\"");
	}

	@Test
	public void rankListShowsEachCategory ()
	{
		ready("Ron");
		tapOn("[rightbox_05off]");
		await("RANK LIST");
		assertTrue(device.screen(), count("KillsCell") > 1 && device.screen().contains("Label \"Ron\""));
		tapOn("[goldon]");
		device.run(0.5f);
		assertTrue(device.screen(), device.runUntil(() -> count("GoldCell") > 1 && device.screen().contains("Label \"100\""), 5));
		tapOn("[arenaon]");
		device.run(0.5f);
		assertTrue(device.screen(), device.runUntil(() -> count("RatingCell") > 1 && device.screen().contains("Label \"1000\""), 5));
	}

	@Test
	public void professionPanelShowsLevelAndTiers ()
	{
		ready("Pro");
		tapOn("[rightbox_06off]");
		String screen = await("\"LVL 1/60\"");
		assertTrue(screen, screen.contains("Label \"Mining\"") && screen.contains("Label \"0 / 1\"") && screen.contains("[prof_mineral_tier1_normal]"));
	}

	@Test
	public void onlinePanelListsWhoIsInTheWorld ()
	{
		ready("Ona");
		tapOn("[onlineplayers_off]");
		assertTrue(await("\"Onlines: 1\"").contains("Label \"Ona\""));
	}

	@Test
	public void optionsAreKeptAndLogOutReturnsToTheLoginScreen () throws Exception
	{
		ready("Opt");
		// the login screen's music was stopped and released when the world was entered
		assertNull(field(MusicManagerMenuLogin.getInstance(), "currentMusic"));
		tapOn("[rightbox_01off]");
		await("\"Log Out\"");
		option("Music");
		option("Sounds");
		option("Chat Sounds");
		option("Outline");
		Preferences prefs = Gdx.app.getPreferences("littlewaronline");
		// Each read defaults to true, so a key that was never written fails the check; all four
		// toggles must have stored false.
		assertFalse(prefs.get().toString(), prefs.getBoolean("musicEnabled", true) || prefs.getBoolean("soundEnabled", true)
				|| prefs.getBoolean("chatSoundEnabled", true) || prefs.getBoolean("outlineEnabled", true));
		option("Interpolate");
		boolean interpolation = prefs.getBoolean("interpolationEnabled", false);
		option("Interpolate");
		// The second tap stores the opposite of what the first stored, so each tap flips the saved
		// value.
		assertEquals(!interpolation, prefs.getBoolean("interpolationEnabled", false));
		await("Please Reload the game");
		// Once the two messages have faded, a new one shows alone.
		device.run(3.5f);
		option("Interpolate");
		assertEquals(device.screen(), 1, count("Please Reload the game"));
		option("Log Out");
		assertTrue(device.screen(), device.runUntil(() -> game().getScreen() instanceof GameClient, 10));
		// The pause gives the server time to drop the closed session before serverInfo is read; an
		// online count of 0 shows the logout left no player.
		Thread.sleep(500);
		try (InputStream in = new URL("http://127.0.0.1:7778/serverInfo").openStream())
		{
			assertEquals("{\"online\":0}", new Scanner(in).nextLine());
		}
	}

	@Test
	public void dailyRewardShowsTheDaysAndClaimGivesTheDaysGold ()
	{
		// Each entry offers the reward until it is claimed.
		guestLogin();
		create("[knight_tier3_idle_b]", "Day");
		await("DAILY REWARD");
		// Seven ClaimBox rows, one for each day of the reward.
		assertEquals(device.screen(), 7, count("ClaimBox"));
		tapOn("[claimbottonoff]");
		tapOn("[rightbox_02off]");
		await("Label \"110\"");
	}

	@Test
	public void coinStoreWithoutPlayServiceSaysSo ()
	{
		// A phone without the store app.
		Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).removeService(PlayStore.SERVICE);
		ready("Coy");
		tapOn("[currenntcoins]");
		await("\"PC Store coming soon\"");
	}

	@Test
	public void coinStoreOffersTheProductsAndCreditsOnlyAPaidPurchase ()
	{
		ready("Cia");
		tapOn("[currenntcoins]");
		assertTrue(await("\"53 Coins\"").contains("\"$0.99 USD\""));
		tapOn("\"53 Coins\"");
		device.run(1);
		// Opening a product alone credits nothing; the count stays at x0.
		assertTrue(device.screen(), device.screen().contains("\"x0\""));
		// The store's success, which only a test's own call gives.
		BillingManager.getInstance(null).onProductPurchased("chest_02",
				new TransactionDetails(new PurchaseInfo("{\"productId\":\"chest_02\",\"purchaseToken\":\"paid-1\"}", "")));
		await("\"x 53\"");
	}

	@Test
	public void guestRegisterOpensTheLinkWithTheGuestId ()
	{
		ready("Gus");
		// The guest id saved at login must appear, encoded with PacketCodec.encode, in the page
		// the register button opens.
		String id = Gdx.app.getPreferences("prefs-guest").getString("guest-id");
		tapOn("[registeraccount_off]");
		device.run(0.5f);
		assertTrue(device.opened().toString(), device.runUntil(() -> device.opened().contains("https://register.example/?guestId=" + PacketCodec.encode(id)), 5));
	}
}
