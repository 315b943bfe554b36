/*
 * Holds the local player's game state: spell timers, learned skills, experience, inventory, class
 * and level, and direction-driven movement. It copies that state into one reused
 * LocalPlayerViewData for display. attach builds the movement emitter that update feeds each frame
 * and onTurnEnd stops, so attach has to run before either; setMapId only affects the emitter if it
 * runs before attach. update advances the spell timers, moves the player by its direction state
 * and settles it on the tile below. Subclasses supply the four base cooldowns and the inventory
 * size.
 */
package com.peltanex.littlewaronline.model.characters.players;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.peltanex.littlewaronline.controller.Marker;
import box2dLight.RayHandler;
import com.peltanex.littlewaronline.core.PacketCodec;
import com.peltanex.littlewaronline.model.GameWorld;
import com.peltanex.littlewaronline.model.Zone;
import com.peltanex.littlewaronline.model.effects.Attachable;
import com.peltanex.littlewaronline.model.effects.Emitter;
import com.peltanex.littlewaronline.model.profession.ProfessionInfo;
import com.peltanex.littlewaronline.model.spells.BaseSpellInfo;
import com.peltanex.littlewaronline.model.spells.SpellInfoMelee;
import com.peltanex.littlewaronline.sonourus.SoundManagerGame;
import com.peltanex.littlewaronline.util.GameUtils;
import com.peltanex.littlewaronline.util.GameLog;

public abstract class PlayerLocal extends Player implements Attachable
{
	/**
	 * Supplies one spell's base cooldown; SpellState reads it at construction and again on
	 * refreshCooldown.
	 */
	public interface ISpellCooldownUpdater
	{
		float getCooldown();
	}

	// sin(45 degrees), scales a step on the diagonals
	private static final double diagonalScale = Math.sin(0.7853981633974483);

	// Experience needed to leave each level, indexed by level - 1
	private static int[] experienceThresholds =
    {
    		20, 100, 250, 400,
    		700, 1200, 1600,
    		3500, 4500, 5500,
    		6000, 7000, 8000,
    		9000, 10500, 12000,
    		13500, 16000, 20000,
    		60000, 90000, 130000,
    		180000, 270000, 370000,
    		550000, 900000, 1000000,
    		1500000, 1500000, 1800000,
    		2000000, 2800000, 3700000,
    		4000000, 5500000, 9000000,
    		11000000, 15000000,
    		500000, 500000
    };
	
	/**
	 * Built on first request and then reused; each refreshView method refills only one part of it.
	 */
	private LocalPlayerViewData viewData;
	
	/**
	 * Created by attach and used by update and onTurnEnd, so it is null until attach has run.
	 */
	private Emitter movementController;
	
	private RayHandler mapContext;
	
	/**
	 * Tile under the player after the latest step in update.
	 */
	private Zone collision;
	
	private int bonus;
	public int fame;
	
    private int buffTimer;
    private int pendingCasts;
    private int pendingHits;
    public int spellPoints;
    
    /**
     * 1 for the map ids setMapId lists, else 0; only attach reads it, when it builds the emitter.
     */
    private int inSpecialMap;
    /**
     * Set from setCombatState's skillTimer argument; it scales every cooldown through
     * PacketCodec.applySkillLevel.
     */
    private int skillLevel;
    private int experience;
    
    private int playerLevel;
    private int playerRank;
    
    private boolean locked;
    
    private float moveDistance;
    private float diagonalMove;
    
    /**
     * Set true whenever update runs a walk step; nothing in this class clears it.
     */
    public boolean moving;
    
    /**
     * Stays -1 from construction until applyLevelInfo sets it from the profession id.
     */
    private int classIndex;
    
    private Inventory inventory;
    
    /**
     * Spells 0 to 3, added in that order by the constructor.
     */
    private SpellMap spellMap = new SpellMap();
    
    private SkillInformation skills;
    
    private void fillInventoryData(LocalPlayerViewData lpvm)
    {
        lpvm.equipment = inventory.getEquipment();
        lpvm.bag = inventory.getBag();
        lpvm.shop = inventory.getShop();
        lpvm.tradeHis = inventory.getTradeHis();
        lpvm.tradeMine = inventory.getTradeMine();
        lpvm.bank = inventory.getBank();
        lpvm.mixer = inventory.getMixer();
        lpvm.enchant = inventory.getEnchant();
        
        lpvm.playerIndex = getMaxHealth();
		lpvm.level = power;
		lpvm.classIndex = classIndex;
		lpvm.playerLevel = playerLevel;
    }
    
    private void fillLevelData(LocalPlayerViewData lpvm)
    {
    	lpvm.classIndex = classIndex;
    	lpvm.playerLevel = playerLevel;
    	lpvm.playerRank = playerRank;
    }
    
    private void fillStatData(LocalPlayerViewData lpvm)
    {
    	lpvm.statB = stats.getHp();
    	lpvm.statC = stats.getMaxHp();
    }
    
    private void fillVitalData(LocalPlayerViewData lpvm)
    {
    	lpvm.statA = stats.getHp();
    	lpvm.statC = stats.getMaxHp();
    }
    
    /**
     * power must be at least 1, or the index is -1 and this throws. The table has 41 entries, so
     * levels 1..41 fit.
     */
    private void fillExperienceData(LocalPlayerViewData lpvm)
    {
    	lpvm.experience = experience;
    	lpvm.experienceThreshold = experienceThresholds[power - 1];
    }
    
    private void fillPositionData(LocalPlayerViewData lpvm)
    {
    	lpvm.positionX = position.getX();
    	lpvm.positionY = position.getY();
    }
    
    private float spellCooldownFor(int i)
    {
    	// Makes the same call SpellState.tick makes with the same skill level, so the cooldown
    	// shown matches the one that gates casting.
    	return PacketCodec.applySkillLevel(getSpellBaseCooldown(i), skillLevel);
    }
	
	protected abstract float getSpellBaseCooldown(int spellIndex);  
	protected abstract int getInventorySize();
	
	public final int getClassIndex()
	{
		return classIndex;
	}
	
	public final boolean hasClass() { return classIndex != -1; }
	
	/**
	 * Re-reads each spell's base cooldown; readiness and elapsed time are left as they are.
	 */
	public final void resetSpells()
	{
		spellMap.resetAll();
	}
	
	public final int getBuffTimer() { return buffTimer; }
	public final void decrementBuffTimer() { --buffTimer; }
	
	public final void resetSkills()
	{
		skills.resetLearned();
	}
    
    public final boolean isLocked() { return locked; }
    public final void lock() { locked = true; }
    public final void unlock() { locked = false; }
	
	public BaseSpellInfo createSpellInfo(GameWorld gw, int index)
	{
	    // Melee spell info placed at the player's position and aimed at the tile the world picks.
	    return new SpellInfoMelee(animState, position.getX(), position.getY(), index, gw.findTargetTile());
	}
	
	public final Inventory getInventory() { return inventory; }
	
	public final LocalPlayerViewData createViewData(Marker mapShift)
	{
		if (viewData == null)
		{
			// Only the first call's mapShift reaches the constructor; later calls ignore it.
			viewData = new LocalPlayerViewData(this, mapShift);
		}
		
		fillViewData(viewData);
		return viewData;
	}
	
	@Override
	public final void update(float delta, Zone[][] map) 
	{
		// The base update runs first, then the spell timers, then the emitter is moved to the
		// position from before this frame's step.
		super.update(delta, map);
		
	    spellMap.updateSpells(delta, skillLevel);
	
    	movementController.moveTo(delta, position.getX(), position.getY());
    	
    	// State 0 does not move; 1..8 step up, up-right, right, down-right, down, down-left, left, up-left
    	if (state != 0 && !components.isWalking())
    	{
    		// Oversized frame steps skip the move but still resolve the tile
    		if (!(delta > 0.2f))
    		{
    			// Step length is eventBus.height per unit of delta; for example, height 4 and
    			// delta 0.05 give 0.2.
    			moveDistance = eventBus.height * delta;
    	
    			// Each axis takes about 0.7071 of the step, so a diagonal covers the same 0.2 as a
    			// straight move, at about 0.1414 per axis.
    			diagonalMove = (float)(moveDistance * diagonalScale);
    	
    			if (state == 1) position.setPosition(position.getX(), position.getY() + moveDistance);
    			else if (state == 2) position.setPosition(position.getX() + diagonalMove, position.getY() + diagonalMove);
    			else if (state == 3) position.setPosition(position.getX() + moveDistance, position.getY());
    			else if (state == 4) position.setPosition(position.getX() + diagonalMove, position.getY() - diagonalMove);
    			else if (state == 5) position.setPosition(position.getX(), position.getY() - moveDistance);
    			else if (state == 6) position.setPosition(position.getX() - diagonalMove, position.getY() - diagonalMove);
    			else if (state == 7) position.setPosition(position.getX() - moveDistance, position.getY());
    			else if (state == 8) position.setPosition(position.getX() - diagonalMove, position.getY() + diagonalMove);
    		}
		
    		// The tile is looked up even when the step was skipped; a tile that isn't visible
    		// pushes the player back to its edge.
    		collision = GameUtils.tileAt(map, position.getX(), position.getY());
    		if (!collision.visible)
    		{
    			GameUtils.snapToTileEdge(this, getMap(), collision);
    		}
    	
    		moving = true;
    	}
	}
	
	@Override
	protected final void updateBehavior(float delta)
    {
		
    }
	
	@Override
    public final void paint(SpriteBatch sb) 
	{
		// Draws the name shifted left by textWidth and raised by half the height plus capHeight
		// plus 0.5, so it sits above the sprite.
		font.draw(sb, text, position.getX() - textWidth, position.getY() + height / 2.0f + capHeight + 0.5f);
    }
	
	@Override
	public final void drawForeground(SpriteBatch sb)
	{
		// Prestige 0 has no medal region, so nothing is drawn.
		if (prestige == 0) return;
		// Square icon a quarter of the sprite's width on each side, placed just left of the name
		// text.
		sb.draw(portrait, position.getX() - textWidth - 1.0f - getWidth() / 4.0f, position.getY() + position.height / 2.0f - 1.0f, getWidth() / 4.0f, getWidth() / 4.0f);
	}
	
	/**
	 * The skillTimer argument is stored as skillLevel, the value update passes to the spell
	 * timers.
	 */
	public final void setCombatState(int buffTimer, int pendingCasts, int pendingHits, int skillTimer)
    {
        this.buffTimer = buffTimer;
        this.pendingCasts = pendingCasts;
        this.pendingHits = pendingHits;
        this.skillLevel = skillTimer;
    }
	
	/**
	 * Unknown keys are ignored; disabling a spell also clears its readiness.
	 */
	public final void setSpellEnabled(int key, boolean enabled)
	{
		SpellState spell = spellMap.getSpell(Integer.valueOf(key));
		if (spell == null) return;
		
		spell.setEnabled(enabled);
	}
	
	public final boolean castSpell(int key)
	{
		// key must be 0 to 3, because learned only holds those keys; any other key gives null, and
		// unboxing it throws a NullPointerException. A dead or walking player can't cast.
		boolean canCast = (!dead && !components.isWalking() && ((Boolean)skills.learned.get(key)).booleanValue());
		if (!canCast) return false;
		
        SpellState spell = spellMap.getSpell(key);
        if (spell == null) return false;
		if (!spell.isReady()) return false;
		
		attack(key);
		// The cooldown restarts only after attack, so every cast that gets this far spends the
		// spell.
		spell.startCooldown();
		
		return true;
	}
	
	public final void setExperience(int experience)
	{
		this.experience = experience;
	}
	
	public final void addExperience(int experience)
	{
		// At power 40 experience is pinned to the threshold at index 39 and nothing is added.
		if (power == 40)
		{
			this.experience = experienceThresholds[39];
			return;
		}
		
		this.experience += experience;
		int levelBase = power;
		// Subtracts each threshold crossed while counting up the local levelBase. For example,
		// from power 1 with 0 stored, adding 130 gives 130-20=110 at level 2, then 110-100=10 at
		// level 3, and 10 < 250 stops the loop with 10 stored.
		while (this.experience >= experienceThresholds[levelBase - 1] && levelBase != 40)
		{
			this.experience -= experienceThresholds[levelBase - 1];
			++levelBase;
			
			// Reaching 40 pins experience at the threshold at index 39, 15000000.
			if (levelBase == 40)
			{
				this.experience = experienceThresholds[39];
				break;
			}
		}
	}
	
	public final void setMapId(int mapId)
	{
		GameLog.getInstance().log("Map ID: " + mapId);
	
		// These maps hand a different mode to the movement emitter
		inSpecialMap = 0;
		boolean sm = (mapId == 0x04) || (mapId == 0x08) || (mapId == 0x10) || (mapId == 22);
		// Takes effect only at the next attach, which passes the value to createEmitter.
		if (sm) inSpecialMap = 1;
	}
    
    public final void learnSkill(int id)
    {
    	// castSpell checks this flag before it allows a cast.
    	skills.learned.put(id, true);
    }
    
    public final void setBonus(int bonus)
    {
    	this.bonus = bonus;
    }
    
    public final void readySpell(int index)
    {
    	// index must be 0 to 3; for any other index getSpell returns null and makeReady throws.
    	SpellState spell = spellMap.getSpell(index);
    	spell.makeReady();
    }
	
	public PlayerLocal(PlayerParameters pp)
	{
		super(pp);
		
		// Each addSpell takes the next key, 0 to 3. SpellState's constructor calls getCooldown at
		// once, so the subclass's getSpellBaseCooldown runs before the subclass constructor body;
		// the shown subclasses only return constants.
		spellMap.addSpell(new ISpellCooldownUpdater()
		{
			@Override
			public final float getCooldown()
			{
				return getSpellBaseCooldown(0);
			}
		});
		spellMap.addSpell(new ISpellCooldownUpdater()
		{
			@Override
			public final float getCooldown()
			{
				return getSpellBaseCooldown(1);
			}
		});
		spellMap.addSpell(new ISpellCooldownUpdater()
		{
			@Override
			public final float getCooldown()
			{
				return getSpellBaseCooldown(2);
			}
		});
		spellMap.addSpell(new ISpellCooldownUpdater()
		{
			@Override
			public final float getCooldown()
			{
				return getSpellBaseCooldown(3);
			}
		});
		
		locked = false;
		experience = 0;
		
		buffTimer = 0;
		pendingCasts = 0;
		pendingHits = 0;
		skillLevel = 0;
        
        moving = false;
        
        skills = new SkillInformation();
        
        inventory = new Inventory();
        
        spellPoints = 0;
        fame = 0;
        
        classIndex = -1;
        maxCount = 0;
        playerLevel = 0;
        playerRank = 0;
	}

	@Override
	protected final String getDisplayName() 
	{
        // For example, PlayerWarriorLocal becomes Warrior.
        return this.getClass().getSimpleName().replace("Player", "").replace("Local", "");
	}

	@Override
	public final void moveTo(int index, float x, float y)
	{
	}
	
	@Override
	public final void attach(RayHandler ctx)
	{
		mapContext = ctx;
		// Uses inSpecialMap from the latest setMapId; the emitter starts at the player's current
		// position and size.
		movementController = PacketCodec.createEmitter(ctx, position.getX(), position.getY(), position.width, position.height, inSpecialMap);
		movementController.start();
	}
	
	@Override
	public final void drawOverlay(SpriteBatch sb, int full)
	{
	}
	
	@Override
	public final void onTurnEnd()
	{
		// The emitter is stopped and disposed before the base class ends the turn.
		movementController.stop();
		movementController.dispose();
		super.onTurnEnd();
	}
	
	public final void fillViewData(LocalPlayerViewData localData)
	{
	    // The given object becomes the cached view, so later refreshView calls update it.
	    viewData = localData;
	    
	    localData.playerIndex = getMaxHealth();
	    localData.level = power;
	    localData.text = text;
	    localData.buffTimer = buffTimer;
	    localData.pendingCasts = pendingCasts;
	    localData.pendingHits = pendingHits;
	    localData.skillLevel = skillLevel;
	    localData.cooldown0 = spellCooldownFor(0);
	    localData.cooldown1 = spellCooldownFor(1);
	    localData.cooldown2 = spellCooldownFor(2);
	    localData.cooldown3 = spellCooldownFor(3);
	    localData.bonus = bonus;
	    localData.armor = inventory.getArmor();
	    // The damage range comes from the inventory, using pendingHits and the subclass's
	    // inventory size.
	    localData.damageMax = inventory.rollMaxDamage(pendingHits, getInventorySize());
	    localData.damageMin = inventory.rollMinDamage(pendingHits, getInventorySize());
	    localData.vitalityPoints = inventory.getVitalityPoints();
	    localData.powerPoints = inventory.getPowerPoints();
	    localData.spellPoints = inventory.getSpellPoints();
	    // 4% of max hp; for example, 500 gives 20.
	    localData.statScale = stats.getMaxHp() * 0.04f;
	    localData.armorReduction = inventory.getArmorReduction();
	    localData.skillBonus = PacketCodec.getSkillBonus(skillLevel);
	    
	    // The part fillers run last; fillVitalData sets statC again, and fillInventoryData writes
	    // playerIndex and level with the same values set above.
	    fillExperienceData(localData);
	    fillStatData(localData);
	    fillVitalData(localData);
	    fillPositionData(localData);
	    fillInventoryData(localData);
	    fillLevelData(localData);
	}
	
	public final boolean applyLevelInfo(ProfessionInfo levelInfo)
	{
		// classIndex is overwritten even when the level doesn't rise.
		classIndex = levelInfo.professionId;
		boolean notify = false;
        // The first ProfessionInfo after construction finds playerLevel 0, so it plays no sound and
        // returns false.
        if (playerLevel < levelInfo.level && playerLevel != 0)
        {
        	SoundManagerGame.getInstance().playLevelUp(position.getX(), position.getTop());
        	notify = true;
        }
        playerLevel = levelInfo.level;
        playerRank = levelInfo.progress;
        
        return notify;
	}
	
	public final LocalPlayerViewData refreshViewPosition(Marker mapShift)
	{
		// When no view exists yet, a full build runs instead of the partial refresh; the other
		// refreshView methods do the same.
		if (viewData == null)
		{
			return createViewData(mapShift);
		}
		
		fillPositionData(viewData);
		return viewData;
	}
	
	public final LocalPlayerViewData refreshViewLevel(Marker mapShift)
	{
		if (viewData == null)
		{
			return createViewData(mapShift);
		}
		
		fillLevelData(viewData);
		return viewData;
	}
	
	public final LocalPlayerViewData refreshViewInventory(Marker mapShift)
	{
		if (viewData == null)
		{
			return createViewData(mapShift);
		}
		
		fillInventoryData(viewData);
		return viewData;
	}
	
	public final LocalPlayerViewData refreshViewStats(Marker mapShift)
	{
		if (viewData == null)
		{
			return createViewData(mapShift);
		}
		
		fillStatData(viewData);
		return viewData;
	}
	
	public final LocalPlayerViewData refreshViewVitals(Marker mapShift)
	{
		if (viewData == null)
		{
			return createViewData(mapShift);
		}
		
		fillVitalData(viewData);
		return viewData;
	}
	
	public final LocalPlayerViewData refreshViewExperience(Marker mapShift)
	{
		if (viewData == null)
		{
			return createViewData(mapShift);
		}
		
		fillExperienceData(viewData);
		return viewData;
	}
}
