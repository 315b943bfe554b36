/*
 * Turns the numeric level of a SpellData into one concrete spell object, returned inside a new
 * list. createSpells checks the level against a chain of equality tests. Each matching branch
 * wraps the SpellData in a MeleeSpellData or RangeSpellData and fetches particle effects from
 * ParticleEffectCache by a class-name key. It then builds the spell with the caller's RayHandler.
 * Levels 75 and 76 go to createGorillaSpells, which returns a list of the same one-element shape,
 * and a level with no branch is logged through GameLog and yields null.
 */
package com.peltanex.littlewaronline.model.spells;

import box2dLight.RayHandler;

import com.peltanex.littlewaronline.animation2.ParticleEffectCache;
import com.peltanex.littlewaronline.util.GameLog;

import java.util.ArrayList;

/**
 * Has no fields and only static methods, so calls share no state here; each call allocates its own
 * list and its own spell.
 */
public class SpellFactory {
    /**
     * Returns a raw ArrayList holding exactly one spell for every recognized level, or null for
     * any other level, so callers must check for null before iterating. inSpellData is read before
     * anything else, so a null argument ends in a NullPointerException. Each level value appears
     * in exactly one condition, so the order of branches changes how many comparisons run but
     * never which spell is chosen. Values with no branch, such as 27, 28, 33, 34, 35, 65,
     * negatives or anything above 80, reach the final else.
     */
    @SuppressWarnings("rawtypes")
    public static ArrayList createSpells(SpellData inSpellData, RayHandler inBattleContext) {
        // Both locals are final and every branch that does not return assigns each exactly once,
        // so the compiler rejects a new branch that forgets either one before the shared add at
        // the end.
        final ArrayList spellCards;
        final BaseSpell newSpell;

        // Level 0 sets the pattern most melee branches copy: the whole SpellData, then its own
        // cost again, then the constants 12 and 2.
        if (inSpellData.level == 0) {
            spellCards = new ArrayList();
            final MeleeSpellData meleeSpellData = new MeleeSpellData(inSpellData,
                    inSpellData.cost,
                    12,
                    2
            );
            // The effect key is the fully qualified class name from getName, so renaming or moving
            // SpellWarriorTier0 changes the string this branch sends to the cache.
            newSpell = new SpellWarriorTier0(
                    meleeSpellData,
                    ParticleEffectCache.obtainSpellAttackEffect(SpellWarriorTier0.class.getName()),
                    inBattleContext
            );
        } else if (inSpellData.level == 1) {
            // Level 1 repeats every argument of level 0 and changes only the spell class and its
            // effect key, to SpellWarriorTier1.
            spellCards = new ArrayList();
            final MeleeSpellData meleeSpellData = new MeleeSpellData(
                    inSpellData,
                    inSpellData.cost,

                    12,
                    2
            );

            newSpell = new SpellWarriorTier1(
                    meleeSpellData,
                    ParticleEffectCache.obtainSpellAttackEffect(SpellWarriorTier1.class.getName()),
                    inBattleContext
            );
        } else if (inSpellData.level == 4) {
            // Level 4 sits between levels 1 and 2 in the chain; because the tests are exact
            // equalities, its position does not change what it matches.
            spellCards = new ArrayList();
            final MeleeSpellData meleeSpellData = new MeleeSpellData(inSpellData,
                    inSpellData.cost,
                    12,
                    2
            );
            // SpellWarriorLifeStealTier0 is given the SpellWarriorTier0 key, not one built from
            // its own name, so both spells ask the cache for the same attack effect; level 73
            // shares that key as well.
            newSpell = new SpellWarriorLifeStealTier0(
                    meleeSpellData,
                    ParticleEffectCache.obtainSpellAttackEffect(SpellWarriorTier0.class.getName()),
                    inBattleContext
            );
        } else if (inSpellData.level == 2) {
            // Level 2 keeps the level 0 numbers and switches only to SpellWarriorTier2.
            spellCards = new ArrayList();
            final MeleeSpellData meleeSpellData = new MeleeSpellData(inSpellData,
                    inSpellData.cost,
                    12,
                    2
            );
            newSpell = new SpellWarriorTier2(
                    meleeSpellData,
                    ParticleEffectCache.obtainSpellAttackEffect(SpellWarriorTier2.class.getName()),
                    inBattleContext
            );
        } else if (inSpellData.level == 3) {
            spellCards = new ArrayList();
            // Level 3 is the first melee branch to pass 24 instead of 12 as the third
            // MeleeSpellData argument; the fourth stays 2.
            final MeleeSpellData meleeSpellData = new MeleeSpellData(inSpellData, 
                    inSpellData.cost,
                    24,
                    2
            );
            newSpell = new SpellWarriorTier3(
                    meleeSpellData,
                    ParticleEffectCache.obtainSpellAttackEffect(SpellWarriorTier3.class.getName()),
                    inBattleContext
            );
        } else if (inSpellData.level == 5) {
            // Levels 5 through 8 build the necromancer tiers with the standard melee numbers 12
            // and 2.
            spellCards = new ArrayList();
            final MeleeSpellData meleeSpellData = new MeleeSpellData(inSpellData,
                    inSpellData.cost,
                    12,
                    2
            );
            // The SpellNecromancerTier0 key is also asked for destruction effects by the range
            // branches for levels 42, 43, 48 and 62, although this melee branch requests only an
            // attack effect under it.
            newSpell = new SpellNecromancerTier0(
                    meleeSpellData,
                    ParticleEffectCache.obtainSpellAttackEffect(SpellNecromancerTier0.class.getName()),
                    inBattleContext
            );
        } else if (inSpellData.level == 6) {
            spellCards = new ArrayList();
            final MeleeSpellData meleeSpellData = new MeleeSpellData(inSpellData,
                    inSpellData.cost,
                    12,
                    2
            );
            newSpell = new SpellNecromancerTier1(
                    meleeSpellData,
                    ParticleEffectCache.obtainSpellAttackEffect(SpellNecromancerTier2.class.getName()),
                    inBattleContext
            );
        } else if (inSpellData.level == 7) {
            spellCards = new ArrayList();
            final MeleeSpellData meleeSpellData = new MeleeSpellData(inSpellData,
                    inSpellData.cost,
                    12,
                    2
            );
            newSpell = new SpellNecromancerTier2(
                    meleeSpellData,
                    ParticleEffectCache.obtainSpellAttackEffect(SpellNecromancerTier2.class.getName()),
                    inBattleContext
            );
        } else if (inSpellData.level == 8) {
            // Level 8 uses the level 0 melee numbers with SpellNecromancerTier3 and its own key.
            spellCards = new ArrayList();
            final MeleeSpellData meleeSpellData = new MeleeSpellData(inSpellData,
                    inSpellData.cost,
                    12,
                    2
            );
            newSpell = new SpellNecromancerTier3(
                    meleeSpellData,
                    ParticleEffectCache.obtainSpellAttackEffect(SpellNecromancerTier3.class.getName()),
                    inBattleContext
            );
        } else if (inSpellData.level == 9) {
            spellCards = new ArrayList();
            // Level 9 joins level 3 in passing 24 as the third melee argument.
            final MeleeSpellData meleeSpellData = new MeleeSpellData(inSpellData,
                    inSpellData.cost,
                    24,
                    2
            );
            newSpell = new SpellNecromancerGolemSmash(
                    meleeSpellData,
                    ParticleEffectCache.obtainSpellAttackEffect(SpellNecromancerGolemSmash.class.getName()),
                    inBattleContext
            );
        } else if (inSpellData.level == 10) {
            // Level 10 is the first range branch. RangeSpellData takes four values after the
            // SpellData and cost, here 7, 10, 1 and 0.21f. The spell gets a second effect from
            // obtainSpellDestructionEffect besides its attack effect, and its constructor takes
            // four arguments instead of three.
            spellCards = new ArrayList();
            final RangeSpellData rangeSpellData = new RangeSpellData(inSpellData,
                    inSpellData.cost,
                    7,
                    10,
                    1,
                    0.21f
            );
            newSpell = new SpellLancerTier0(
                    rangeSpellData,
                    ParticleEffectCache.obtainSpellAttackEffect(SpellLancerTier0.class.getName()),
                    ParticleEffectCache.obtainSpellDestructionEffect(SpellLancerTier0.class.getName()),
                    inBattleContext
            );
        } else if (inSpellData.level == 11) {
            spellCards = new ArrayList();
            // Level 11 differs from level 10 only in its spell class, its keys and the third
            // RangeSpellData value: 40 instead of 7.
            final RangeSpellData rangeSpellData = new RangeSpellData(inSpellData,
                    inSpellData.cost,
                    40,
                    10,
                    1,
                    0.21f
            );
            newSpell = new SpellLancerTier1(
                    rangeSpellData,
                    ParticleEffectCache.obtainSpellAttackEffect(SpellLancerTier1.class.getName()),
                    ParticleEffectCache.obtainSpellDestructionEffect(SpellLancerTier1.class.getName()),
                    inBattleContext
            );
        } else if (inSpellData.level == 12) {
            // The choice of melee or range data is made per level, not per family: lancer levels
            // 10 and 11 build RangeSpellData, while levels 12 and 13 build MeleeSpellData and pass
            // only an attack effect.
            spellCards = new ArrayList();
            final MeleeSpellData meleeSpellData = new MeleeSpellData(inSpellData,
                    inSpellData.cost,
                    12,
                    2
            );
            newSpell = new SpellLancerTier2(
                    meleeSpellData,
                    ParticleEffectCache.obtainSpellAttackEffect(SpellLancerTier2.class.getName()),
                    inBattleContext
            );
        } else if (inSpellData.level == 13) {
            spellCards = new ArrayList();
            final MeleeSpellData meleeSpellData = new MeleeSpellData(inSpellData,
                    inSpellData.cost,
                    12,
                    2
            );
            newSpell = new SpellLancerTier3(
                    meleeSpellData,
                    ParticleEffectCache.obtainSpellAttackEffect(SpellLancerTier3.class.getName()),
                    inBattleContext
            );
        } else if (inSpellData.level == 32) {
            // Level 32 is tested between 13 and 14 rather than in numeric order; it builds
            // SpellLancerOrbe with 24 as the third melee argument.
            spellCards = new ArrayList();
            final MeleeSpellData meleeSpellData = new MeleeSpellData(inSpellData,
                    inSpellData.cost,
                    24,
                    2
            );
            newSpell = new SpellLancerOrbe(
                    meleeSpellData,
                    ParticleEffectCache.obtainSpellAttackEffect(SpellLancerOrbe.class.getName()),
                    inBattleContext
            );
        } else if (inSpellData.level == 14) {
            // Level 14's SpellKnightTier0 key is the most shared attack key here, also used by
            // levels 29, 47, 51, 56 and 59 for other spell classes.
            spellCards = new ArrayList();
            final MeleeSpellData meleeSpellData = new MeleeSpellData(inSpellData,
                    inSpellData.cost,
                    12,
                    2
            );
            newSpell = new SpellKnightTier0(
                    meleeSpellData,
                    ParticleEffectCache.obtainSpellAttackEffect(SpellKnightTier0.class.getName()),
                    inBattleContext
            );
        } else if (inSpellData.level == 15) {
            // Level 15 follows the plain melee pattern for SpellKnightTier1.
            spellCards = new ArrayList();
            final MeleeSpellData meleeSpellData = new MeleeSpellData(inSpellData,
                    inSpellData.cost,
                    12,
                    2
            );
            newSpell = new SpellKnightTier1(
                    meleeSpellData,
                    ParticleEffectCache.obtainSpellAttackEffect(SpellKnightTier1.class.getName()),
                    inBattleContext
            );
        } else if (inSpellData.level == 16) {
            spellCards = new ArrayList();
            // Level 16 puts a range knight tier between the melee levels 15 and 17, with the same
            // four range numbers as level 10.
            final RangeSpellData rangeSpellData = new RangeSpellData(inSpellData,
                    inSpellData.cost,
                    7,
                    10,
                    1,
                    0.21f
            );
            newSpell = new SpellKnightTier2(
                    rangeSpellData,
                    ParticleEffectCache.obtainSpellAttackEffect(SpellKnightTier2.class.getName()),
                    ParticleEffectCache.obtainSpellDestructionEffect(SpellKnightTier2.class.getName()),
                    inBattleContext
            );
        } else if (inSpellData.level == 17) {
            // Level 17 returns to melee with 12 and 2 for SpellKnightTier3.
            spellCards = new ArrayList();
            final MeleeSpellData meleeSpellData = new MeleeSpellData(inSpellData,
                    inSpellData.cost,
                    12,
                    2
            );
            newSpell = new SpellKnightTier3(
                    meleeSpellData,
                    ParticleEffectCache.obtainSpellAttackEffect(SpellKnightTier3.class.getName()),
                    inBattleContext
            );
        } else if (inSpellData.level == 18) {
            spellCards = new ArrayList();
            // Same range values as level 10, written on one line; argument order is what matters
            // to the constructor, not the layout.
            final RangeSpellData rangeSpellData = new RangeSpellData(inSpellData, inSpellData.cost, 7, 10, 1, 0.21f);
            newSpell = new SpellKnightDragonFire(
                    rangeSpellData,
                    ParticleEffectCache.obtainSpellAttackEffect(SpellKnightDragonFire.class.getName()),
                    ParticleEffectCache.obtainSpellDestructionEffect(SpellKnightDragonFire.class.getName()),
                    inBattleContext
            );
        } else if (inSpellData.level == 19) {
            // Levels 19 to 22 build the paladin tiers with MeleeSpellData; only the third value
            // changes between them.
            spellCards = new ArrayList();
            final MeleeSpellData meleeSpellData = new MeleeSpellData(inSpellData, inSpellData.cost, 12, 2);

            newSpell = new SpellPaladinTier0(
                    meleeSpellData,
                    ParticleEffectCache.obtainSpellAttackEffect(SpellPaladinTier0.class.getName()),
                    inBattleContext
            );
        } else if (inSpellData.level == 20) {
            // Level 20's SpellPaladinTier1 key is also used by level 31 for SpellNSHealer.
            spellCards = new ArrayList();
            final MeleeSpellData meleeSpellData = new MeleeSpellData(inSpellData, inSpellData.cost, 12, 2);

            newSpell = new SpellPaladinTier1(
                    meleeSpellData,
                    ParticleEffectCache.obtainSpellAttackEffect(SpellPaladinTier1.class.getName()),
                    inBattleContext
            );
        } else if (inSpellData.level == 21) {
            spellCards = new ArrayList();
            // Level 21 passes 36, the largest third melee argument in this factory, shared only
            // with level 80.
            final MeleeSpellData meleeSpellData = new MeleeSpellData(inSpellData, inSpellData.cost,
                    36, 2);

            newSpell = new SpellPaladinTier2(
                    meleeSpellData,
                    ParticleEffectCache.obtainSpellAttackEffect(SpellPaladinTier2.class.getName()),
                    inBattleContext
            );
        } else if (inSpellData.level == 22) {
            spellCards = new ArrayList();
            // Level 22 passes 24, so the paladin tiers run 12, 12, 36, 24 in that argument.
            final MeleeSpellData meleeSpellData = new MeleeSpellData(inSpellData, inSpellData.cost,
                    24, 2);

            newSpell = new SpellPaladinTier3(
                    meleeSpellData,
                    ParticleEffectCache.obtainSpellAttackEffect(SpellPaladinTier3.class.getName()),
                    inBattleContext
            );
        } else if (inSpellData.level == 23) {
            spellCards = new ArrayList();
            // Level 23 builds SpellArcherTier0 from range data; level 37 repeats this branch
            // exactly, so both levels produce the same spell class.
            final RangeSpellData rangeSpellData = new RangeSpellData(inSpellData, inSpellData.cost, 7, 10, 1, 0.21f);

            newSpell = new SpellArcherTier0(
                    rangeSpellData,
                    ParticleEffectCache.obtainSpellAttackEffect(SpellArcherTier0.class.getName()),
                    ParticleEffectCache.obtainSpellDestructionEffect(SpellArcherTier0.class.getName()),
                    inBattleContext
            );
        } else if (inSpellData.level == 24) {
            spellCards = new ArrayList();
            // Level 24 keeps the level 23 range values for SpellArcherTier1.
            final RangeSpellData rangeSpellData = new RangeSpellData(inSpellData, inSpellData.cost,7, 10, 1, 0.21f
            );

            newSpell = new SpellArcherTier1(
                    rangeSpellData,
                    ParticleEffectCache.obtainSpellAttackEffect(SpellArcherTier1.class.getName()),
                    ParticleEffectCache.obtainSpellDestructionEffect(SpellArcherTier1.class.getName()),
                    inBattleContext
            );
        } else if (inSpellData.level == 25) {
            spellCards = new ArrayList();
            // Archer tiers switch to melee at level 25, as the lancer tiers do at level 12.
            final MeleeSpellData meleeSpellData = new MeleeSpellData(inSpellData,
                    inSpellData.cost,
                    12,
                    2
            );

            newSpell = new SpellArcherTier2(
                    meleeSpellData,
                    ParticleEffectCache.obtainSpellAttackEffect(SpellArcherTier2.class.getName()),
                    inBattleContext
            );
        } else if (inSpellData.level == 26) {
            spellCards = new ArrayList();
            // Level 26 passes 24, like levels 3, 9, 22 and 32.
            final MeleeSpellData meleeSpellData = new MeleeSpellData(inSpellData,
                    inSpellData.cost,
                    24,
                    2
            );

            newSpell = new SpellArcherTier3(
                    meleeSpellData,
                    ParticleEffectCache.obtainSpellAttackEffect(SpellArcherTier3.class.getName()),
                    inBattleContext
            );
        } else if (inSpellData.level == 29) {
            // Levels 29, 30 and 31 build the NS spells without keys of their own: melee borrows
            // SpellKnightTier0, range borrows both SpellArcherTier0 keys, and the healer borrows
            // SpellPaladinTier1.
            spellCards = new ArrayList();
            final MeleeSpellData meleeSpellData = new MeleeSpellData(inSpellData,
                    inSpellData.cost,
                    12,
                    2
            );
            newSpell = new SpellNSMelee(
                    meleeSpellData,
                    ParticleEffectCache.obtainSpellAttackEffect(SpellKnightTier0.class.getName()),
                    inBattleContext
            );
        } else if (inSpellData.level == 30) {
            spellCards = new ArrayList();
            // Range data is built exactly as in level 23, so SpellNSRange differs from
            // SpellArcherTier0 only in its class.
            final RangeSpellData rangeSpellData = new RangeSpellData(inSpellData, inSpellData.cost,7, 10, 1, 0.21f);

            newSpell = new SpellNSRange(
                    rangeSpellData,
                    ParticleEffectCache.obtainSpellAttackEffect(SpellArcherTier0.class.getName()),
                    ParticleEffectCache.obtainSpellDestructionEffect(SpellArcherTier0.class.getName()),
                    inBattleContext
            );
        } else if (inSpellData.level == 31) {
            // Level 31 uses melee data although the class is a healer; the data type follows the
            // constructor, not the class's role.
            spellCards = new ArrayList();
            final MeleeSpellData meleeSpellData = new MeleeSpellData(inSpellData,
                    inSpellData.cost,
                    12,
                    2
            );
            newSpell = new SpellNSHealer(
                    meleeSpellData,
                    ParticleEffectCache.obtainSpellAttackEffect(SpellPaladinTier1.class.getName()),
                    inBattleContext
            );
        } else if (inSpellData.level == 40) {
            // Level 44 further down repeats this branch exactly, so levels 40 and 44 both yield a
            // SpellTrent and differ only in the SpellData wrapped.
            spellCards = new ArrayList();
            final MeleeSpellData meleeSpellData = new MeleeSpellData(inSpellData,
                    inSpellData.cost,
                    12,
                    2
            );
            newSpell = new SpellTrent(
                    meleeSpellData,
                    ParticleEffectCache.obtainSpellAttackEffect(SpellTrent.class.getName()),
                    inBattleContext
            );
        } else if (inSpellData.level == 80) {
            // Level 80 is the highest level handled and passes 36, like level 21.
            spellCards = new ArrayList();
            final MeleeSpellData meleeSpellData = new MeleeSpellData(inSpellData,
                                                                    inSpellData.cost,
                                                                    36,
                                                                    2
            );
            newSpell = new SpellVenesa(
                    meleeSpellData,
                    ParticleEffectCache.obtainSpellAttackEffect(SpellVenesa.class.getName()),
                    inBattleContext
            );
        } else if (inSpellData.level == 49) {
            // Level 49's SpellTrentTier2 key is also handed to SpellTrentTier3 at level 70.
            spellCards = new ArrayList();
            final MeleeSpellData meleeSpellData = new MeleeSpellData(inSpellData, inSpellData.cost, 12, 2);

            newSpell = new SpellTrentTier2(
                    meleeSpellData,
                    ParticleEffectCache.obtainSpellAttackEffect(SpellTrentTier2.class.getName()),
                    inBattleContext
            );
        } else if (inSpellData.level == 36) {
            // Level 36 builds SpellDraxianGuard with its own key and the standard melee numbers.
            spellCards = new ArrayList();
            final MeleeSpellData meleeSpellData = new MeleeSpellData(inSpellData,
                    inSpellData.cost,
                    12,
                    2
            );
            newSpell = new SpellDraxianGuard(
                    meleeSpellData,
                    ParticleEffectCache.obtainSpellAttackEffect(SpellDraxianGuard.class.getName()),
                    inBattleContext
            );
        } else if (inSpellData.level == 37) {
            // Identical to level 23 in every argument, so a SpellData with level 37 gets a
            // SpellArcherTier0.
            spellCards = new ArrayList();
            final RangeSpellData rangeSpellData = new RangeSpellData(inSpellData, inSpellData.cost,7, 10, 1, 0.21f);

            newSpell = new SpellArcherTier0(
                    rangeSpellData,
                    ParticleEffectCache.obtainSpellAttackEffect(SpellArcherTier0.class.getName()),
                    ParticleEffectCache.obtainSpellDestructionEffect(SpellArcherTier0.class.getName()),
                    inBattleContext
            );
        } else if (inSpellData.level == 39) {
            // Level 39 is the melee counterpart of level 38, which builds SpellNaruGuard from
            // range data.
            spellCards = new ArrayList();
            final MeleeSpellData meleeSpellData = new MeleeSpellData(inSpellData,
                    inSpellData.cost,
                    12,
                    2
            );
            newSpell = new SpellNaruGuardMelee(
                    meleeSpellData,
                    ParticleEffectCache.obtainSpellAttackEffect(SpellNaruGuardMelee.class.getName()),
                    inBattleContext
            );
        } else if (inSpellData.level == 43) {
            // Levels 42, 43, 48 and 62 share a pattern: the attack key comes from the spell's own
            // class and the destruction key from SpellNecromancerTier0.
            spellCards = new ArrayList();
            final RangeSpellData rangeSpellData = new RangeSpellData(inSpellData, inSpellData.cost, 7, 10, 1, 0.21f);
            newSpell = new SpellCuepi(
                    rangeSpellData,
                    ParticleEffectCache.obtainSpellAttackEffect(SpellCuepi.class.getName()),
                    ParticleEffectCache.obtainSpellDestructionEffect(SpellNecromancerTier0.class.getName()),
                    inBattleContext
            );
        } else if (inSpellData.level == 46) {
            // Level 46 builds SpellEvilmush with its own key and the standard melee numbers.
            spellCards = new ArrayList();
            final MeleeSpellData meleeSpellData = new MeleeSpellData(inSpellData,
                    inSpellData.cost,
                    12,
                    2
            );
            newSpell = new SpellEvilmush(
                    meleeSpellData,
                    ParticleEffectCache.obtainSpellAttackEffect(SpellEvilmush.class.getName()),
                    inBattleContext
            );
        } else if (inSpellData.level == 48) {
            spellCards = new ArrayList();
            final RangeSpellData rangeSpellData = new RangeSpellData(inSpellData, inSpellData.cost,7, 10, 1, 0.21f);
            // Level 61 also takes the SpellEye attack key, for SpellOrcMage.
            newSpell = new SpellEye(
                    rangeSpellData,
                    ParticleEffectCache.obtainSpellAttackEffect(SpellEye.class.getName()),
                    ParticleEffectCache.obtainSpellDestructionEffect(SpellNecromancerTier0.class.getName()),
                    inBattleContext
            );
        } else if (inSpellData.level == 42) {
            spellCards = new ArrayList();
            final RangeSpellData rangeSpellData = new RangeSpellData(inSpellData, inSpellData.cost,7, 10, 1, 0.21f);
            newSpell = new SpellHopi(
                    rangeSpellData,
                    ParticleEffectCache.obtainSpellAttackEffect(SpellHopi.class.getName()),
                    ParticleEffectCache.obtainSpellDestructionEffect(SpellNecromancerTier0.class.getName()),
                    inBattleContext
            );
        } else if (inSpellData.level == 45) {
            // Level 45's SpellMagicmush key is also used by level 58 for SpellIceMush and by level
            // 64 for SpellYeti.
            spellCards = new ArrayList();
            final MeleeSpellData meleeSpellData = new MeleeSpellData(inSpellData,
                    inSpellData.cost,
                    12,
                    2
            );
            newSpell = new SpellMagicmush(
                    meleeSpellData,
                    ParticleEffectCache.obtainSpellAttackEffect(SpellMagicmush.class.getName()),
                    inBattleContext
            );
        } else if (inSpellData.level == 47) {
            // Level 47 builds SpellGoblin with the borrowed SpellKnightTier0 key; level 56 does
            // the same for SpellGoblinTier1.
            spellCards = new ArrayList();
            final MeleeSpellData meleeSpellData = new MeleeSpellData(inSpellData,
                    inSpellData.cost,
                    12,
                    2
            );
            newSpell = new SpellGoblin(
                    meleeSpellData,
                    ParticleEffectCache.obtainSpellAttackEffect(SpellKnightTier0.class.getName()),
                    inBattleContext
            );
        } else if (inSpellData.level == 44) {
            spellCards = new ArrayList();
            final MeleeSpellData meleeSpellData = new MeleeSpellData(inSpellData,
                    inSpellData.cost,
                    12,
                    2
            );
            newSpell = new SpellTrent(
                    meleeSpellData,
                    ParticleEffectCache.obtainSpellAttackEffect(SpellTrent.class.getName()),
                    inBattleContext
            );
        } else if (inSpellData.level == 51) {
            // Level 51 is another user of the SpellKnightTier0 key, here for SpellMinotaur.
            spellCards = new ArrayList();
            final MeleeSpellData meleeSpellData = new MeleeSpellData(inSpellData,
                    inSpellData.cost,
                    12,
                    2
            );
            newSpell = new SpellMinotaur(
                    meleeSpellData,
                    ParticleEffectCache.obtainSpellAttackEffect(SpellKnightTier0.class.getName()),
                    inBattleContext
            );
        } else if (inSpellData.level == 41) {
            // Level 41's SpellQuilter key is also used by level 55 for the separate class
            // SpellQuiltor.
            spellCards = new ArrayList();
            final MeleeSpellData meleeSpellData = new MeleeSpellData(inSpellData,
                    inSpellData.cost,
                    12,
                    2
            );
            newSpell = new SpellQuilter(
                    meleeSpellData,
                    ParticleEffectCache.obtainSpellAttackEffect(SpellQuilter.class.getName()),
                    inBattleContext
            );
        } else if (inSpellData.level == 50) {
            // Level 50's SpellQuilterTier1 key is also used by level 66 for SpellFlyZika.
            spellCards = new ArrayList();
            final MeleeSpellData meleeSpellData = new MeleeSpellData(inSpellData,
                    inSpellData.cost,
                    12,
                    2
            );
            newSpell = new SpellQuilterTier1(
                    meleeSpellData,
                    ParticleEffectCache.obtainSpellAttackEffect(SpellQuilterTier1.class.getName()),
                    inBattleContext
            );
        } else if (inSpellData.level == 53) {
            // Level 53's SpellDemoniacWarrior key is also used by level 78 for
            // SpellDemoniacWarriorTier2.
            spellCards = new ArrayList();
            final MeleeSpellData meleeSpellData = new MeleeSpellData(inSpellData,
                    inSpellData.cost,
                    12,
                    2
            );
            newSpell = new SpellDemoniacWarrior(
                    meleeSpellData,
                    ParticleEffectCache.obtainSpellAttackEffect(SpellDemoniacWarrior.class.getName()),
                    inBattleContext
            );
        } else if (inSpellData.level == 54) {
            // Level 54 builds SpellDemoniacPitlord with its own key and the standard melee
            // numbers.
            spellCards = new ArrayList();
            final MeleeSpellData meleeSpellData = new MeleeSpellData(inSpellData,
                    inSpellData.cost,
                    12,
                    2
            );
            newSpell = new SpellDemoniacPitlord(
                    meleeSpellData,
                    ParticleEffectCache.obtainSpellAttackEffect(SpellDemoniacPitlord.class.getName()),
                    inBattleContext
            );
        } else if (inSpellData.level == 52) {
            // Level 52 takes both keys from SpellDemoniacArcher; level 77 reuses both for
            // SpellDemoniacArcherTier2.
            spellCards = new ArrayList();
            final RangeSpellData rangeSpellData = new RangeSpellData(inSpellData, inSpellData.cost,7, 10, 1, 0.21f);
            newSpell = new SpellDemoniacArcher(
                    rangeSpellData,
                    ParticleEffectCache.obtainSpellAttackEffect(SpellDemoniacArcher.class.getName()),
                    ParticleEffectCache.obtainSpellDestructionEffect(SpellDemoniacArcher.class.getName()),
                    inBattleContext
            );
        } else if (inSpellData.level == 38) {
            // Level 38 takes both keys from SpellLancerTier0, so it asks for the same two effects
            // as level 10.
            spellCards = new ArrayList();
            final RangeSpellData rangeSpellData = new RangeSpellData(inSpellData, inSpellData.cost,7, 10, 1, 0.21f);
            newSpell = new SpellNaruGuard(
                    rangeSpellData,
                    ParticleEffectCache.obtainSpellAttackEffect(SpellLancerTier0.class.getName()),
                    ParticleEffectCache.obtainSpellDestructionEffect(SpellLancerTier0.class.getName()),
                    inBattleContext
            );
        } else if (inSpellData.level == 58) {
            // Level 58 builds SpellIceMush with the SpellMagicmush key.
            spellCards = new ArrayList();
            final MeleeSpellData meleeSpellData = new MeleeSpellData(inSpellData,
                    inSpellData.cost,
                    12,
                    2
            );
            newSpell = new SpellIceMush(
                    meleeSpellData,
                    ParticleEffectCache.obtainSpellAttackEffect(SpellMagicmush.class.getName()),
                    inBattleContext
            );
        } else if (inSpellData.level == 56) {
            spellCards = new ArrayList();
            final MeleeSpellData meleeSpellData = new MeleeSpellData(inSpellData,
                    inSpellData.cost,
                    12,
                    2
            );
            newSpell = new SpellGoblinTier1(
                    meleeSpellData,
                    ParticleEffectCache.obtainSpellAttackEffect(SpellKnightTier0.class.getName()),
                    inBattleContext
            );
        } else if (inSpellData.level == 55) {
            // Level 55 builds SpellQuiltor with the SpellQuilter key.
            spellCards = new ArrayList();
            final MeleeSpellData meleeSpellData = new MeleeSpellData(inSpellData,
                    inSpellData.cost,
                    12,
                    2
            );
            newSpell = new SpellQuiltor(
                    meleeSpellData,
                    ParticleEffectCache.obtainSpellAttackEffect(SpellQuilter.class.getName()),
                    inBattleContext
            );
        } else if (inSpellData.level == 57) {
            // Level 57 builds SpellBlueBear with the SpellFrozenGolem key, the same one level 63
            // uses for SpellFrozenGolem itself.
            spellCards = new ArrayList();
            final MeleeSpellData meleeSpellData = new MeleeSpellData(inSpellData,
                    inSpellData.cost,
                    12,
                    2
            );
            newSpell = new SpellBlueBear(
                    meleeSpellData,
                    ParticleEffectCache.obtainSpellAttackEffect(SpellFrozenGolem.class.getName()),
                    inBattleContext
            );
        } else if (inSpellData.level == 62) {
            // Level 62 builds SpellKingHopi with its own attack key and the SpellNecromancerTier0
            // destruction key, as level 42 does for SpellHopi.
            spellCards = new ArrayList();
            final RangeSpellData rangeSpellData = new RangeSpellData(inSpellData, inSpellData.cost,7, 10, 1, 0.21f);
            newSpell = new SpellKingHopi(
                    rangeSpellData,
                    ParticleEffectCache.obtainSpellAttackEffect(SpellKingHopi.class.getName()),
                    ParticleEffectCache.obtainSpellDestructionEffect(SpellNecromancerTier0.class.getName()),
                    inBattleContext
            );
        } else if (inSpellData.level == 63) {
            spellCards = new ArrayList();
            final MeleeSpellData meleeSpellData = new MeleeSpellData(inSpellData,
                    inSpellData.cost,
                    12,
                    2
            );
            newSpell = new SpellFrozenGolem(
                    meleeSpellData,
                    ParticleEffectCache.obtainSpellAttackEffect(SpellFrozenGolem.class.getName()),
                    inBattleContext
            );
        } else if (inSpellData.level == 64) {
            // Level 64 builds SpellYeti with the SpellMagicmush key.
            spellCards = new ArrayList();
            final MeleeSpellData meleeSpellData = new MeleeSpellData(inSpellData,
                    inSpellData.cost,
                    12,
                    2
            );
            newSpell = new SpellYeti(
                    meleeSpellData,
                    ParticleEffectCache.obtainSpellAttackEffect(SpellMagicmush.class.getName()),
                    inBattleContext
            );
        } else if (inSpellData.level == 60) {
            // Level 60 takes both SpellArcherTier0 keys, like levels 30 and 37.
            spellCards = new ArrayList();
            final RangeSpellData rangeSpellData = new RangeSpellData(inSpellData, inSpellData.cost,7, 10, 1, 0.21f);
            newSpell = new SpellOrcArcher(
                    rangeSpellData,
                    ParticleEffectCache.obtainSpellAttackEffect(SpellArcherTier0.class.getName()),
                    ParticleEffectCache.obtainSpellDestructionEffect(SpellArcherTier0.class.getName()),
                    inBattleContext
            );
        } else if (inSpellData.level == 59) {
            spellCards = new ArrayList();
            final MeleeSpellData meleeSpellData = new MeleeSpellData(inSpellData,
                    inSpellData.cost,
                    12,
                    2
            );
            newSpell = new SpellOrcWarrior(
                    meleeSpellData,
                    ParticleEffectCache.obtainSpellAttackEffect(SpellKnightTier0.class.getName()),
                    inBattleContext
            );
        } else if (inSpellData.level == 61) {
            // Level 61 mixes two sources: the attack key from SpellEye and the destruction key
            // from SpellArcherTier0.
            spellCards = new ArrayList();
            final RangeSpellData rangeSpellData = new RangeSpellData(inSpellData, inSpellData.cost,7, 10, 1, 0.21f);
            newSpell = new SpellOrcMage(
                    rangeSpellData,
                    ParticleEffectCache.obtainSpellAttackEffect(SpellEye.class.getName()),
                    ParticleEffectCache.obtainSpellDestructionEffect(SpellArcherTier0.class.getName()),
                    inBattleContext
            );
        } else if (inSpellData.level == 66) {
            spellCards = new ArrayList();
            final MeleeSpellData meleeSpellData = new MeleeSpellData(inSpellData,
                    inSpellData.cost,
                    12,
                    2
            );
            newSpell = new SpellFlyZika(
                    meleeSpellData,
                    ParticleEffectCache.obtainSpellAttackEffect(SpellQuilterTier1.class.getName()),
                    inBattleContext
            );
        } else if (inSpellData.level == 67) {
            // Levels 67 and 69 use their own attack keys with the shared SpellArcherTier0
            // destruction key.
            spellCards = new ArrayList();
            final RangeSpellData rangeSpellData = new RangeSpellData(inSpellData, inSpellData.cost,7, 10, 1, 0.21f);
            newSpell = new SpellCarnivorousPlant(
                    rangeSpellData,
                    ParticleEffectCache.obtainSpellAttackEffect(SpellCarnivorousPlant.class.getName()),
                    ParticleEffectCache.obtainSpellDestructionEffect(SpellArcherTier0.class.getName()),
                    inBattleContext
            );
        } else if (inSpellData.level == 69) {
            spellCards = new ArrayList();
            final RangeSpellData rangeSpellData = new RangeSpellData(inSpellData, inSpellData.cost,7, 10, 1, 0.21f);
            newSpell = new SpellSpider(
                    rangeSpellData,
                    ParticleEffectCache.obtainSpellAttackEffect(SpellSpider.class.getName()),
                    ParticleEffectCache.obtainSpellDestructionEffect(SpellArcherTier0.class.getName()),
                    inBattleContext
            );
        } else if (inSpellData.level == 79) {
            // Level 79 is the melee spider, next to level 69's range SpellSpider.
            spellCards = new ArrayList();
            final MeleeSpellData meleeSpellData = new MeleeSpellData(inSpellData,
                    inSpellData.cost,
                    12,
                    2
            );
            newSpell = new SpellHairySpider(
                    meleeSpellData,
                    ParticleEffectCache.obtainSpellAttackEffect(SpellHairySpider.class.getName()),
                    inBattleContext
            );
        } else if (inSpellData.level == 68) {
            // Level 68 builds SpellBlackScarab with its own key.
            spellCards = new ArrayList();
            final MeleeSpellData meleeSpellData = new MeleeSpellData(inSpellData,
                    inSpellData.cost,
                    12,
                    2
            );
            newSpell = new SpellBlackScarab(
                    meleeSpellData,
                    ParticleEffectCache.obtainSpellAttackEffect(SpellBlackScarab.class.getName()),
                    inBattleContext
            );
        } else if (inSpellData.level == 71) {
            // Level 71 uses its own attack key with the SpellLancerTier0 destruction key.
            spellCards = new ArrayList();
            final RangeSpellData rangeSpellData = new RangeSpellData(inSpellData, inSpellData.cost,7, 10, 1, 0.21f);
            newSpell = new SpellCannibalRanger(
                    rangeSpellData,
                    ParticleEffectCache.obtainSpellAttackEffect(SpellCannibalRanger.class.getName()),
                    ParticleEffectCache.obtainSpellDestructionEffect(SpellLancerTier0.class.getName()),
                    inBattleContext
            );
        } else if (inSpellData.level == 72) {
            // Level 72 builds SpellCannibalShaman with melee data, and level 73 builds
            // SpellCannibalFighter with the SpellWarriorTier0 key.
            spellCards = new ArrayList();
            final MeleeSpellData meleeSpellData = new MeleeSpellData(inSpellData,
                    inSpellData.cost,
                    12,
                    2
            );
            newSpell = new SpellCannibalShaman(
                    meleeSpellData,
                    ParticleEffectCache.obtainSpellAttackEffect(SpellCannibalShaman.class.getName()),
                    inBattleContext
            );
        } else if (inSpellData.level == 73) {
            spellCards = new ArrayList();
            final MeleeSpellData meleeSpellData = new MeleeSpellData(inSpellData,
                    inSpellData.cost,
                    12,
                    2
            );
            newSpell = new SpellCannibalFighter(
                    meleeSpellData,
                    ParticleEffectCache.obtainSpellAttackEffect(SpellWarriorTier0.class.getName()),
                    inBattleContext
            );
        } else if (inSpellData.level == 75) {
            // Level 75 returns directly, leaving spellCards and newSpell unassigned; the compiler
            // allows this because the branch never reaches the shared add.
            return createGorillaSpells(inSpellData, inBattleContext);
        } else if (inSpellData.level == 77) {
            // Level 77 reuses level 52's range values and both SpellDemoniacArcher keys.
            spellCards = new ArrayList();
            final RangeSpellData rangeSpellData = new RangeSpellData(inSpellData, inSpellData.cost, 7, 10, 1, 0.21f);
            newSpell = new SpellDemoniacArcherTier2(
                    rangeSpellData,
                    ParticleEffectCache.obtainSpellAttackEffect(SpellDemoniacArcher.class.getName()),
                    ParticleEffectCache.obtainSpellDestructionEffect(SpellDemoniacArcher.class.getName()),
                    inBattleContext
            );
        } else if (inSpellData.level == 78) {
            // Level 78 builds SpellDemoniacWarriorTier2 with the SpellDemoniacWarrior key.
            spellCards = new ArrayList();
            final MeleeSpellData meleeSpellData = new MeleeSpellData(inSpellData,
                    inSpellData.cost,
                    12,
                    2
            );
            newSpell = new SpellDemoniacWarriorTier2(
                    meleeSpellData,
                    ParticleEffectCache.obtainSpellAttackEffect(SpellDemoniacWarrior.class.getName()),
                    inBattleContext
            );
        } else if (inSpellData.level == 76) {
            // Level 76 calls the same helper as level 75, so both levels build a SpellGorilla the
            // same way.
            return createGorillaSpells(inSpellData, inBattleContext);
        } else if (inSpellData.level == 70) {
            // Level 70 builds SpellTrentTier3 with the SpellTrentTier2 key.
            spellCards = new ArrayList();
            final MeleeSpellData meleeSpellData = new MeleeSpellData(inSpellData, inSpellData.cost, 12, 2);

            newSpell = new SpellTrentTier3(
                    meleeSpellData,
                    ParticleEffectCache.obtainSpellAttackEffect(SpellTrentTier2.class.getName()),
                    inBattleContext
            );
        } else if (inSpellData.level == 74) {
            // Level 74 builds SpellFuryTiger with its own key and the standard melee numbers.
            spellCards = new ArrayList();
            final MeleeSpellData meleeSpellData = new MeleeSpellData(inSpellData, inSpellData.cost, 12, 2);

            newSpell = new SpellFuryTiger(
                    meleeSpellData,
                    ParticleEffectCache.obtainSpellAttackEffect(SpellFuryTiger.class.getName()),
                    inBattleContext
            );
        } else {
            // The log line carries the unmatched level; the caller then gets null rather than an
            // empty list, so an unknown level can't be mistaken for a level with no spells.
            GameLog.getInstance().log("Error Unrecognized Spell Type: " + inSpellData.level);
            return null;
        }
        // Only branches that did not return reach this point, so each list returned from here
        // holds exactly the one spell built above.
        spellCards.add(newSpell);
        return spellCards;
    }

    /**
     * Is private and reached only from the level 75 and 76 branches. It builds the same
     * one-element list the shared ending of createSpells would, using melee data with 12 and 2 and
     * the SpellGorilla key.
     */
    private static ArrayList createGorillaSpells(SpellData inSpellData, RayHandler inBattleContext) {
        ArrayList spellCards = new ArrayList();
        MeleeSpellData meleeSpellData = new MeleeSpellData(inSpellData, inSpellData.cost, 12, 2);
        spellCards.add(new SpellGorilla(
                meleeSpellData,
                ParticleEffectCache.obtainSpellAttackEffect(SpellGorilla.class.getName()),
                inBattleContext
        ));

        return spellCards;
    }
}
