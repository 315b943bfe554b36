/*
 * Turns network records into game characters. createPlayer builds either the local player or a
 * remote Player from a QuadRecord, and createBot maps an ExtendedRecord's flags value to one bot
 * or NPC class. Both first build a parameters object from the record, the character's animations,
 * and the bar, shadow and font assets held by AnimationCache and GameFonts. They then construct
 * the chosen class, initialize it from level and rank, and attach an interpolator. The single
 * lazily created instance holds the interpolation mode, which setInterpolationMode derives from
 * stored preferences; it is read each time a character is created, so it must be set before
 * creation to affect that character.
 */
package com.peltanex.littlewaronline.model.characters;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import box2dLight.RayHandler;
import com.peltanex.littlewaronline.animation.AnimationFactory;
import com.peltanex.littlewaronline.animation.CharacterAnimations;
import com.peltanex.littlewaronline.animation2.AnimationCache;
import com.peltanex.littlewaronline.animation2.GameFonts;
import com.peltanex.littlewaronline.connection.ExtendedRecord;
import com.peltanex.littlewaronline.connection.QuadRecord;
import com.peltanex.littlewaronline.model.characters.interpolation.Interpolator;
import com.peltanex.littlewaronline.model.characters.interpolation.QueueInterpolator;
import com.peltanex.littlewaronline.model.characters.interpolation.ReplaceInterpolator;
import com.peltanex.littlewaronline.model.characters.interpolation.StaticInterpolator;
import com.peltanex.littlewaronline.model.characters.bots.BotAggressiveGorilla;
import com.peltanex.littlewaronline.model.characters.bots.BotBarrel;
import com.peltanex.littlewaronline.model.characters.bots.BotBlackScarab;
import com.peltanex.littlewaronline.model.characters.bots.BotBlueBear;
import com.peltanex.littlewaronline.model.characters.bots.BotBulbfish;
import com.peltanex.littlewaronline.model.characters.bots.BotCannibalFighter;
import com.peltanex.littlewaronline.model.characters.bots.BotCannibalRanger;
import com.peltanex.littlewaronline.model.characters.bots.BotCannibalShaman;
import com.peltanex.littlewaronline.model.characters.bots.BotCarnivorousPlant;
import com.peltanex.littlewaronline.model.characters.bots.BotCuepi;
import com.peltanex.littlewaronline.model.characters.bots.BotDemoniacArcher;
import com.peltanex.littlewaronline.model.characters.bots.BotDemoniacArcherTier2;
import com.peltanex.littlewaronline.model.characters.bots.BotDemoniacPitlord;
import com.peltanex.littlewaronline.model.characters.bots.BotDemoniacWarrior;
import com.peltanex.littlewaronline.model.characters.bots.BotDemoniacWarriorTier2;
import com.peltanex.littlewaronline.model.characters.bots.BotEvilmush;
import com.peltanex.littlewaronline.model.characters.bots.BotFlyZika;
import com.peltanex.littlewaronline.model.characters.bots.BotFrozenGolem;
import com.peltanex.littlewaronline.model.characters.bots.BotFuryTiger;
import com.peltanex.littlewaronline.model.characters.bots.BotGoblin;
import com.peltanex.littlewaronline.model.characters.bots.BotGoblinTier2;
import com.peltanex.littlewaronline.model.characters.bots.BotGorilla;
import com.peltanex.littlewaronline.model.characters.bots.BotHairySpider;
import com.peltanex.littlewaronline.model.characters.bots.BotHopi;
import com.peltanex.littlewaronline.model.characters.bots.BotIceMush;
import com.peltanex.littlewaronline.model.characters.bots.BotKingHopi;
import com.peltanex.littlewaronline.model.characters.bots.BotMagicmush;
import com.peltanex.littlewaronline.model.characters.bots.BotMinotaur;
import com.peltanex.littlewaronline.model.characters.bots.BotOrcArcher;
import com.peltanex.littlewaronline.model.characters.bots.BotOrcMage;
import com.peltanex.littlewaronline.model.characters.bots.BotOrcWarrior;
import com.peltanex.littlewaronline.model.characters.bots.BotParameters;
import com.peltanex.littlewaronline.model.characters.bots.BotQuilter;
import com.peltanex.littlewaronline.model.characters.bots.BotQuilterTier2;
import com.peltanex.littlewaronline.model.characters.bots.BotQuiltor;
import com.peltanex.littlewaronline.model.characters.bots.BotRockworm;
import com.peltanex.littlewaronline.model.characters.bots.BotSnake;
import com.peltanex.littlewaronline.model.characters.bots.BotSpider;
import com.peltanex.littlewaronline.model.characters.bots.BotTreant;
import com.peltanex.littlewaronline.model.characters.bots.BotTreantTier2;
import com.peltanex.littlewaronline.model.characters.bots.BotTreantTier3;
import com.peltanex.littlewaronline.model.characters.bots.BotVenesa;
import com.peltanex.littlewaronline.model.characters.bots.BotYeti;
import com.peltanex.littlewaronline.model.characters.bots.LancerOrbe;
import com.peltanex.littlewaronline.model.characters.bots.NecroSlaveHealer;
import com.peltanex.littlewaronline.model.characters.bots.NecroSlaveMelee;
import com.peltanex.littlewaronline.model.characters.bots.NecroSlaveRange;
import com.peltanex.littlewaronline.model.characters.bots.Npc;
import com.peltanex.littlewaronline.model.characters.bots.NpcCitizen;
import com.peltanex.littlewaronline.model.characters.bots.NpcCouncilor;
import com.peltanex.littlewaronline.model.characters.bots.NpcDraxianBank;
import com.peltanex.littlewaronline.model.characters.bots.NpcDraxianBlackArcher;
import com.peltanex.littlewaronline.model.characters.bots.NpcDraxianElementalismMixer;
import com.peltanex.littlewaronline.model.characters.bots.NpcDraxianEnchanter;
import com.peltanex.littlewaronline.model.characters.bots.NpcDraxianGuard2;
import com.peltanex.littlewaronline.model.characters.bots.NpcDraxianJewerlyMixer;
import com.peltanex.littlewaronline.model.characters.bots.NpcDraxianKhael;
import com.peltanex.littlewaronline.model.characters.bots.NpcDraxianKing;
import com.peltanex.littlewaronline.model.characters.bots.NpcDraxianMiningMixer;
import com.peltanex.littlewaronline.model.characters.bots.NpcDraxianResetStats;
import com.peltanex.littlewaronline.model.characters.bots.NpcDraxianShopGamble;
import com.peltanex.littlewaronline.model.characters.bots.NpcDraxianShopMagic;
import com.peltanex.littlewaronline.model.characters.bots.NpcDraxianShopPet;
import com.peltanex.littlewaronline.model.characters.bots.NpcDraxianShopRare;
import com.peltanex.littlewaronline.model.characters.bots.NpcGuard;
import com.peltanex.littlewaronline.model.characters.bots.NpcGuard2;
import com.peltanex.littlewaronline.model.characters.bots.NpcGuide;
import com.peltanex.littlewaronline.model.characters.bots.NpcNaruBank;
import com.peltanex.littlewaronline.model.characters.bots.NpcNaruBlackArcher;
import com.peltanex.littlewaronline.model.characters.bots.NpcNaruElementalismMixer;
import com.peltanex.littlewaronline.model.characters.bots.NpcNaruEnchanter;
import com.peltanex.littlewaronline.model.characters.bots.NpcNaruGuard;
import com.peltanex.littlewaronline.model.characters.bots.NpcNaruGuard2;
import com.peltanex.littlewaronline.model.characters.bots.NpcNaruJewerlyMixer;
import com.peltanex.littlewaronline.model.characters.bots.NpcNaruKhael;
import com.peltanex.littlewaronline.model.characters.bots.NpcNaruKing;
import com.peltanex.littlewaronline.model.characters.bots.NpcNaruMiningMixer;
import com.peltanex.littlewaronline.model.characters.bots.NpcNaruResetStats;
import com.peltanex.littlewaronline.model.characters.bots.NpcNaruShopGamble;
import com.peltanex.littlewaronline.model.characters.bots.NpcNaruShopMagic;
import com.peltanex.littlewaronline.model.characters.bots.NpcNaruShopPet;
import com.peltanex.littlewaronline.model.characters.bots.NpcNaruShopRare;
import com.peltanex.littlewaronline.model.characters.bots.NpcPrestige;
import com.peltanex.littlewaronline.model.characters.bots.NpcTabBank;
import com.peltanex.littlewaronline.model.characters.players.Player;
import com.peltanex.littlewaronline.model.characters.players.PlayerArcherLocal;
import com.peltanex.littlewaronline.model.characters.players.PlayerKnightLocal;
import com.peltanex.littlewaronline.model.characters.players.PlayerLancerLocal;
import com.peltanex.littlewaronline.model.characters.players.PlayerLocal;
import com.peltanex.littlewaronline.model.characters.players.PlayerNecromancerLocal;
import com.peltanex.littlewaronline.model.characters.players.PlayerPaladinLocal;
import com.peltanex.littlewaronline.model.characters.players.PlayerParameters;
import com.peltanex.littlewaronline.model.characters.players.PlayerWarriorLocal;
import com.peltanex.littlewaronline.util.GameUtils;
import com.peltanex.littlewaronline.util.GameLog;
import com.peltanex.littlewaronline.util.ObjectCallback;

import java.util.ArrayList;

/**
 * Final with a private constructor, so the only instance is the one getInstance hands out.
 */
public final class CharacterFactory {
	/**
	 * Null until the first getInstance call, then fixed for the life of the program.
	 */
	private static CharacterFactory instance;
	/**
	 * Starts at 0 until setInterpolationMode runs. A stored preference gives 1 or 2; otherwise the
	 * caller's argument is kept as is, e.g. -1 from resetInterpolationMode. Any value other than 1
	 * or 2 makes createInterpolator return null and gives remote players a null behavior.
	 */
	private int interpolationMode;

	/**
	 * Creates the instance on the first call and returns that same object afterwards, so a mode
	 * set through one caller is seen by every other caller.
	 */
	public static CharacterFactory getInstance()
	{
		if (CharacterFactory.instance == null)
			CharacterFactory.instance = new CharacterFactory();
		return CharacterFactory.instance;
	}

	/**
	 * Private, so getInstance is the only way to obtain a factory; construction only writes a log
	 * line.
	 */
	private CharacterFactory()
	{
		GameLog.getInstance().log("Instanciating character factory");
	}

	/**
	 *	Create a new player character.
	 *  If the record belongs to the local player, a local player of its class is instantiated,
	 *  otherwise a remote player.
	 *
	 * @param	players
	 *			List the remote player is added to
	 *
	 * @param	listener
	 *			Callback run with a remote player by its registration task
	 * @param	record
	 *			Record containing the player infos
	 *
	 * @param	slot
	 *			Owner id of the local player
	 *
	 * @param	battleContext
	 *			Battle context attached to the local player
	 *
	 * @param	mapId
	 *			Map ID
	 *
	 * @param	listener2
	 *			Callback called with the local player once it is created
	 * @return player
	 *			The created character
	 */
	public final CharacterBase createPlayer(final ArrayList players, final ObjectCallback listener, final QuadRecord record, final int slot, final RayHandler battleContext, final int mapId, final ObjectCallback listener2) throws Exception
	{
		// Animations are chosen from the record's flags and slotB; the same flags value picks the
		// local player class below.
		final CharacterAnimations animations = AnimationFactory.forCharacter(record.flags, record.slotB);
		// Unlike the bot parameters, this passes one extra region, found in npcAnimations by slotD
		// and cast to TextureRegion. The health, friendly, shield, shadow and font assets are the
		// same ones createBot uses.
		final PlayerParameters parameters = new PlayerParameters(record, animations, AnimationCache.getInstance().healthbar02Region, AnimationCache.getInstance().healthbar01Region, AnimationCache.getInstance().friendly02Region, AnimationCache.getInstance().friendly01Region, AnimationCache.getInstance().shieldbar02Region, AnimationCache.getInstance().shieldbar01Region, AnimationCache.getInstance().shadowRegion, GameFonts.getInstance().plainFont, (TextureRegion) AnimationCache.getInstance().npcAnimations.get(record.slotD));
		// Only the record whose kind equals slot becomes a local player; every other record
		// becomes a remote Player. listener2 is called only for the local player. listener is
		// reached only through the remote player's registration task.
		if (record.kind == slot) {
			PlayerLocal player;
			// flags 0 to 5 each select one local class. This chain runs only after animations and
			// parameters are already built.
			if (record.flags == 0) {
				player = new PlayerWarriorLocal(parameters);
			}
			else if (record.flags == 1) {
				player = new PlayerNecromancerLocal(parameters);
			}
			else if (record.flags == 2) {
				player = new PlayerLancerLocal(parameters);
			}
			else if (record.flags == 3) {
				player = new PlayerKnightLocal(parameters);
			}
			else if (record.flags == 4) {
				player = new PlayerPaladinLocal(parameters);
			}
			else {
				if (record.flags != 5) {
					// Reached for any other flags value, e.g. 6 or -1. No player is created,
					// listener2 is not called and no list is changed.
					throw new Exception("Player Class not found");
				}
				player = new PlayerArcherLocal(parameters);
			}
			// initialize gets the tile coordinates cast to int, while spellPoints and fame keep the
			// record values as they are.
			player.initialize((int)record.level, (int)record.rank);
			player.spellPoints = record.level;
			player.fame = record.rank;
			// The map id is stored first and then passed to setBonus, with the battle context
			// attached in between. listener2 runs last, so it receives the player after every
			// setup step.
			player.setMapId(mapId);
			player.attach(battleContext);
			player.setBonus(mapId);
			// The local player always gets a StaticInterpolator, whatever interpolationMode holds.
			player.setBehavior(new StaticInterpolator());
			listener2.accept(player);
			// The local player is returned but, unlike a remote one, is never added to players.
			return player;
		}
		else {
			final Player player2 = new Player(parameters);
			player2.initialize((int)record.level, (int)record.rank);
			// Mode 1 gives a QueueInterpolator and mode 2 a StaticInterpolator. Any other mode,
			// including the initial 0 and the -1 from resetInterpolationMode, leaves the behavior
			// null.
			player2.setBehavior((this.interpolationMode == 1) ? new QueueInterpolator() : ((this.interpolationMode == 2) ? new StaticInterpolator() : null));
			// listener is wrapped in the registration task, so it gets this player only when that
			// task is run, not during this call.
			player2.setCallback(new PlayerRegistrationTask(this, listener, player2));
			players.add(player2);
			return player2;
		}
	}

	/**
	 * Builds one bot or NPC from an ExtendedRecord, with flags picking the class in the chain
	 * below; a flags value with no branch throws. Only for flags accepted by GameUtils.isGameKey
	 * is the character also added to npcs and given a death callback. deaths and listener are used
	 * only by those callbacks.
	 */
	public final CharacterBase createBot(final ArrayList npcs, final ArrayList deaths, final ObjectCallback listener, final ExtendedRecord record) throws Exception
	{
		// Animations come from forNpc with flags and group, and BotParameters gets no extra
		// region, unlike PlayerParameters.
		final CharacterAnimations animations = AnimationFactory.forNpc(record.flags, record.group);
		final BotParameters parameters = new BotParameters(record, animations, AnimationCache.getInstance().healthbar02Region, AnimationCache.getInstance().healthbar01Region, AnimationCache.getInstance().friendly02Region, AnimationCache.getInstance().friendly01Region, AnimationCache.getInstance().shieldbar02Region, AnimationCache.getInstance().shieldbar01Region, AnimationCache.getInstance().shadowRegion, GameFonts.getInstance().plainFont);
		CharacterBase bot;
		// Each branch tests one value or a range that no other branch tests, so the order of the
		// tests does not change the result. Several values share a class: 14 to 19 give
		// NpcCitizen, 67 and 112 to 123 give BotBarrel, 100 to 105 give NpcDraxianShopPet and 106
		// to 111 give NpcNaruShopPet. The pairs 124/125, 126/127 and 128/129 give NpcPrestige,
		// NpcGuide and NpcTabBank.
		if (record.flags == 26) {
			bot = new BotTreant(parameters);
		}
		else if (record.flags == 8) {
			bot = new NecroSlaveMelee(parameters);
		}
		else if (record.flags == 9) {
			bot = new NecroSlaveRange(parameters);
		}
		else if (record.flags == 10) {
			bot = new NecroSlaveHealer(parameters);
		}
		else if (record.flags == 11) {
			bot = new LancerOrbe(parameters);
		}
		else if (record.flags == 35) {
			bot = new BotTreantTier2(parameters);
		}
		else if (record.flags == 21) {
			bot = new NpcGuard(parameters);
		}
		else if (record.flags == 22) {
			bot = new NpcGuard2(parameters);
		}
		else if (record.flags == 29) {
			bot = new BotCuepi(parameters);
		}
		else if (record.flags == 32) {
			bot = new BotEvilmush(parameters);
		}
		else if (record.flags == 34) {
			bot = new BotBulbfish(parameters);
		}
		else if (record.flags == 28) {
			bot = new BotHopi(parameters);
		}
		else if (record.flags == 31) {
			bot = new BotMagicmush(parameters);
		}
		else if (record.flags == 27) {
			bot = new BotQuilter(parameters);
		}
		else if (record.flags == 36) {
			bot = new BotQuilterTier2(parameters);
		}
		else if (record.flags == 20) {
			bot = new NpcCouncilor(parameters);
		}
		else if (record.flags == 24) {
			bot = new NpcNaruGuard(parameters);
		}
		else if (record.flags == 23) {
			bot = new NpcDraxianGuard2(parameters);
		}
		else if (record.flags == 25) {
			bot = new NpcNaruGuard2(parameters);
		}
		else if (record.flags == 14) {
			bot = new NpcCitizen(parameters);
		}
		else if (record.flags == 15) {
			bot = new NpcCitizen(parameters);
		}
		else if (record.flags == 16) {
			bot = new NpcCitizen(parameters);
		}
		else if (record.flags == 17) {
			bot = new NpcCitizen(parameters);
		}
		else if (record.flags == 18) {
			bot = new NpcCitizen(parameters);
		}
		else if (record.flags == 19) {
			bot = new NpcCitizen(parameters);
		}
		else if (record.flags == 33) {
			bot = new BotGoblin(parameters);
		}
		else if (record.flags == 37) {
			bot = new BotMinotaur(parameters);
		}
		else if (record.flags == 39) {
			bot = new BotDemoniacWarrior(parameters);
		}
		else if (record.flags == 40) {
			bot = new BotDemoniacPitlord(parameters);
		}
		else if (record.flags == 38) {
			bot = new BotDemoniacArcher(parameters);
		}
		else if (record.flags == 30) {
			bot = new BotRockworm(parameters);
		}
		else if (record.flags == 44) {
			bot = new BotIceMush(parameters);
		}
		else if (record.flags == 41) {
			bot = new BotQuiltor(parameters);
		}
		else if (record.flags == 42) {
			bot = new BotGoblinTier2(parameters);
		}
		else if (record.flags == 43) {
			bot = new BotBlueBear(parameters);
		}
		else if (record.flags == 49) {
			bot = new BotFrozenGolem(parameters);
		}
		else if (record.flags == 48) {
			bot = new BotKingHopi(parameters);
		}
		else if (record.flags == 50) {
			bot = new BotYeti(parameters);
		}
		else if (record.flags == 46) {
			bot = new BotOrcArcher(parameters);
		}
		else if (record.flags == 45) {
			bot = new BotOrcWarrior(parameters);
		}
		else if (record.flags == 47) {
			bot = new BotOrcMage(parameters);
		}
		else if (record.flags == 53) {
			bot = new BotCarnivorousPlant(parameters);
		}
		else if (record.flags == 55) {
			bot = new BotSpider(parameters);
		}
		else if (record.flags == 54) {
			bot = new BotBlackScarab(parameters);
		}
		else if (record.flags == 57) {
			bot = new BotCannibalRanger(parameters);
		}
		else if (record.flags == 58) {
			bot = new BotCannibalShaman(parameters);
		}
		else if (record.flags == 59) {
			bot = new BotCannibalFighter(parameters);
		}
		else if (record.flags == 61) {
			bot = new BotGorilla(parameters);
		}
		else if (record.flags == 63) {
			bot = new BotDemoniacArcherTier2(parameters);
		}
		else if (record.flags == 64) {
			bot = new BotDemoniacWarriorTier2(parameters);
		}
		else if (record.flags == 66) {
			bot = new BotVenesa(parameters);
		}
		else if (record.flags == 52) {
			bot = new BotFlyZika(parameters);
		}
		else if (record.flags == 62) {
			bot = new BotAggressiveGorilla(parameters);
		}
		else if (record.flags == 65) {
			bot = new BotHairySpider(parameters);
		}
		else if (record.flags == 51) {
			bot = new BotSnake(parameters);
		}
		else if(record.flags == 56) {
			bot = new BotTreantTier3(parameters);
		}
		else if(record.flags == 60) {
			bot = new BotFuryTiger(parameters);
		}
		else if (record.flags == 67) {
			bot = new BotBarrel(parameters);
		}
		else if (record.flags == 112) {
			bot = new BotBarrel(parameters);
		}
		else if (record.flags == 113) {
			bot = new BotBarrel(parameters);
		}
		else if (record.flags == 114) {
			bot = new BotBarrel(parameters);
		}
		else if (record.flags == 115) {
			bot = new BotBarrel(parameters);
		}
		else if (record.flags == 116) {
			bot = new BotBarrel(parameters);
		}
		else if (record.flags == 117) {
			bot = new BotBarrel(parameters);
		}
		else if (record.flags == 118) {
			bot = new BotBarrel(parameters);
		}
		else if (record.flags == 119) {
			bot = new BotBarrel(parameters);
		}
		else if (record.flags == 120) {
			bot = new BotBarrel(parameters);
		}
		else if (record.flags == 121) {
			bot = new BotBarrel(parameters);
		}
		else if (record.flags == 122) {
			bot = new BotBarrel(parameters);
		}
		else if (record.flags == 123) {
			bot = new BotBarrel(parameters);
		}

		// Draxian NPCs
		else if (record.flags == 80) {
			bot = new NpcDraxianShopGamble(parameters);
		}
		else if (record.flags == 68) {
			bot = new NpcDraxianShopMagic(parameters);
		}
		else if (record.flags == 71) {
			bot = new NpcDraxianShopRare(parameters);
		}
		else if (record.flags == 82) {
			bot = new NpcDraxianResetStats(parameters);
		}
		else if (record.flags == 92) {
		bot = new NpcDraxianBank(parameters);
	}
		else if (record.flags == 96) {
					bot = new NpcDraxianBlackArcher(parameters);
		}
		else if (record.flags == 90) {
			bot = new NpcDraxianKing(parameters);
		}

		else if (record.flags == 84) {
			// Jewelry mixer
			bot = new NpcDraxianJewerlyMixer(parameters);
		}
		else if (record.flags == 85) {
			// Mining mixer
			bot = new NpcDraxianMiningMixer(parameters);
		}
		else if (record.flags == 86) {
			// Elementalism mixer
			bot = new NpcDraxianElementalismMixer(parameters);
		}
		else if (record.flags == 94) {
			// NPC Draxian Enchanter
			bot = new NpcDraxianEnchanter(parameters);
		}
		else if (record.flags == 98) {
			bot = new NpcDraxianKhael(parameters);
		}
		else if (record.flags >= 100 && record.flags <= 105) {
			bot = new NpcDraxianShopPet(parameters);
		}
		// Naru NPCs
		else if (record.flags == 81) {
			bot = new NpcNaruShopGamble(parameters);
		}
		else if (record.flags == 74) {
			bot = new NpcNaruShopMagic(parameters);
		}
		else if (record.flags == 77) {
			bot = new NpcNaruShopRare(parameters);
		}
		else if (record.flags == 83) {
			bot = new NpcNaruResetStats(parameters);
		}
		else if (record.flags == 93) {
		bot = new NpcNaruBank(parameters);
	}
		else if (record.flags == 97) {
					bot = new NpcNaruBlackArcher(parameters);
		}
		else if (record.flags == 91) {
			bot = new NpcNaruKing(parameters);
		}
		else if (record.flags == 87) {
			// Jewelry mixer
			bot = new NpcNaruJewerlyMixer(parameters);
		}
		else if (record.flags == 88) {
			// Mining mixer
			bot = new NpcNaruMiningMixer(parameters);
		}
		else if (record.flags == 89) {
			// Elementalism mixer
			bot = new NpcNaruElementalismMixer(parameters);
		}
		else if (record.flags == 95) {
			// NPC Naru Enchanter
			bot = new NpcNaruEnchanter(parameters);
		}
		else if (record.flags == 99) {
			bot = new NpcNaruKhael(parameters);
		}
		else if (record.flags >= 106 && record.flags <= 111) {
			bot = new NpcNaruShopPet(parameters);
		}
		else if (record.flags == 125 || record.flags == 124){
			bot = new NpcPrestige(parameters);
		}
		else if(record.flags == 126 || record.flags == 127){
			bot = new NpcGuide(parameters);
		}
		else if(record.flags == 128 || record.flags == 129){
			bot = new NpcTabBank(parameters);
		}
		else {
			// Values with no branch, such as 0 to 7, 12, 13, 69, 70 or 130, are logged and then
			// thrown as an exception. No list is changed and no interpolator or callback is set.
			GameLog.getInstance().log("Bot Class not found");
			throw new Exception("CharacterFactory::Bot Class not found");
		}
		bot.initialize(record.level, record.rank);
		// Bots only ever get a ReplaceInterpolator or null from here, never the Queue or Static
		// interpolators that players can get.
		bot.setBehavior(this.createInterpolator());
		// Bots whose flags fail isGameKey are returned untracked: they are not added to npcs and
		// get no death callback. The cast below requires every flags value that passes isGameKey
		// to map to an Npc subclass.
		if (GameUtils.isGameKey(record.flags)) {
			final Npc npc = (Npc)bot;
			// Both tasks are built, but only one becomes the death callback. BotAdder carries the
			// deaths list and BotUpdater carries listener.
			final BotAdder task = new BotAdder(this, deaths, npc);
			final Runnable task2 = new BotUpdater(this, listener, npc);
			// The npc is added to npcs before its death callback is chosen and set.
			npcs.add(npc);
			// BotAdder is chosen only when all nine GameUtils checks, from isSpecialKey to
			// isToggleKey, return false. If any one returns true, BotUpdater is used instead.
			npc.setDeathCallback((!GameUtils.isSpecialKey(record.flags) && !GameUtils.isMenuKey(record.flags) && !GameUtils.isUtilityKey(record.flags) && !GameUtils.isSecondaryAction(record.flags) && !GameUtils.isHeavyKey(record.flags) && !GameUtils.isSwapKey(record.flags) && !GameUtils.isEffectKey(record.flags) && !GameUtils.isCombatKey(record.flags) && !GameUtils.isToggleKey(record.flags)) ? (task) : task2);
		}
		return bot;
	}

	/**
	 * A stored preference overrides the argument: stored false gives mode 2 and stored true gives
	 * 1. The argument is used as is only when the key is absent. For example,
	 * setInterpolationMode(1) sets 1 with no stored key, but sets 2 when the key is stored as
	 * false.
	 */
	public final void setInterpolationMode(final int interpolationMode) {
		final Preferences preferences = Gdx.app.getPreferences("littlewaronline");
		if (preferences.contains("interpolationEnabled")) {
			// The default false is never returned here, because contains was checked first.
			if (!preferences.getBoolean("interpolationEnabled", false)) {
				this.interpolationMode = 2;
				return;
			}
			final int n = 1;
			this.interpolationMode = n;
		}
		else {
			this.interpolationMode = interpolationMode;
		}
	}

	/**
	 * Only mode 1 counts as enabled, so mode 2, set when the stored preference is false, reports
	 * false.
	 */
	public final boolean isInterpolationEnabled() {
		return this.interpolationMode == 1;
	}

	/**
	 * Passing -1 keeps any stored preference. Without one the mode becomes -1, so new bots and
	 * remote players get a null behavior.
	 */
	public final void resetInterpolationMode() {
		this.setInterpolationMode(-1);
	}

	/**
	 * createBot calls this, while createPlayer picks remote interpolators inline. Returns a fresh
	 * ReplaceInterpolator for mode 1 or 2 and null for any other mode, so callers must accept a
	 * null behavior.
	 */
	public final Interpolator createInterpolator()
	{
		if (this.interpolationMode == 1) {
			return new ReplaceInterpolator();
		}
		if (this.interpolationMode == 2) {
			return new ReplaceInterpolator();
		}
		return null;
	}
}
