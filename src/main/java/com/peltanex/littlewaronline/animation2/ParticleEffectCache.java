/*
 * Loads every battle particle effect once into libGDX pools and hands out pooled copies through
 * static obtain methods, looked up by spell class name, environment name, prestige number or a
 * fixed pool. Spell attack and destruction effects are also recorded in their own tracking lists
 * until the matching free method returns them to their pool and drops them from the list. A
 * separate instance path maps composition codes to ambient light colours and to one of two combat
 * groups, with codes of 100 and above folded onto their base code first.
 */
package com.peltanex.littlewaronline.animation2;

import box2dLight.RayHandler;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool.PooledEffect;
import com.badlogic.gdx.utils.Array;
import com.peltanex.littlewaronline.model.spells.SpellArcherTier0;
import com.peltanex.littlewaronline.model.spells.SpellArcherTier1;
import com.peltanex.littlewaronline.model.spells.SpellArcherTier2;
import com.peltanex.littlewaronline.model.spells.SpellArcherTier3;
import com.peltanex.littlewaronline.model.spells.SpellBlackScarab;
import com.peltanex.littlewaronline.model.spells.SpellCannibalFighter;
import com.peltanex.littlewaronline.model.spells.SpellCannibalRanger;
import com.peltanex.littlewaronline.model.spells.SpellCannibalShaman;
import com.peltanex.littlewaronline.model.spells.SpellCarnivorousPlant;
import com.peltanex.littlewaronline.model.spells.SpellCuepi;
import com.peltanex.littlewaronline.model.spells.SpellDemoniacArcher;
import com.peltanex.littlewaronline.model.spells.SpellDemoniacArcherTier2;
import com.peltanex.littlewaronline.model.spells.SpellDemoniacPitlord;
import com.peltanex.littlewaronline.model.spells.SpellDemoniacWarrior;
import com.peltanex.littlewaronline.model.spells.SpellDemoniacWarriorTier2;
import com.peltanex.littlewaronline.model.spells.SpellDraxianGuard;
import com.peltanex.littlewaronline.model.spells.SpellEvilmush;
import com.peltanex.littlewaronline.model.spells.SpellEye;
import com.peltanex.littlewaronline.model.spells.SpellFlyZika;
import com.peltanex.littlewaronline.model.spells.SpellFrozenGolem;
import com.peltanex.littlewaronline.model.spells.SpellFuryTiger;
import com.peltanex.littlewaronline.model.spells.SpellGorilla;
import com.peltanex.littlewaronline.model.spells.SpellHairySpider;
import com.peltanex.littlewaronline.model.spells.SpellHopi;
import com.peltanex.littlewaronline.model.spells.SpellKingHopi;
import com.peltanex.littlewaronline.model.spells.SpellKnightDragonFire;
import com.peltanex.littlewaronline.model.spells.SpellKnightTier0;
import com.peltanex.littlewaronline.model.spells.SpellKnightTier1;
import com.peltanex.littlewaronline.model.spells.SpellKnightTier2;
import com.peltanex.littlewaronline.model.spells.SpellKnightTier3;
import com.peltanex.littlewaronline.model.spells.SpellLancerOrbe;
import com.peltanex.littlewaronline.model.spells.SpellLancerTier0;
import com.peltanex.littlewaronline.model.spells.SpellLancerTier1;
import com.peltanex.littlewaronline.model.spells.SpellLancerTier2;
import com.peltanex.littlewaronline.model.spells.SpellLancerTier3;
import com.peltanex.littlewaronline.model.spells.SpellMagicmush;
import com.peltanex.littlewaronline.model.spells.SpellNaruGuard;
import com.peltanex.littlewaronline.model.spells.SpellNaruGuardMelee;
import com.peltanex.littlewaronline.model.spells.SpellNecromancerGolemSmash;
import com.peltanex.littlewaronline.model.spells.SpellNecromancerTier0;
import com.peltanex.littlewaronline.model.spells.SpellNecromancerTier1;
import com.peltanex.littlewaronline.model.spells.SpellNecromancerTier2;
import com.peltanex.littlewaronline.model.spells.SpellNecromancerTier3;
import com.peltanex.littlewaronline.model.spells.SpellPaladinTier0;
import com.peltanex.littlewaronline.model.spells.SpellPaladinTier1;
import com.peltanex.littlewaronline.model.spells.SpellPaladinTier2;
import com.peltanex.littlewaronline.model.spells.SpellPaladinTier3;
import com.peltanex.littlewaronline.model.spells.SpellQuilter;
import com.peltanex.littlewaronline.model.spells.SpellQuilterTier1;
import com.peltanex.littlewaronline.model.spells.SpellSpider;
import com.peltanex.littlewaronline.model.spells.SpellTrent;
import com.peltanex.littlewaronline.model.spells.SpellTrentTier2;
import com.peltanex.littlewaronline.model.spells.SpellVenesa;
import com.peltanex.littlewaronline.model.spells.SpellWarriorTier0;
import com.peltanex.littlewaronline.model.spells.SpellWarriorTier1;
import com.peltanex.littlewaronline.model.spells.SpellWarriorTier2;
import com.peltanex.littlewaronline.model.spells.SpellWarriorTier3;
import com.peltanex.littlewaronline.util.GameLog;
import com.peltanex.littlewaronline.util.LogLevel;

import java.util.HashMap;

/**
 * Static registry of libGDX particle effect pools for battle visuals, plus an instance part that
 * tints a RayHandler from a composition code. initEffectPools must run before any static obtain
 * method, because every pool, map and list starts as null.
 */
public class ParticleEffectCache {

	/**
	 * Raw libGDX Arrays of effects handed out by the obtain methods; removal uses identity
	 * comparison, so only the exact object obtained is dropped.
	 */
	private static Array activeEffects;
	/**
	 * Holds spell attack effects from obtainSpellAttackEffect until freeRegistryEffect frees them.
	 */
	private static Array activeRegistryEffects;
	/**
	 * Holds spell destruction effects from obtainSpellDestructionEffect until freeSecondaryEffect
	 * frees them.
	 */
	private static Array activeSecondaryEffects;
	
	/**
	 * Each pool builds new effects as copies of one template loaded by createEffectPool, and
	 * reuses freed ones before building more.
	 */
	private static ParticleEffectPool bloodPool;
	private static ParticleEffectPool levelUpPool;
	private static ParticleEffectPool prestigeUpPool;
	private static ParticleEffectPool lifePool;
	private static ParticleEffectPool stunPool;
	private static ParticleEffectPool salvagePool;
	private static ParticleEffectPool burnPool;
	private static ParticleEffectPool madnessPool;
	private static ParticleEffectPool reflectPool;
	
	/**
	 * These addon pools are built with a max of 3, so at most three freed effects of each kind are
	 * kept for reuse.
	 */
	private static ParticleEffectPool crownPool;
	private static ParticleEffectPool helmPool;
	private static ParticleEffectPool skullPool;
	private static ParticleEffectPool gladiatorPool;
	
	/**
	 * Keyed by boxed Integer prestige numbers 15 through 22, as filled in initEffectPools.
	 */
	private static HashMap prestigeEffectPools;
	
	/**
	 * Both spell maps are keyed by fully qualified spell class names from Class.getName(), not by
	 * short names.
	 */
	private static HashMap spellAttackPools;
	private static HashMap spellDestructionPools;
	/**
	 * Keyed by the same plain names as the effect files, for example "watersplash".
	 */
	private static HashMap environmentPools;
	
	/**
	 * Only applyTint uses this; the static pools and helpers work without any instance.
	 */
	private RayHandler tintTarget;
	
	public ParticleEffectCache(RayHandler tintTarget) {
		this.tintTarget = tintTarget;
	}
	
	/**
	 * The int is boxed to an Integer key, so only 15 through 22 find a pool; any other value gets
	 * null from the map, and calling obtain on it throws NullPointerException, unlike the named
	 * lookups, which log and return null.
	 */
	public static final ParticleEffectPool.PooledEffect obtainPrestigeEffect(int val) {
		return (PooledEffect) ((ParticleEffectPool) prestigeEffectPools.get(val)).obtain();
	}
	
	/**
	 * An unknown name is logged at CRITICAL level and yields null, so callers must check the
	 * result; the effect is not added to any tracking list, so the caller frees it directly.
	 */
	public static final ParticleEffectPool.PooledEffect obtainEnvironmentEffect(String name) {
		PooledEffect effect = null;
		ParticleEffectPool pool = (ParticleEffectPool) environmentPools.get(name);
		if (pool == null) {
			GameLog.getInstance().write(LogLevel.CRITICAL, "No effect fount with name " + name);
			return null;
		}
		
		effect = (PooledEffect) pool.obtain();
		return effect;
	}
	
	/**
	 * Callers pass something like spell.getClass().getName(); a missing name is logged and yields
	 * null. Every effect returned is recorded in activeRegistryEffects and should be handed back
	 * through freeRegistryEffect so it leaves the list and goes back to its pool.
	 */
	public static final ParticleEffectPool.PooledEffect obtainSpellAttackEffect(String name) {
		PooledEffect effect = null;
		ParticleEffectPool pool = (ParticleEffectPool) spellAttackPools.get(name);
		if (pool == null) {
			GameLog.getInstance().log("No effect found with name " + name);
			return null;
		}
		effect = (PooledEffect) pool.obtain();
		
		activeRegistryEffects.add(effect);
		return effect;
	}
	
	public static final ParticleEffectPool.PooledEffect obtainLevelUpEffect() {
		return (PooledEffect) levelUpPool.obtain();
	}
	
	public static final ParticleEffectPool.PooledEffect obtainPrestigeUpEffect()
	{
		return (PooledEffect) prestigeUpPool.obtain();
	}
	
	public static final ParticleEffectPool.PooledEffect obtainBloodEffect() {
		return (PooledEffect) bloodPool.obtain();
	}
	
	/**
	 * Same lookup as obtainSpellAttackEffect but against the destruction map; only the spell
	 * classes registered there get an effect, others get null, and returned effects are tracked in
	 * activeSecondaryEffects until freeSecondaryEffect.
	 */
	public static final ParticleEffectPool.PooledEffect obtainSpellDestructionEffect(String name) {
		PooledEffect effect = null;
		ParticleEffectPool pool = (ParticleEffectPool) spellDestructionPools.get(name);
		if (pool == null) {
			GameLog.getInstance().log("No effect found with name " + name);
			return null;
		}
		effect = (PooledEffect) pool.obtain();
		activeSecondaryEffects.add(effect);
		return effect;
	}

	public static final ParticleEffectPool.PooledEffect obtainLifeEffect() {
		return (PooledEffect) lifePool.obtain();
	}
	
	public static final ParticleEffectPool.PooledEffect obtainStunEffect() {
		return (PooledEffect) stunPool.obtain();
	}
	
	public static final ParticleEffectPool.PooledEffect obtainSalvageEffect() {
		return (PooledEffect) salvagePool.obtain();
	}

	public static final ParticleEffectPool.PooledEffect obtainBurnEffect() {
		return (PooledEffect) burnPool.obtain();
	}
	
	public static final ParticleEffectPool.PooledEffect obtainMadnessEffect() {
		return (PooledEffect) madnessPool.obtain();
	}
	
	public static final ParticleEffectPool.PooledEffect obtainReflectEffect() {
		return (PooledEffect) reflectPool.obtain();
	}
	
	
	public static final ParticleEffectPool.PooledEffect obtainCrownEffect() {
		return (PooledEffect) crownPool.obtain();
	}
	
	public static final ParticleEffectPool.PooledEffect obtainHelmEffect() {
		return (PooledEffect) helmPool.obtain();
	}
	
	public static final ParticleEffectPool.PooledEffect obtainGladiatorEffect() {
		return (PooledEffect) gladiatorPool.obtain();
	}

	
	public static final ParticleEffectPool.PooledEffect obtainSkullEffect() {
		return (PooledEffect) skullPool.obtain();
	}
	
	/**
	 * Only removes the effect from activeEffects by identity; it does not call free, so the effect
	 * is not returned to its pool here.
	 */
	public static final void releaseActiveEffect(ParticleEffectPool.PooledEffect effect) {
		activeEffects.removeValue(effect, true);
	}
	
	/**
	 * free() hands the effect back to the pool that created it; afterwards it is also removed from
	 * the tracking list by identity, and a missing entry leaves the list unchanged.
	 */
	public static final void freeRegistryEffect(ParticleEffectPool.PooledEffect effect) {
		effect.free();
		activeRegistryEffects.removeValue(effect, true);
		
	}
	
	public static final void freeSecondaryEffect(ParticleEffectPool.PooledEffect effect) {
		effect.free();
		activeSecondaryEffects.removeValue(effect, true);
	}

	/**
	 * Must run once the libGDX application is up, since it reads internal files and loads effect
	 * images; every static field is assigned here. Calling it again replaces all lists and pools
	 * with fresh ones, and effects obtained earlier still free back into their old pools.
	 */
	public static final void initEffectPools() {
		// The tracking lists are created before any pool so the obtain methods always find them
		// once this method has run.
		activeEffects = new Array();
		activeRegistryEffects = new Array();
		activeSecondaryEffects = new Array();
		
		spellAttackPools = new HashMap();
		// Example: obtainSpellAttackEffect(SpellWarriorTier0.class.getName()) returns a copy of
		// effects_char/warrior_attack1 scaled by 0.17. Attack pools pass 0 as the starting size of
		// their free list and keep up to 20 freed effects.
		spellAttackPools.put(SpellWarriorTier0.class.getName(), createEffectPool("warrior_attack1", "effects_char", 0.17f, 0, 20));
		spellAttackPools.put(SpellNecromancerTier0.class.getName(), createEffectPool("necro_attack1", "effects_char", 0.25f, 0, 20));
		spellAttackPools.put(SpellLancerTier0.class.getName(), createEffectPool("lancer_attack1", "effects_char", 0.27f, 0, 20));
		spellAttackPools.put(SpellKnightTier0.class.getName(), createEffectPool("knight_attack1", "effects_char", 0.15f, 0, 20));
		spellAttackPools.put(SpellPaladinTier0.class.getName(), createEffectPool("pala_attack1", "effects_char", 0.55f, 0, 20));
		spellAttackPools.put(SpellArcherTier0.class.getName(), createEffectPool("archer_attack1", "effects_char", 0.27f, 0, 20));
		
		spellAttackPools.put(SpellWarriorTier1.class.getName(), createEffectPool("warrior_attack2", "effects_char", 0.17f, 0, 20));
		spellAttackPools.put(SpellNecromancerTier1.class.getName(), createEffectPool("necro_attack2", "effects_char", 0.1f, 0, 20));
		spellAttackPools.put(SpellLancerTier1.class.getName(), createEffectPool("lancer_attack2", "effects_char", 0.23f, 0, 20));
		spellAttackPools.put(SpellKnightTier1.class.getName(), createEffectPool("knight_attack2", "effects_char", 0.25f, 0, 20));
		spellAttackPools.put(SpellPaladinTier1.class.getName(), createEffectPool("pala_attack2", "effects_char", 0.1f, 0, 20));
		spellAttackPools.put(SpellArcherTier1.class.getName(), createEffectPool("archer_attack2", "effects_char", 0.27f, 0, 20));
		
		spellAttackPools.put(SpellWarriorTier2.class.getName(), createEffectPool("warrior_attack3", "effects_char", 0.1f, 0, 20));
		spellAttackPools.put(SpellNecromancerTier2.class.getName(), createEffectPool("necro_attack3", "effects_char", 0.15f, 0, 20));
		spellAttackPools.put(SpellLancerTier2.class.getName(), createEffectPool("lancer_attack3", "effects_char", 0.15f, 0, 20));
		spellAttackPools.put(SpellKnightTier2.class.getName(), createEffectPool("knight_attack3", "effects_char", 0.25f, 0, 20));
		spellAttackPools.put(SpellPaladinTier2.class.getName(), createEffectPool("pala_attack3", "effects_char", 0.1f, 0, 20));
		spellAttackPools.put(SpellArcherTier2.class.getName(), createEffectPool("archer_attack3", "effects_char", 0.17f, 0, 20));
		
		spellAttackPools.put(SpellWarriorTier3.class.getName(), createEffectPool("warrior_attack4", "effects_char", 0.28f, 0, 20));
		spellAttackPools.put(SpellNecromancerTier3.class.getName(), createEffectPool("necro_attack4", "effects_char", 0.15f, 0, 20));
		spellAttackPools.put(SpellNecromancerGolemSmash.class.getName(), createEffectPool("necro_attack1_golem", "effects_char", 0.12f, 0, 20));
		spellAttackPools.put(SpellLancerTier3.class.getName(), createEffectPool("lancer_attack4", "effects_char", 0.15f, 0, 20));
		spellAttackPools.put(SpellLancerOrbe.class.getName(), createEffectPool("lancer_attack4_orb", "effects_char", 0.15f, 0, 20));
		spellAttackPools.put(SpellKnightTier3.class.getName(), createEffectPool("knight_attack4", "effects_char", 0.15f, 0, 20));
		spellAttackPools.put(SpellKnightDragonFire.class.getName(), createEffectPool("knight_attack1_dragon", "effects_char", 0.25f, 0, 20));
		spellAttackPools.put(SpellPaladinTier3.class.getName(), createEffectPool("pala_attack4", "effects_char", 0.2f, 0, 20));
		spellAttackPools.put(SpellArcherTier3.class.getName(), createEffectPool("archer_attack4", "effects_char", 0.25f, 0, 20));
		
	
		
		// Several spells share one effect file here (hopi_attack, quilter_attack,
		// demoniac_archer_attack, draxianguard_attack1), but each put builds its own pool and
		// loads the file again, so their scales can differ, as with quilter_attack at 0.4 and
		// 0.27.
		spellAttackPools.put(SpellCuepi.class.getName(), createEffectPool("hopi_attack", "effects_mob", 0.75f, 0, 20));
		spellAttackPools.put(SpellHopi.class.getName(), createEffectPool("hopi_attack", "effects_mob", 0.75f, 0, 20));
		spellAttackPools.put(SpellEye.class.getName(), createEffectPool("eye_attack", "effects_mob", 0.25f, 0, 20));
		spellAttackPools.put(SpellEvilmush.class.getName(), createEffectPool("evilmush_attack", "effects_mob", 0.25f, 0, 20));
		spellAttackPools.put(SpellMagicmush.class.getName(), createEffectPool("magicmush_attack", "effects_mob", 0.25f, 0, 20));
		spellAttackPools.put(SpellTrent.class.getName(), createEffectPool("trent_tier1_attack", "effects_mob", 0.7f, 0, 20));
		spellAttackPools.put(SpellQuilter.class.getName(), createEffectPool("quilter_attack", "effects_mob", 0.4f, 0, 20));
		
		spellAttackPools.put(SpellTrentTier2.class.getName(), createEffectPool("trent_tier2_attack", "effects_mob", 0.25f, 0, 20));
		spellAttackPools.put(SpellQuilterTier1.class.getName(), createEffectPool("quilter_attack", "effects_mob", 0.4f, 0, 20));

		
		spellAttackPools.put(SpellDemoniacArcher.class.getName(), createEffectPool("demoniac_archer_attack", "effects_mob", 0.27f, 0, 20));
		spellAttackPools.put(SpellDemoniacWarrior.class.getName(), createEffectPool("demoniac_warrior_attack", "effects_mob", 0.17f, 0, 20));
		spellAttackPools.put(SpellDemoniacPitlord.class.getName(), createEffectPool("pitlord_attack", "effects_mob", 0.17f, 0, 20));
		spellAttackPools.put(SpellFrozenGolem.class.getName(), createEffectPool("frozengolem_attack", "effects_mob", 0.25f, 0, 20));
		spellAttackPools.put(SpellKingHopi.class.getName(), createEffectPool("kinghopi_attack", "effects_mob", 0.35f, 0, 20));
		spellAttackPools.put(SpellFlyZika.class.getName(), createEffectPool("quilter_attack", "effects_mob", 0.27f, 0, 20));
		spellAttackPools.put(SpellSpider.class.getName(), createEffectPool("spider_attack", "effects_mob", 0.35f, 0, 20));
		spellAttackPools.put(SpellBlackScarab.class.getName(), createEffectPool("blackscarab_attack", "effects_mob", 0.3f, 0, 20));
		spellAttackPools.put(SpellCarnivorousPlant.class.getName(), createEffectPool("carnivorousplant_attack", "effects_mob", 0.15f, 0, 20));
		spellAttackPools.put(SpellCannibalFighter.class.getName(), createEffectPool("figther_attack", "effects_mob", 0.15f, 0, 20));
		
		// This entry takes its effect from the effects_char folder even though the entries around
		// it use effects_mob, so the file path is effects_char/pala_attack2.
		spellAttackPools.put(SpellCannibalShaman.class.getName(), createEffectPool("pala_attack2", "effects_char", 0.12f, 0, 20));
		spellAttackPools.put(SpellCannibalRanger.class.getName(), createEffectPool("ranger_attack", "effects_mob", 0.05f, 0, 20));
		spellAttackPools.put(SpellFuryTiger.class.getName(), createEffectPool("furytiger_attack", "effects_mob", 0.15f, 0, 20));
		spellAttackPools.put(SpellGorilla.class.getName(), createEffectPool("aggressivegorilla_attack", "effects_mob", 0.2f, 0, 20));
		
		spellAttackPools.put(SpellDemoniacArcherTier2.class.getName(), createEffectPool("demoniac_archer_attack", "effects_mob", 0.27f, 0, 20));
		spellAttackPools.put(SpellDemoniacWarriorTier2.class.getName(), createEffectPool("demoniac_warrior_attack", "effects_mob", 0.17f, 0, 20));
		spellAttackPools.put(SpellHairySpider.class.getName(), createEffectPool("hairyspider_attack", "effects_mob", 0.5f, 0, 20));
	
		spellAttackPools.put(SpellVenesa.class.getName(), createEffectPool("venesa_attack", "effects_mob", 0.35f, 0, 20));
		spellAttackPools.put(SpellDraxianGuard.class.getName(), createEffectPool("draxianguard_attack1", "effects_mob", 0.15f, 0, 20));
		spellAttackPools.put(SpellNaruGuardMelee.class.getName(), createEffectPool("draxianguard_attack1", "effects_mob", 0.15f, 0, 20));

		
		// Destruction pools pass 10 as the starting size of the pool's free list; libGDX does not
		// create any effects up front, so the first obtain calls still build new copies.
		spellDestructionPools = new HashMap();
	
		spellDestructionPools.put(SpellLancerTier0.class.getName(), createEffectPool("lancer_destruction1", "effects_char", 0.27f, 10, 20));
		spellDestructionPools.put(SpellLancerTier1.class.getName(), createEffectPool("lancer_destruction1", "effects_char", 0.27f, 10, 20));
		spellDestructionPools.put(SpellArcherTier0.class.getName(), createEffectPool("archer_destruction1", "effects_char", 0.27f, 10, 20));
		spellDestructionPools.put(SpellArcherTier1.class.getName(), createEffectPool("archer_destruction2", "effects_char", 0.27f, 10, 20));
		spellDestructionPools.put(SpellKnightTier2.class.getName(), createEffectPool("knight_destruction3", "effects_char", 0.27f, 10, 20));
		spellDestructionPools.put(SpellNecromancerTier0.class.getName(), createEffectPool("necro_destruction1", "effects_char", 0.25f, 10, 20));
		spellDestructionPools.put(SpellNecromancerTier1.class.getName(), createEffectPool("necro_destruction2", "effects_char", 0.25f, 10, 20));
		spellDestructionPools.put(SpellNaruGuard.class.getName(), createEffectPool("lancer_destruction1", "effects_char", 0.27f, 10, 20));
		spellDestructionPools.put(SpellDemoniacArcher.class.getName(), createEffectPool("demoniac_archer_destruction", "effects_mob", 0.27f, 10, 20));
		spellDestructionPools.put(SpellKnightDragonFire.class.getName(), createEffectPool("knight_destruction4", "effects_char", 0.27f, 10, 20));
		spellDestructionPools.put(SpellVenesa.class.getName(), createEffectPool("archer_destruction1", "effects_char", 0.27f, 10, 20));
		
		
		// Single-purpose pools for level, prestige, blood, life and status effects, each from
		// effects_char with up to 20 freed effects kept.
		levelUpPool = createEffectPool("lvlup", "effects_char", 0.2f, 0, 20);
		prestigeUpPool = createEffectPool("prestigeup", "effects_char", 0.2f, 0, 20);
		bloodPool = createEffectPool("blood", "effects_char", 0.5f, 0, 20);
		lifePool = createEffectPool("vida", "effects_char", 0.12f, 0, 20);
		stunPool = createEffectPool("state_stun", "effects_char", 0.2f, 0, 20);
		salvagePool = createEffectPool("state_salvage", "effects_char", 0.12f, 0, 20);
		burnPool = createEffectPool("state_burn", "effects_char", 0.2f, 0, 20);
		madnessPool = createEffectPool("state_madness", "effects_char", 0.12f, 0, 20);
		reflectPool = createEffectPool("state_reflect", "effects_char", 0.12f, 0, 20);
		
		skullPool = createEffectPool("addon_skull", "effects_char", 0.13f, 0, 3);
		crownPool = createEffectPool("addon_crown", "effects_char", 0.25f, 0, 3);
		helmPool = createEffectPool("addon_helm", "effects_char", 0.15f, 0, 3);
		gladiatorPool = createEffectPool("addon_gladiator", "effects_char", 0.12f, 0, 3);
		
		prestigeEffectPools = new HashMap();
		// Scale 1.0 keeps these effects at the size stored in their files; the int keys are boxed
		// to Integer and must match the value passed to obtainPrestigeEffect.
		prestigeEffectPools.put(15, createEffectPool("prestige_15", "effects_char", 1.0f, 0, 20));
		prestigeEffectPools.put(16, createEffectPool("prestige_16", "effects_char", 1.0f, 0, 20));
		prestigeEffectPools.put(17, createEffectPool("prestige_17", "effects_char", 1.0f, 0, 20));
		prestigeEffectPools.put(18, createEffectPool("prestige_18", "effects_char", 1.0f, 0, 20));
		prestigeEffectPools.put(19, createEffectPool("prestige_19", "effects_char", 1.0f, 0, 20));
		prestigeEffectPools.put(20, createEffectPool("prestige_20", "effects_char", 1.0f, 0, 20));
		prestigeEffectPools.put(21, createEffectPool("prestige_21", "effects_char", 1.0f, 0, 20));
		prestigeEffectPools.put(22, createEffectPool("prestige_22", "effects_char", 1.0f, 0, 20));
		
		environmentPools = new HashMap();
		// Environment effects load from the effects_enviroment folder under the same name as their
		// map key and keep up to 10 freed effects each.
		environmentPools.put("cavegem", createEffectPool("cavegem", "effects_enviroment", 0.27f, 0, 10));
		environmentPools.put("draxianfountain", createEffectPool("draxianfountain", "effects_enviroment", 0.27f, 0, 10));
		environmentPools.put("draxianfountain_2", createEffectPool("draxianfountain_2", "effects_enviroment", 0.27f, 0, 10));
		environmentPools.put("draxianfungus", createEffectPool("draxianfungus", "effects_enviroment", 0.27f, 0, 10));
		environmentPools.put("enchantedtree", createEffectPool("enchantedtree", "effects_enviroment", 0.27f, 0, 10));
		environmentPools.put("fire_smoke", createEffectPool("fire_smoke", "effects_enviroment", 0.27f, 0, 10));
		environmentPools.put("magictree", createEffectPool("magictree", "effects_enviroment", 0.27f, 0, 10));
		environmentPools.put("narufungus", createEffectPool("narufungus", "effects_enviroment", 0.27f, 0, 10));
		environmentPools.put("portal_draxian", createEffectPool("portal_draxian", "effects_enviroment", 0.27f, 0, 10));
		environmentPools.put("portal_naru", createEffectPool("portal_naru", "effects_enviroment", 0.27f, 0, 10));
		environmentPools.put("tierra", createEffectPool("tierra", "effects_enviroment", 0.27f, 0, 10));
		environmentPools.put("watersplash", createEffectPool("watersplash", "effects_enviroment", 0.27f, 0, 10));
		
	}
	
	/**
	 * Example: code 103 folds to 3 and sets ambient light to (0.24, 0.24, 0.65, 1). Base codes
	 * outside 0 through 5 match no branch and leave the current ambient light as it was. A new
	 * Color is built on each call.
	 */
	public void applyTint(int code) {
		code = baseCode(code);
	
		if (code == 0) {
			tintTarget.setAmbientLight(new Color(1.0f, 1.0f, 1.0f, 1.0f));
		}
		else
			if (code == 1) {
				tintTarget.setAmbientLight(new Color(0.80f, 0.70f, 0.70f, 1.0f));
			}
			else
				if (code == 2) {
					tintTarget.setAmbientLight(new Color(0.50f, 0.40f, 0.50f, 1.0f));
				}
				else
					if (code == 3) {
						tintTarget.setAmbientLight(new Color(0.24f, 0.24f, 0.65f, 1.0f));
					}
					else
						if (code == 4) {
							tintTarget.setAmbientLight(new Color(0.60f, 0.44f, 0.9f, 1.0f));
						} else
							if (code == 5) {
								// Base code 5 sets an all-black ambient light.
								tintTarget.setAmbientLight(new Color(0.00f, 0.00f, 0.00f, 1.0f));
							}
				
	}
		
	/**
	 * Works on the raw code, so 100 and anything above counts as the alternate variant, while
	 * negative codes never do.
	 */
	public static boolean isAltVariant(int composition) {
		boolean retorno = false;
		if (composition >= 100) {
			retorno = true;
		}
		return retorno;
	}

	/**
	 * The code is folded first, so 104 counts here just as 4 does; base codes 0, 1 and 4 fall in
	 * this group.
	 */
	public static boolean isCombatGroupOne(int composition) {
		boolean retorno = false;
		composition = baseCode(composition);
		if ((composition == 0) || (composition == 4) || (composition == 1)){
			retorno = true;
		}
		return retorno;
	}
	
	/**
	 * Base codes 2, 3 and 5 fall in this group; a base code outside 0 through 5, such as 6, is in
	 * neither group.
	 */
	public static boolean isCombatGroupTwo(int composition) {
		boolean retorno = false;
		composition = baseCode(composition);
		if ((composition == 5) || (composition == 3) || (composition == 2)){
			retorno = true;
		}	
		return retorno;
	}

	// codes of 100 and above are the alternate variant of code - 100
	private static int baseCode(int composition) {
		// Only one subtraction is made, so 250 becomes 150, not 50, and codes below 100, including
		// negative ones, come back unchanged.
		int retorno = composition;
		if (composition >= 100){
			retorno = composition-100;
		}
		return retorno;
	}

	/**
	 * Example: ("lvlup", "effects_char", ...) reads effects_char/lvlup and looks for its images in
	 * effects_char. Scaling happens on the template before the pool is built, so every copy the
	 * pool makes carries that scale.
	 */
	private static final ParticleEffectPool createEffectPool(String effectName, String folder, float scale, int initial, int max) {
		ParticleEffect effect;
		effect = new ParticleEffect();
		effect.load(Gdx.files.internal(folder + "/" + effectName), Gdx.files.internal(folder));
		effect.scaleEffect(scale);
		// initial only sets the starting size of the pool's free list, and max caps how many freed
		// effects are kept; obtain still builds a new copy whenever no freed effect is available.
		return new ParticleEffectPool(effect, initial, max);
	}

}
