/*
 * Builds lookup tables of sprite frame lists for the characters listed in loadAnimations, taken
 * from five texture atlases held by a libGDX AssetManager. loadAnimations fetches each atlas only
 * if the manager has finished loading it, then calls one register helper per character. Every
 * helper funnels into registerCharacterFull, which derives the move, attack and death region names
 * from a folder and a file prefix. Those names go to addAnimations or addKeyedAnimations, which
 * collect the frames for the right, up and bottom directions and store them under the character
 * name in the public maps of the shared instance from getInstance(). A region missing from an
 * atlas ends the whole process.
 */
package com.peltanex.littlewaronline.animation2;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Array;

import java.util.HashMap;
import java.util.Map;

/**
 * The shared object comes from getInstance(), but the constructor is public, so extra instances
 * with their own empty maps can exist; the register helpers always write into the shared instance,
 * whichever instance loadAnimations was called on.
 */
public final class AnimationCache {

	// Keyed Animations Map structure:
	//	character (key)
	//		animation id ("0" first attack, "1" second attack)
	//			animation
	
	public Map attackAnimations;
	
	private Map cache;
	public TextureRegion floatingChatRegion;
	public TextureRegion healthbar02Region;
	public TextureRegion healthbar01Region;
	public TextureRegion shieldbar02Region;
	public TextureRegion shieldbar01Region;
	public TextureRegion shadowRegion;
	public TextureRegion friendly01Region;
	public TextureRegion friendly02Region;
	/**
	 * Maps a character name to an Array of three frame lists in right, up, bottom order; unlike
	 * attackAnimations it has no variant level between the name and the frames.
	 */
	public Map deathAnimations;
	
	/**
	 * Has the same shape as deathAnimations; each registered character gets an entry here, built
	 * from the plain direction suffixes without any _attack or _death part.
	 */
	public Map moveAnimations;
	
	public Map npcAnimations;

	/**
	 * Stays null until the first getInstance() call creates it.
	 */
	private static AnimationCache instance;
	
	
	/**
	 * These capacities are only starting sizes; the HashMaps grow as loadAnimations registers far
	 * more than 20 names.
	 */
	public AnimationCache() {
		npcAnimations = new HashMap(22);
		attackAnimations = new HashMap(20);
		deathAnimations = new HashMap(20);
		moveAnimations = new HashMap(20);
		cache = new HashMap(20);
	}
	
	/**
	 * The first call creates the instance, and every later call returns that same object.
	 */
	public static AnimationCache getInstance() {
		if (instance == null)
		{
			instance = new AnimationCache();
		}
		return instance;
	}

	/**
	 * Checks isLoaded first because AssetManager.get throws for an asset it has not loaded.
	 * Returning null lets loadAnimations skip that atlas's whole block instead.
	 */
	private static Object getLoadedAsset(AssetManager assetManager, String assetPath, Class assetType) {
		if (assetManager.isLoaded(assetPath)) {
			return assetManager.get(assetPath, assetType);
		}
		
		return null;
	}

	/**
	 * Sets the attack and death flags and passes no second attack, so the character gets attack
	 * variant "0" only, with separate up and bottom images. Example: folder trent/tier1 and file
	 * trent_tier1 give trent/tier1/trent_tier1_attack_u and trent/tier1/trent_tier1_death_b.
	 */
	private static void registerCharacter(TextureAtlas atlas, String characterName, String characterMoveFile, String characterAttackFile)
	{
		registerCharacterFull(atlas, characterName, characterMoveFile, characterAttackFile, false, false, true, true, "");
	}
	
	/**
	 * Uses the same flags as registerCharacter, but also stores a second attack under variant "1"
	 * when attackVariant is not the literal ""; callers pass "" to store no second attack.
	 */
	private static void registerCharacterWithAttack(TextureAtlas atlas, String characterName,
			String characterMoveFile, String characterAttackFile, String attackVariant)
	{
		registerCharacterFull(atlas, characterName, characterMoveFile, characterAttackFile, false, false, true, true, attackVariant);
	}
	
	// Region names are built as "<folder>/<file><suffix>_<direction>"
	private static void registerCharacterFull(TextureAtlas atlas, String characterName, String characterMoveFile, String characterAttackFile,boolean characterAttackActiveReverseAnimation, boolean characterDeactiveAttackActiveReverseAnimation, boolean characterHasAttackAnimation, boolean characterHasDeathAnimation, String characterAttack2Suffix)
	{
		
		// Move regions ignore every flag: folder tier1/warrior with file warrior_tier1 always
		// gives tier1/warrior/warrior_tier1_r, _u and _b. This step runs first, so a missing move
		// region stops the process before any attack region is looked up.
		getInstance().addAnimations(getInstance().moveAnimations, 
				characterName, 
				atlas, 
				characterMoveFile + "/" + characterAttackFile + "_r",
				characterMoveFile + "/" + characterAttackFile + "_u",
				characterMoveFile + "/" + characterAttackFile + "_b");
		
		// If the attack flag is off, the suffix stays empty and the attack entry reuses the move
		// regions, so even a character with no attack art gets variant "0" in attackAnimations.
		String attackSuffix = "";
		if (characterHasAttackAnimation == true)
		{ 
			attackSuffix = "_attack";
		}
		
		String rightAttackFullAnimation = characterMoveFile + "/" + characterAttackFile  + attackSuffix +  "_r";
		// The first reverse flag makes all three directions read the _r region. With
		// registerFullCharacter and evilmush, the up and bottom attacks both become
		// evilmush/evilmush_attack_r.
		String upAttackFullAnimation = characterMoveFile + "/" + characterAttackFile  + attackSuffix +  ((characterAttackActiveReverseAnimation == true)? "_r" : "_u");
		String bottomAttackFullAnimation = characterMoveFile + "/" + characterAttackFile  + attackSuffix +  ((characterAttackActiveReverseAnimation == true)? "_r" : "_b");
		
		// The result is stored as variant "0" in the character's inner map.
		getInstance().addAnimationsIfAtlas(getInstance().attackAnimations, 
				characterName, 
				atlas, 
				rightAttackFullAnimation,
				upAttackFullAnimation,
				bottomAttackFullAnimation);
		
		// Attack 2
		
		if (characterAttack2Suffix  != "")
		{
			// The second attack always uses _attack plus the suffix and ignores the reverse flag.
			// Example: folder tier1/necro, file necro_tier1 and suffix 02 give
			// tier1/necro/necro_tier1_attack02_r, _u and _b.
			rightAttackFullAnimation = characterMoveFile + "/" + characterAttackFile  + "_attack" + characterAttack2Suffix + "_r";
			upAttackFullAnimation = characterMoveFile + "/" + characterAttackFile  + "_attack" + characterAttack2Suffix  + "_u";
			bottomAttackFullAnimation = characterMoveFile + "/" + characterAttackFile  + "_attack" + characterAttack2Suffix  + "_b";
			
			// Stored under key "1" in the same inner map, next to the variant "0" written just
			// above.
			getInstance().addVariantAnimations(getInstance().attackAnimations, 
					characterName, 
					atlas,
					"1",
					rightAttackFullAnimation,
					upAttackFullAnimation,
					bottomAttackFullAnimation);
		}
		
		// Death
		
		attackSuffix = "";
		// If the death flag is off, the death entry falls back to the move regions as well.
		if (characterHasDeathAnimation == true)
		{ 
			attackSuffix = "_death";
		}
		
		rightAttackFullAnimation = characterMoveFile + "/" + characterAttackFile  + attackSuffix +  "_r";
		// Reads the second reverse flag, which is separate from the attack one, so the death up
		// and bottom images can use _r no matter what the attack setting is.
		upAttackFullAnimation = characterMoveFile + "/" + characterAttackFile  + attackSuffix +  ((characterDeactiveAttackActiveReverseAnimation == true)? "_r" : "_u");
		bottomAttackFullAnimation = characterMoveFile + "/" + characterAttackFile  + attackSuffix +  ((characterDeactiveAttackActiveReverseAnimation == true)? "_r" : "_b");
		
		// A plain store with no variant level, unlike the attack map.
		getInstance().addAnimations(getInstance().deathAnimations, 
				characterName, 
				atlas, 
				rightAttackFullAnimation,
				upAttackFullAnimation,
				bottomAttackFullAnimation);
	}

	/**
	 * A thin instance wrapper that passes a caller-chosen variant key through to
	 * addKeyedAnimations.
	 */
	private void addVariantAnimations(Map map, String characterName,
			TextureAtlas atlas, String variant, String... regionsNames) {
		
		addKeyedAnimations(map, characterName, atlas, variant, regionsNames);
		
	}

	/**
	 * Reads exactly the first three names as right, up and bottom. Fewer than three throws
	 * ArrayIndexOutOfBoundsException, and any extra names are ignored. A name with no frames
	 * prints that name and calls System.exit(-1), ending the program. The final put replaces any
	 * earlier entry for the same character.
	 */
	private static void addAnimations(Map animations,
			String characterName,
			TextureAtlas atlas,
			String... regionsNames)
	{
		Array animation = new Array(3);
		for (int i = 0; i < 3; i++) 
		{
			String regionName = regionsNames[i];
			// TextureAtlas.findRegions returns an empty Array, not null, when no region has that
			// name, which is why the size is tested.
			Array frames = atlas.findRegions(regionName);
			if (frames.size == 0)
			{
				System.err.println("Animation not found: " + regionName);
				System.exit(-1);
			}
			animation.add(frames);
		}
		animations.put(characterName, animation);
	}

	/**
	 * With both flags off, move, attack and death all resolve to the same three regions, for
	 * example red/red_r, red/red_u and red/red_b.
	 */
	private static void registerBasicCharacter(TextureAtlas atlas, String characterName, String characterMoveFile, String characterAttackFile) {
		registerCharacterFull(atlas, characterName, characterMoveFile, characterAttackFile, false, false, false, false, "");
	}
	
	/**
	 * Unlike addAnimations, this loops over every supplied name, so the stored list has as many
	 * directions as names passed; the shown callers pass three. A later call with the same
	 * character and variant replaces only that variant and keeps the others.
	 */
	private static void addKeyedAnimations(Map animations,
			String characterName,
			TextureAtlas atlas,
			String variant,
			String... regionsNames)
	{
		Array animation = new Array(3);
		for (int i = 0; i < regionsNames.length; i++) 
		{
			String regionName = regionsNames[i];
			Array frames = atlas.findRegions(regionName);
			if (frames.size == 0)
			{
				System.err.println("Animation not found: " + regionName);
				System.exit(-1);
			}
			animation.add(frames);
		}
		// The per-character variant map is created only once, so variants "0" and "1" end up side
		// by side in it instead of overwriting each other.
		if(!animations.containsKey(characterName))
		{
			animations.put(characterName, new HashMap<String, Array>());
		}
		((Map)animations.get(characterName)).put(variant, animation);
	}

	/**
	 * Stores the frames under variant "0", and stores nothing when atlas is null.
	 */
	private void addAnimationsIfAtlas(Map map, 
			String characterName,
			TextureAtlas atlas,
			String... regionsNames) {
		if (atlas != null)
		{
			addKeyedAnimations(map, characterName, atlas, "0", regionsNames);
		}		
	}

	/**
	 * Uses the same flags as registerBasicCharacter; loadAnimations calls it only for the pets
	 * atlas.
	 */
	private static void registerPlainCharacter(TextureAtlas atlas, String characterName, String characterMoveFile, String characterAttackFile) {
		registerCharacterFull(atlas, characterName, characterMoveFile, characterAttackFile, false, false, false, false, "");
	}


	/**
	 * With every flag on, attack and death both take their suffixes, and both send up and bottom
	 * to the _r region.
	 */
	private static void registerFullCharacter(TextureAtlas atlas, String characterName, String characterMoveFile, String characterAttackFile) {
		registerCharacterFull(atlas, characterName, characterMoveFile, characterAttackFile, true, true, true, true, "");
	}


	/**
	 * Only the death flag is on, so the attacks reuse the move regions while death uses _death.
	 * For example, snake/snake_r is an attack image and snake/snake_death_u is the upward death.
	 */
	private static void registerDeathCharacter(TextureAtlas atlas, String characterName,
			String characterMoveFile, String characterAttackFile) {
		registerCharacterFull(atlas, characterName, characterMoveFile, characterAttackFile, false, false, false, true, "");
	}

	/**
	 * Call this after the AssetManager has finished loading; an atlas that is not loaded yet is
	 * skipped along with all of its characters. All blocks write into the same shared maps, so a
	 * name registered twice keeps only the later frames, and calling this again re-registers
	 * everything over the existing entries.
	 */
	public final void loadAnimations(AssetManager manager) {
		///////////////////////////////////////////////////////
		//Loads Atlas
		///////////////////////////////////////////////////////
		
		TextureAtlas naruAtlas = (TextureAtlas) getLoadedAsset(manager, "characters/characters_naru.atlas", TextureAtlas.class);
		TextureAtlas draxianAtlas = (TextureAtlas) getLoadedAsset(manager, "characters/characters_draxian.atlas", TextureAtlas.class);
		TextureAtlas mobsAtlas = (TextureAtlas) getLoadedAsset(manager, "characters/characters_mobs.atlas", TextureAtlas.class);
		TextureAtlas npcAtlas = (TextureAtlas) getLoadedAsset(manager, "characters/characters_npc.atlas", TextureAtlas.class);
		TextureAtlas petsAtlas = (TextureAtlas) getLoadedAsset(manager, "characters/characters_pets.atlas", TextureAtlas.class);
		
		AtlasHolder holder = new AtlasHolder(this);
		
		holder.draxianAtlas = draxianAtlas;
		holder.naruAtlas = naruAtlas;
		holder.mobsAtlas = mobsAtlas;
		holder.npcAtlas = npcAtlas;
		holder.petsAtlas = petsAtlas;
				
		// The three local atlas variables in this block all refer to this same naru atlas object.
		if(holder.naruAtlas != null)
		{
		//Warriors
			
			TextureAtlas naruWAtlas = holder.naruAtlas;
				
			// Warrior tiers add a second attack with suffix 2, for example
			// tier1/warrior/warrior_tier1_attack2_b stored under variant "1".
			registerCharacterWithAttack(naruWAtlas, "NaruWarrior", "tier1/warrior", "warrior_tier1", "2");
			registerCharacterWithAttack(naruWAtlas, "NaruWarriorTier2", "tier2/warrior_t2", "warrior_tier2", "2");
			registerCharacterWithAttack(naruWAtlas, "NaruWarriorTier3", "tier3/warrior_t3", "warrior_tier3", "2");
			registerCharacterWithAttack(naruWAtlas, "NaruWarriorTier4", "tier4/warrior_t4", "warrior_tier4", "2");
			registerCharacterWithAttack(naruWAtlas, "NaruWarriorTier5", "tier5/warrior_t5", "warrior_tier5", "2");
			registerCharacterWithAttack(naruWAtlas, "NaruWarriorTier6", "tier6/warrior_t6", "warrior_tier6", "2");
			registerCharacterWithAttack(naruWAtlas, "NaruWarriorTier7", "tier7/warrior_t7", "warrior_tier7", "2");
			// Attack flag off and death flag on: move and attack both read
			// warrior_ultimate/warrior_tier3_r, _u and _b, while death reads
			// warrior_ultimate/warrior_tier3_death_r, _u and _b.
			registerCharacterFull(naruWAtlas, "NaruWarriorUltimate", "warrior_ultimate" , "warrior_tier3", false,false,false,true, "");
	
		//Necro
		
			TextureAtlas naruNAtlas = holder.naruAtlas;
			
			registerCharacterWithAttack(naruNAtlas, "NaruNecro", "tier1/necro", "necro_tier1", "02");
			registerCharacterWithAttack(naruNAtlas, "NaruNecroTier2", "tier2/necro_t2", "necro_tier2", "02");
			// From tier 3 upward the suffix is "", so these necro entries hold only variant "0".
			registerCharacterWithAttack(naruNAtlas, "NaruNecroTier3", "tier3/necro_t3", "necro_tier3", "");
			registerCharacterWithAttack(naruNAtlas, "NaruNecroTier4", "tier4/necro_t4", "necro_tier4", "");
			registerCharacterWithAttack(naruNAtlas, "NaruNecroTier5", "tier5/necro_t5", "necro_tier5" , "");
			registerCharacterWithAttack(naruNAtlas, "NaruNecroTier6", "tier6/necro_t6", "necro_tier6", "");
			registerCharacterWithAttack(naruNAtlas, "NaruNecroTier7", "tier7/necro_t7", "necro_tier7", "");
		
			// The region names come from folder necro_ultimate and file golem, for example
			// necro_ultimate/golem_attack_u and necro_ultimate/golem_death_r.
			registerCharacterWithAttack(naruNAtlas, "NaruNecromancerUltimate", "necro_ultimate", "golem", "");
		
		//Lanceros
		
			TextureAtlas naruLAtlas = holder.naruAtlas;
			
			registerCharacterWithAttack(naruLAtlas, "NaruLancer", "tier1/lancer", "lancer_tier1", "");
			registerCharacterWithAttack(naruLAtlas, "NaruLancerTier2", "tier2/lancer_t2", "lancer_tier2", "");
			registerCharacterWithAttack(naruLAtlas, "NaruLancerTier3", "tier3/lancer_t3", "lancer_tier3", "");
			registerCharacterWithAttack(naruLAtlas, "NaruLancerTier4", "tier4/lancer_t4", "lancer_tier4", "");
			registerCharacterWithAttack(naruLAtlas, "NaruLancerTier5", "tier5/lancer_t5", "lancer_tier5", "");
			registerCharacterWithAttack(naruLAtlas, "NaruLancerTier6", "tier6/lancer_t6", "lancer_tier6", "");
			registerCharacterWithAttack(naruLAtlas, "NaruLancerTier7", "tier7/lancer_t7", "lancer_tier7", "");
				
			// Follows the same pattern as the warrior ultimate: the attack reuses
			// lancer_ultimate/lancer_r and friends, and death reads lancer_ultimate/lancer_death_b
			// and friends.
			registerCharacterFull(naruLAtlas, "LancerOrbe", "lancer_ultimate", "lancer", false, false, false, true, "");
		
		}
		
		// The three local variables below all refer to this one draxian atlas.
		if(holder.draxianAtlas != null)
		{
		//Knight
		
			TextureAtlas naruKAtlas = holder.draxianAtlas;
			
			registerCharacterWithAttack(naruKAtlas, "DraxianKnight", "tier1/knight" , "knight_tier1", "2");
			registerCharacterWithAttack(naruKAtlas, "DraxianKnightTier2", "tier2/knight_t2", "knight_tier2", "2");
			registerCharacterWithAttack(naruKAtlas, "DraxianKnightTier3", "tier3/knight_t3", "knight_tier3", "2");
			registerCharacterWithAttack(naruKAtlas, "DraxianKnightTier4", "tier4/knight_t4", "knight_tier4", "2");
			registerCharacterWithAttack(naruKAtlas, "DraxianKnightTier5", "tier5/knight_t5", "knight_tier5" , "2");
			registerCharacterWithAttack(naruKAtlas, "DraxianKnightTier6", "tier6/knight_t6", "knight_tier6", "2");
			registerCharacterWithAttack(naruKAtlas, "DraxianKnightTier7", "tier7/knight_t7", "knight_tier7", "2");

			// An empty suffix, so this entry has only variant "0", read from
			// knight_ultimate/dragon_attack_r, _u and _b.
			registerCharacterWithAttack(naruKAtlas, "DraxianKnightUltimate", "knight_ultimate", "dragon", "");
			
		//Paladin
			
			TextureAtlas naruAAtlas = holder.draxianAtlas;
			
			registerCharacterWithAttack(naruAAtlas, "DaxianPaladin" ,"tier1/paladin" ,"pala_tier1", "2");
			registerCharacterWithAttack(naruAAtlas, "DaxianPaladinTier2" ,"tier2/paladin_t2" ,"pala_tier2", "2");
			registerCharacterWithAttack(naruAAtlas, "DaxianPaladinTier3" ,"tier3/paladin_t3" ,"pala_tier3", "2");
			registerCharacterWithAttack(naruAAtlas, "DaxianPaladinTier4" ,"tier4/paladin_t4" ,"pala_tier4", "2");
			registerCharacterWithAttack(naruAAtlas, "DaxianPaladinTier5" ,"tier5/paladin_t5" ,"pala_tier5", "2");
			registerCharacterWithAttack(naruAAtlas, "DaxianPaladinTier6" ,"tier6/paladin_t6" ,"pala_tier6", "2");
			registerCharacterWithAttack(naruAAtlas, "DaxianPaladinTier7" ,"tier7/paladin_t7" ,"pala_tier7", "2");
			
			
		//Archer
			
			TextureAtlas naruAAtlas2 = holder.draxianAtlas;
			
			// Archer tiers pass "" as the suffix and keep a single attack variant.
			registerCharacterWithAttack(naruAAtlas2, "DraxianArcher" ,"tier1/archer" ,"archer_tier1",""); 
			registerCharacterWithAttack(naruAAtlas2, "DraxianArcherTier2" ,"tier2/archer_t2" ,"archer_tier2",""); 
			registerCharacterWithAttack(naruAAtlas2, "DraxianArcherTier3" ,"tier3/archer_t3" ,"archer_tier3",""); 
			registerCharacterWithAttack(naruAAtlas2, "DraxianArcherTier4" ,"tier4/archer_t4" ,"archer_tier4",""); 
			registerCharacterWithAttack(naruAAtlas2, "DraxianArcherTier5" ,"tier5/archer_t5" ,"archer_tier5",""); 
			registerCharacterWithAttack(naruAAtlas2, "DraxianArcherTier6" ,"tier6/archer_t6" ,"archer_tier6",""); 
			registerCharacterWithAttack(naruAAtlas2, "DraxianArcherTier7" ,"tier7/archer_t7" ,"archer_tier7",""); 
		}
		
		 //Bots
		 
		 if(holder.mobsAtlas != null)
		 {
			// botsAtlas and moreBotsAtlas, declared below, are the same mobs atlas object.
			TextureAtlas botsAtlas = holder.mobsAtlas; 
			
			//Mushrooms
			
			registerFullCharacter(botsAtlas, "BotEvilmush", "evilmush", "evilmush");
			
			// Full registration, so the up and bottom images for both attack and death use _r; for
			// example, the attack reads magicmush/magicmush_attack_r for all three directions.
			registerFullCharacter(botsAtlas, "BotMagicmush", "magicmush", "magicmush");
			
			registerFullCharacter(botsAtlas, "BotIceMush", "icemush", "icemush");
			
			//More Bots
			
			TextureAtlas moreBotsAtlas = holder.mobsAtlas;
			
			// The tier lives in the folder part of the name, giving
			// trent/tier1/trent_tier1_attack_r, while the map key is BotTrent.
			registerCharacter(moreBotsAtlas, "BotTrent", "trent/tier1", "trent_tier1");
			
			registerCharacter(moreBotsAtlas, "BotTrentTier2", "trent/tier2", "trent_tier2");
			
			registerCharacter(moreBotsAtlas, "BotCuepi", "cuepi", "cuepi");
			
			// The file prefix differs from the folder here, so the death regions are
			// bulbfish/bulbfish_tier1_death_r, _u and _b.
			registerCharacter(moreBotsAtlas, "BotBulbfish", "bulbfish", "bulbfish_tier1");
			
			registerCharacter(moreBotsAtlas, "BotHopi", "hopi", "hopi");
			
			registerCharacter(moreBotsAtlas, "BotQuilter", "quilter/tier1", "quilter");
			
			registerCharacter(moreBotsAtlas, "BotQuilterTier2", "quilter/tier2", "quilter_tier2");
			
			registerCharacter(moreBotsAtlas, "BotGoblin", "goblin/tier1", "goblin_tier1");
			
			registerCharacter(moreBotsAtlas, "Minotaur", "minotaur", "minotaur_tier1");
			
			registerCharacter(moreBotsAtlas, "BotRockworm", "rockworm", "rockworm");
			
			//DemoniacWarrior Bots
	
			registerCharacter(moreBotsAtlas, "DemoniacWarrior", "demoniac/tier1/warrior", "warrior_tier1");
			
			//Demoniac Pitlord
			
			registerCharacter(moreBotsAtlas, "DemoniacPitlord", "demoniac/tier1/pitlord", "pitlord_tier1");
			
			//Demoniac Archer
			
			registerCharacter(moreBotsAtlas, "DemoniacArcher", "demoniac/tier1/archer", "archer_tier1");
			
			//Bots
			
			registerCharacter(moreBotsAtlas, "BotBlueBear", "bluebear", "bluebear");
			
			registerCharacter(moreBotsAtlas, "BotKingHopi", "kinghopi", "kinghopi");
			
			registerCharacter(moreBotsAtlas, "BotYeti", "yeti", "yeti");
			
			registerCharacter(moreBotsAtlas, "BotFrozenGolem", "frozengolem", "frozengolem");
			
			registerCharacter(moreBotsAtlas, "BotQuiltor", "quiltor", "quiltor");
			
			registerCharacter(moreBotsAtlas, "BotGoblinSilvano", "goblin/tier2", "goblin_tier2");
			
			// Orc Archer Bot
			
			registerCharacter(moreBotsAtlas, "BotOrcArcher", "orc/orcarcher", "orcarcher");
			
			// Orc Warrior Bot
			
			registerCharacter(moreBotsAtlas, "BotOrcWarrior", "orc/orcwarrior", "orcwarrior");
			
			// Orc Mage Bot 
			
			registerCharacter(moreBotsAtlas, "BotOrcMage", "orc/orcmage", "orcmage");
			
			//Bot NS Healer
			
			registerCharacter(moreBotsAtlas, "NSHealer", "skeleton/pala", "skeleton_pala");
			
			//Bot NS Range
			
			registerCharacter(moreBotsAtlas, "NSRange", "skeleton/archer", "skeleton_archer");
			
			// Bot NS Melee
			
			registerCharacter(moreBotsAtlas, "NSMelee", "skeleton/warrior", "skeleton_warrior");
			
			// Bot Carnivore Plant
			
			registerCharacter(moreBotsAtlas, "BotCarnivorousPlant", "carnivorousplant", "plant");
			
			//Bot Spider
			
			registerCharacter(moreBotsAtlas, "BotSpider", "spider", "spider");
			
			// Bot Black Scarab
			
			registerCharacter(moreBotsAtlas, "BotBlackScarab", "blackscarab", "blackscarab");
			
			// Bot Cannibal Ranger
			
			registerCharacter(moreBotsAtlas, "BotCannibalRanger", "cannibal/ranger", "ranger");
			
			// Bot Cannibal Shaman
			
			registerCharacter(moreBotsAtlas, "BotCannibalShaman", "cannibal/healer", "healer");
			
			// Bot Cannibal Fighter
			
			registerCharacter(moreBotsAtlas, "BotCannibalFighter", "cannibal/fighter", "fighter");
						
			// Bot Gorilla
			
		 	registerCharacter(moreBotsAtlas, "BotGorilla", "gorilla", "gorilla");
		 	
		 	//Demoniac Archer Tier 2
		 	
		 	registerCharacter(moreBotsAtlas, "DemoniacArcherTier2", "demoniac/tier2/archer", "archer_tier2");
		 	
		 	//DemoniacWarrior Bots
		 	
		 	registerCharacter(moreBotsAtlas, "DemoniacWarriorTier2", "demoniac/tier2/warrior", "warrior_tier2");
		 	
		 	// Bot Venesa
		 	
		 	registerCharacter(moreBotsAtlas, "BotVenesa", "venesa", "venesa");
		 	
		 	// Bot Zika
		 	
		 	registerCharacter(moreBotsAtlas, "BotFlyZika", "zika", "zika");
		 	
		 	// Bot Aggressive Gorilla
		 	
		 	registerCharacter(moreBotsAtlas, "BotAggressiveGorilla", "aggressivegorilla", "aggressivegorilla");
		 	
		 	///Bot Hairy Spider
		 	
		 	registerCharacter(moreBotsAtlas, "BotHairySpider", "hairyspider", "hairyspider");
		 	
		 	///Bot Snake
	
		 	registerDeathCharacter(moreBotsAtlas, "BotSnake", "snake", "snake");
		 	
		 	// Bot Third Tier Trent
	
		 	registerCharacter(moreBotsAtlas, "BotTrentTier3", "trent/tier3", "trent_tier3");
	  
		 	// Bot FuryTiger
	
		 	registerCharacter(moreBotsAtlas, "BotFuryTiger", "furytiger", "furytiger"); 
	  
		 	// Bot Barril
	
		 	registerDeathCharacter(moreBotsAtlas, "BotBarril", "barrel", "barrel");   
		 	
		 	// Each barrel tier is death-only: barrel/tier4/barrel_tier4_r serves both move and
		 	// attack, and barrel/tier4/barrel_tier4_death_r is the death image.
		 	registerDeathCharacter(moreBotsAtlas, "BotBarril1", "barrel/tier1", "barrel_tier1");
		 	registerDeathCharacter(moreBotsAtlas, "BotBarril2", "barrel/tier2", "barrel_tier2");
		 	registerDeathCharacter(moreBotsAtlas, "BotBarril3", "barrel/tier3", "barrel_tier3");
		 	registerDeathCharacter(moreBotsAtlas, "BotBarril4", "barrel/tier4", "barrel_tier4");
		 	registerDeathCharacter(moreBotsAtlas, "BotBarril5", "barrel/tier5", "barrel_tier5");
		 	registerDeathCharacter(moreBotsAtlas, "BotBarril6", "barrel/tier6", "barrel_tier6");
		 	registerDeathCharacter(moreBotsAtlas, "BotBarril7", "barrel/tier7", "barrel_tier7");
		 	registerDeathCharacter(moreBotsAtlas, "BotBarril8", "barrel/tier8", "barrel_tier8");
		 	registerDeathCharacter(moreBotsAtlas, "BotBarril9", "barrel/tier9", "barrel_tier9");
		 }
	 
		 // NPCs
		 if(holder.npcAtlas != null)
		 {
			// NPCs go into the same maps as the player and bot characters, so an NPC key that
			// matches a name from another block replaces that entry.
			TextureAtlas npcsAtlas = holder.npcAtlas;
			
			registerCharacter(npcsAtlas, "NpcGuard","draxianguard","draxianguard");
			
			registerCharacter(npcsAtlas, "NpcDraxianGuard2", "draxianguard2", "draxianguard2");
			
			registerCharacter(npcsAtlas, "NpcNaruGuard", "naruguard", "naruguard");
			
			// Registering a name that already exists rebuilds the same frame lists and replaces
			// the earlier move, death and variant "0" entries.
			registerCharacter(npcsAtlas, "NpcDraxianGuard2", "draxianguard2", "draxianguard2");
			
			registerCharacter(npcsAtlas, "NpcNaruGuard2", "naruguard2", "naruguard2");
			
			registerCharacter(npcsAtlas, "NpcBank", "bank" , "bank" );
			
			registerCharacter(npcsAtlas, "NpcArcherBank", "blackarcher" , "blackarcher");
	
			registerCharacter(npcsAtlas, "NpcDraxianKing", "ajax", "ajax");
	
			registerCharacter(npcsAtlas, "NpcNaruKing", "mango", "mango");
			
			registerCharacter(npcsAtlas, "prestige", "prestige", "prestige");
			
			registerCharacter(npcsAtlas, "tania", "tania", "tania");
			
								
			// Shop and crafting NPCs use death-only registration, so their attack entry is just
			// their move frames.
			registerDeathCharacter(npcsAtlas, "NpcNaruShopMagic","narushop","narushop");
			
			registerDeathCharacter(npcsAtlas, "NpcNaruShopRareGamble", "narushop2", "narushop2");
			
			registerDeathCharacter(npcsAtlas, "NpcDraxianShopMagic", "draxianshop2", "draxianshop2");
			
			registerDeathCharacter(npcsAtlas, "NpcDraxianShopRareGamble", "draxianshop", "draxianshop");
	  
			registerDeathCharacter(npcsAtlas, "NpcAlchemyst", "alchemist", "alchemist");
			
			registerDeathCharacter(npcsAtlas, "NpcJewerly" ,"jewerly", "jewerly");
			
			registerDeathCharacter(npcsAtlas, "NpcElementalism", "elemental", "elemental");
			
			registerDeathCharacter(npcsAtlas, "NpcMining", "mining", "mining");
			
			registerDeathCharacter(npcsAtlas, "NpcEnchanter", "enchant", "enchant");
			
			// Basic registration, so attack and death both reuse concejal1/concejal1_r, _u and _b.
			registerBasicCharacter(npcsAtlas, "NpcCouncilor", "concejal1", "concejal1");
			
			registerBasicCharacter(npcsAtlas, "CitizenRed", "red", "red");
	
			registerBasicCharacter(npcsAtlas, "CitizenPurple", "purple", "purple");
	
			registerBasicCharacter(npcsAtlas, "CitizenOrange", "orange", "orange");
	
			registerBasicCharacter(npcsAtlas, "CitizenBlue", "blue", "blue");
	
			registerBasicCharacter(npcsAtlas, "CitizenPink", "pink", "pink");
	
			registerBasicCharacter(npcsAtlas, "CitizenGreen", "green", "green");
	
			registerBasicCharacter(npcsAtlas, "NpcKhael", "khael", "khael");
			
			registerBasicCharacter(npcsAtlas, "pet", "pet", "pet");
	  
			registerBasicCharacter(npcsAtlas, "ivar", "ivar", "ivar");
	
			registerBasicCharacter(npcsAtlas, "knud", "knud", "knud");
}	  
		 //Pets
		 
		 if(holder.petsAtlas != null)
		 {
			// Pet keys such as blue and red share the maps with the NPC citizens, whose keys are
			// CitizenBlue and CitizenRed, so the two do not collide.
			TextureAtlas petAtlas = holder.petsAtlas;
			
			registerPlainCharacter(petAtlas, "bird","bird","bird");
			
			registerPlainCharacter(petAtlas, "centaur", "centaur", "centaur");
			
			registerPlainCharacter(petAtlas, "chipmunk", "chipmunk", "chipmunk");
			
			registerPlainCharacter(petAtlas, "deer", "deer","deer");
	
			registerPlainCharacter(petAtlas, "dog", "dog", "dog");
			
			registerPlainCharacter(petAtlas, "dragon", "dragon", "dragon");
			
			registerPlainCharacter(petAtlas, "drone", "drone", "drone");
			
			registerPlainCharacter(petAtlas, "eagle", "eagle", "eagle");
			
			registerPlainCharacter(petAtlas, "fenix", "fenix", "fenix");
			
			registerPlainCharacter(petAtlas, "frog", "frog","frog");
			
			registerPlainCharacter(petAtlas, "gargoyle", "gargoyle", "gargoyle");
			
			registerPlainCharacter(petAtlas, "giraffe", "giraffe", "giraffe");
			
			registerPlainCharacter(petAtlas, "horse", "horse", "horse");
			
			// The folder keeps its capital letter while the file is lowercase, giving
			// Hummingbird/hummingbird_r; atlas lookup compares names exactly, so the case must
			// match the atlas.
			registerPlainCharacter(petAtlas, "Hummingbird", "Hummingbird", "hummingbird");
			
			registerPlainCharacter(petAtlas, "jellyfish", "jellyfish", "jellyfish");
			
			registerPlainCharacter(petAtlas, "lion", "lion","lion");
			
			registerPlainCharacter(petAtlas, "octopus", "octopus","octopus");
			
			registerPlainCharacter(petAtlas, "panda", "panda", "panda");
			
			registerPlainCharacter(petAtlas, "pig", "pig", "pig");
			
			registerPlainCharacter(petAtlas, "pinguin", "pinguin","pinguin");
			
			registerPlainCharacter(petAtlas, "rabbit", "rabbit","rabbit");
			
			registerPlainCharacter(petAtlas, "robot", "robot", "robot");
			
			registerPlainCharacter(petAtlas, "unicorn", "unicorn", "unicorn");
			
			// The key is wildboar, but the regions are Wildboar/wildboar_r, _u and _b.
			registerPlainCharacter(petAtlas, "wildboar", "Wildboar", "wildboar");
			
			registerPlainCharacter(petAtlas, "yellowrobot", "yellowrobot","yellowrobot");
			
			registerPlainCharacter(petAtlas, "hopicart", "hopicart", "hopicart");
			
			registerPlainCharacter(petAtlas, "blue", "blue", "blue");
			
			registerPlainCharacter(petAtlas, "red","red", "red");
			
			registerPlainCharacter(petAtlas, "chicken", "chicken", "chicken");
			
			registerPlainCharacter(petAtlas, "blackskeleton", "blackskeleton", "blackskeleton");
			
			registerPlainCharacter(petAtlas, "christmas", "christmas", "christmas");
			
			registerPlainCharacter(petAtlas , "amazon", "amazon", "amazon");
			
			registerPlainCharacter(petAtlas, "babydemoniac", "babydemoniac", "babydemoniac");
			
			registerPlainCharacter(petAtlas, "babydragon", "babydragon", "babydragon");
			
			registerPlainCharacter(petAtlas, "cow", "cow", "cow");
			
			registerPlainCharacter(petAtlas, "councilor", "councilor", "councilor");
			
			registerPlainCharacter(petAtlas, "diablo", "diablo", "diablo");
			
			registerPlainCharacter(petAtlas, "earthgolem", "earthgolem", "earthgolem");
			
			registerPlainCharacter(petAtlas, "firegolem", "firegolem", "firegolem");
			
			registerPlainCharacter(petAtlas, "icegolem", "icegolem", "icegolem");
			
			registerPlainCharacter(petAtlas, "generalfedius", "generalfedius", "generalfedius");
			
			registerPlainCharacter(petAtlas, "grandfather", "grandfather", "grandfather");
			
			registerPlainCharacter(petAtlas, "goblins", "goblins", "goblins");
			
			registerPlainCharacter(petAtlas, "olin", "olin", "olin");
			
			registerPlainCharacter(petAtlas, "scarab", "scarab", "scarab");
			
			registerPlainCharacter(petAtlas, "scorpion", "scorpion", "scorpion");
			
			registerPlainCharacter(petAtlas, "zerg", "zerg", "zerg");
			
			registerPlainCharacter(petAtlas, "kinghopi", "kinghopi", "kinghopi");
		 }
	}

}
