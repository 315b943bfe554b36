/*
 * Turns numeric pet, player class and tier, ultimate and NPC codes into string keys, then builds a
 * CharacterAnimations set for each key from the frame tables held by the AnimationCache singleton.
 * Each lookup method either throws through sneakyThrow for a code it does not know or ends in
 * build. build wraps the key's move frames in StateAnimations, its death frames in AttackAnimation
 * and each attack variant in a DirectionalAnimation stored by variant string. Instances are
 * separate from this: they wrap another Interactable and pass each call to it, except that render
 * draws only when the delegate's range is above 0.2.
 */
package com.peltanex.littlewaronline.animation;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.Array;
import com.peltanex.littlewaronline.animation2.AnimationCache;
import com.peltanex.littlewaronline.championselect.DefaultValueMap;
import com.peltanex.littlewaronline.model.Interactable;

import java.util.Map;
import java.util.Set;

/**
 * The static lookups need no instance; an instance only forwards Interactable calls to the object
 * it wraps.
 */
public class AnimationFactory implements Interactable {
    /**
     * Receives every forwarded Interactable call; it is assigned only in the constructor.
     */
    private Interactable delegate;

    public AnimationFactory(Interactable delegate) {
        this.delegate = delegate;
    }

    // Maps a pet number to its animation key.
    public static CharacterAnimations forPet(int petType) {
        // Codes run without gaps from 0 to 47, each to its own key; for example, petType 5 yields
        // "dragon". Any other value, whether negative or 48 and up, reaches the final else and
        // throws.
        String animation = null;
        if (petType == 0) {
            animation = "bird";
        } else if (petType == 1) {
            animation = "centaur";
        } else if (petType == 2) {
            animation = "chipmunk";
        } else if (petType == 3) {
            animation = "deer";
        } else if (petType == 4) {
            animation = "dog";
        } else if (petType == 5) {
            animation = "dragon";
        } else if (petType == 6) {
            animation = "drone";
        } else if (petType == 7) {
            animation = "eagle";
        } else if (petType == 8) {
            animation = "fenix";
        } else if (petType == 9) {
            animation = "frog";
        } else if (petType == 10) {
            animation = "gargoyle";
        } else if (petType == 11) {
            animation = "giraffe";
        } else if (petType == 12) {
            animation = "horse";
        } else if (petType == 13) {
            animation = "Hummingbird";
        } else if (petType == 14) {
            animation = "jellyfish";
        } else if (petType == 15) {
            animation = "lion";
        } else if (petType == 16) {
            animation = "octopus";
        } else if (petType == 17) {
            animation = "panda";
        } else if (petType == 18) {
            animation = "pig";
        } else if (petType == 19) {
            animation = "pinguin";
        } else if (petType == 20) {
            animation = "rabbit";
        } else if (petType == 21) {
            animation = "robot";
        } else if (petType == 22) {
            animation = "unicorn";
        } else if (petType == 23) {
            animation = "wildboar";
        } else if (petType == 24) {
            animation = "yellowrobot";
        } else if (petType == 25) {
            animation = "hopicart";
        } else if (petType == 26) {
            animation = "red";
        } else if (petType == 27) {
            animation = "blue";
        } else if (petType == 28) {
            animation = "chicken";
        } else if (petType == 29) {
            animation = "blackskeleton";
        } else if (petType == 30) {
            animation = "christmas";
        } else if (petType == 31) {
            animation = "amazon";
        } else if (petType == 32) {
            animation = "babydemoniac";
        } else if (petType == 33) {
            animation = "babydragon";
        } else if (petType == 34) {
            animation = "cow";
        } else if (petType == 35) {
            animation = "councilor";
        } else if (petType == 36) {
            animation = "diablo";
        } else if (petType == 37) {
            animation = "earthgolem";
        } else if (petType == 38) {
            animation = "firegolem";
        } else if (petType == 39) {
            animation = "icegolem";
        } else if (petType == 40) {
            animation = "generalfedius";
        } else if (petType == 41) {
            animation = "grandfather";
        } else if (petType == 42) {
            animation = "goblins";
        } else if (petType == 43) {
            animation = "olin";
        } else if (petType == 44) {
            animation = "scarab";
        } else if (petType == 45) {
            animation = "scorpion";
        } else if (petType == 46) {
            animation = "zerg";
        } else if (petType == 47) {
            animation = "kinghopi";
        } else {
            // The Exception is checked but forPet does not declare it, so it reaches callers as an
            // unchecked escape; only a catch of Exception or Throwable handles it.
            throw sneakyThrow(new Exception("Animation not found for Pet with Number:" + petType));
        }
        return build(animation);
    }

    // Maps a player class and its tier to its animation key.
    public static CharacterAnimations forCharacter(int classType, int tier) {
        // Class types 0 to 5 are covered. Tier 0 gives the bare class key, and a tier n from 1 to
        // 6 appends "Tier" plus n + 1, so classType 3 with tier 2 yields "DraxianKnightTier3".
        String animation = null;
        if (classType == 0) {
            if (tier == 0) {
                animation = "NaruWarrior";
            } else if (tier == 1) {
                animation = "NaruWarriorTier2";
            } else if (tier == 2) {
                animation = "NaruWarriorTier3";
            } else if (tier == 3) {
                animation = "NaruWarriorTier4";
            } else if (tier == 4) {
                animation = "NaruWarriorTier5";
            } else if (tier == 5) {
                animation = "NaruWarriorTier6";
            } else if (tier == 6) {
                animation = "NaruWarriorTier7";
            }
        } else if (classType == 1) {
            if (tier == 0) {
                animation = "NaruNecro";
            } else if (tier == 1) {
                animation = "NaruNecroTier2";
            } else if (tier == 2) {
                animation = "NaruNecroTier3";
            } else if (tier == 3) {
                animation = "NaruNecroTier4";
            } else if (tier == 4) {
                animation = "NaruNecroTier5";
            } else if (tier == 5) {
                animation = "NaruNecroTier6";
            } else if (tier == 6) {
                animation = "NaruNecroTier7";
            }
        } else if (classType == 2) {
            if (tier == 0) {
                animation = "NaruLancer";
            } else if (tier == 1) {
                animation = "NaruLancerTier2";
            } else if (tier == 2) {
                animation = "NaruLancerTier3";
            } else if (tier == 3) {
                animation = "NaruLancerTier4";
            } else if (tier == 4) {
                animation = "NaruLancerTier5";
            } else if (tier == 5) {
                animation = "NaruLancerTier6";
            } else if (tier == 6) {
                animation = "NaruLancerTier7";
            }
        } else if (classType == 3) {
            if (tier == 0) {
                animation = "DraxianKnight";
            } else if (tier == 1) {
                animation = "DraxianKnightTier2";
            } else if (tier == 2) {
                animation = "DraxianKnightTier3";
            } else if (tier == 3) {
                animation = "DraxianKnightTier4";
            } else if (tier == 4) {
                animation = "DraxianKnightTier5";
            } else if (tier == 5) {
                animation = "DraxianKnightTier6";
            } else if (tier == 6) {
                animation = "DraxianKnightTier7";
            }
        } else if (classType == 4) {
            if (tier == 0) {
                animation = "DaxianPaladin";
            } else if (tier == 1) {
                animation = "DaxianPaladinTier2";
            } else if (tier == 2) {
                animation = "DaxianPaladinTier3";
            } else if (tier == 3) {
                animation = "DaxianPaladinTier4";
            } else if (tier == 4) {
                animation = "DaxianPaladinTier5";
            } else if (tier == 5) {
                animation = "DaxianPaladinTier6";
            } else if (tier == 6) {
                animation = "DaxianPaladinTier7";
            }
        } else if (classType == 5) {
            if (tier == 0) {
                animation = "DraxianArcher";
            } else if (tier == 1) {
                animation = "DraxianArcherTier2";
            } else if (tier == 2) {
                animation = "DraxianArcherTier3";
            } else if (tier == 3) {
                animation = "DraxianArcherTier4";
            } else if (tier == 4) {
                animation = "DraxianArcherTier5";
            } else if (tier == 5) {
                animation = "DraxianArcherTier6";
            } else if (tier == 6) {
                animation = "DraxianArcherTier7";
            }
        }
        // unknown class or unknown tier
        if (animation == null) {
            throw sneakyThrow(new Exception("Animation not found for Character with ClassType:" + classType));
        }
        return build(animation);
    }

    /**
     * Reads all three parts from the cache by the same key. Move frames feed the looping
     * StateAnimations, death frames feed the one-shot AttackAnimation, and the attack table entry
     * is a map from variant string to frame lists. Each frame list holds front, side and back
     * lists at indices 0, 1 and 2.
     */
    private static CharacterAnimations build(String animation) {
        final StateAnimations stateAnimations = new StateAnimations((Array) AnimationCache.getInstance().moveAnimations.get(animation));
        final AttackAnimation attackAnimation = new AttackAnimation((Array) AnimationCache.getInstance().deathAnimations.get(animation));
        // Variant "0" becomes the default of the variant map, so the key's attack table entry has
        // to contain a "0" entry.
        final DirectionalAnimation defaultDirectionalAnimation = new DirectionalAnimation((Array) ((Map) AnimationCache.getInstance().attackAnimations.get(animation)).get("0"));
        final Map directionalAnimationMap = new DefaultValueMap(defaultDirectionalAnimation);
        // Looks up the same attack table entry a second time to walk all of its variants.
        final Set<Map.Entry> entrySet = ((Map) AnimationCache.getInstance().attackAnimations.get(animation)).entrySet();
        for (Map.Entry entry : entrySet) {
            // Skips "0" because it already serves as the default. Every other key, such as "1" or
            // "2", gets its own DirectionalAnimation with its own start time.
            if (!((String) entry.getKey()).equals("0")) {
                DirectionalAnimation directionalAnimation = new DirectionalAnimation((Array) entry.getValue());
                directionalAnimationMap.put(entry.getKey(), directionalAnimation);
            }
        }
        // Each call returns a new set, so two characters built from the same key never share
        // attack or variant start times.
        return new AnimationSetImpl(stateAnimations, attackAnimation, directionalAnimationMap);
    }

    public static CharacterAnimations forUltimate(int classType, int tier) {
        String animation = null;
        // Only class types 0, 1 and 3 have ultimate keys; for example, classType 1 yields
        // "NaruNecromancerUltimate". Types 2, 4, 5 and any other value throw.
        if (classType == 3) {
            animation = "DraxianKnightUltimate";
        } else if (classType == 1) {
            animation = "NaruNecromancerUltimate";
        } else if (classType == 0) {
            animation = "NaruWarriorUltimate";
        } else {
            throw sneakyThrow(new Exception("Animation not found for Character with ClassType:" + classType));
        }
        return build(animation);
    }

    // Maps an NPC type to its animation key.
    public static CharacterAnimations forNpc(int npcType, int variant) {
        String animation = null;
        // NPC codes are sparse. Codes 0–7, 12, 13, 22, 69, 70, 72, 73, 75, 76, 78 and 79 have no
        // branch and throw, as does any value below 8 or above 129. Some codes share a key: 71 and
        // 80, 77 and 81, the pairs tested with ||, 124 and 125, and the twelve codes 100–111,
        // which all map to "pet".
        if (npcType == 8) {
            animation = "NSMelee";
        } else if (npcType == 9) {
            animation = "NSRange";
        } else if (npcType == 10) {
            animation = "NSHealer";
        } else if (npcType == 11) {
            animation = "LancerOrbe";

        } else if (npcType == 26) {
            animation = "BotTrent";
        } else if (npcType == 35) {
            animation = "BotTrentTier2";
        } else if (npcType == 21) {
            animation = "NpcGuard";
        } else if (npcType == 29) {
            animation = "BotCuepi";
        } else if (npcType == 32) {
            animation = "BotEvilmush";
        } else if (npcType == 34) {
            animation = "BotBulbfish";
        } else if (npcType == 28) {
            animation = "BotHopi";
        } else if (npcType == 31) {
            animation = "BotMagicmush";
        } else if (npcType == 27) {
            animation = "BotQuilter";
        } else if (npcType == 36) {
            animation = "BotQuilterTier2";
        } else if (npcType == 33) {
            animation = "BotGoblin";
        } else if (npcType == 37) {
            animation = "Minotaur";
        } else if (npcType == 39) {
            animation = "DemoniacWarrior";
        } else if (npcType == 40) {
            animation = "DemoniacPitlord";
        } else if (npcType == 38) {
            animation = "DemoniacArcher";
        } else if (npcType == 30) {
            animation = "BotRockworm";
        } else if (npcType == 20) {
            animation = "NpcCouncilor";
        } else if (npcType == 24) {
            animation = "NpcNaruGuard";
        } else if (npcType == 23) {
            animation = "NpcDraxianGuard2";
        } else if (npcType == 25) {
            animation = "NpcNaruGuard2";
        } else if (npcType == 14) {
            animation = "CitizenRed";
        } else if (npcType == 15) {
            animation = "CitizenPurple";
        } else if (npcType == 16) {
            animation = "CitizenOrange";
        } else if (npcType == 17) {
            animation = "CitizenBlue";
        } else if (npcType == 18) {
            animation = "CitizenPink";
        } else if (npcType == 19) {
            animation = "CitizenGreen";
        } else if (npcType == 44) {
            animation = "BotIceMush";
        } else if (npcType == 41) {
            animation = "BotQuiltor";
        } else if (npcType == 42) {
            animation = "BotGoblinSilvano";
        } else if (npcType == 43) {
            animation = "BotBlueBear";
        } else if (npcType == 48) {
            animation = "BotKingHopi";
        } else if (npcType == 49) {
            animation = "BotFrozenGolem";
        } else if (npcType == 50) {
            animation = "BotYeti";
        } else if (npcType == 46) {
            animation = "BotOrcArcher";
        } else if (npcType == 45) {
            animation = "BotOrcWarrior";
        } else if (npcType == 47) {
            animation = "BotOrcMage";
        } else if (npcType == 53) {
            animation = "BotCarnivorousPlant";
        } else if (npcType == 55) {
            animation = "BotSpider";
        } else if (npcType == 54) {
            animation = "BotBlackScarab";
        } else if (npcType == 57) {
            animation = "BotCannibalRanger";
        } else if (npcType == 58) {
            animation = "BotCannibalShaman";
        } else if (npcType == 59) {
            animation = "BotCannibalFighter";
        } else if (npcType == 61) {
            animation = "BotGorilla";
        } else if (npcType == 63) {
            animation = "DemoniacArcherTier2";
        } else if (npcType == 64) {
            animation = "DemoniacWarriorTier2";
        } else if (npcType == 66) {
            animation = "BotVenesa";
        } else if (npcType == 52) {
            animation = "BotFlyZika";
        } else if (npcType == 62) {
            animation = "BotAggressiveGorilla";
        } else if (npcType == 65) {
            animation = "BotHairySpider";
        } else if (npcType == 51) {
            animation = "BotSnake";
        } else if (npcType == 56) {
            animation = "BotTrentTier3";
        } else if (npcType == 60) {
            animation = "BotFuryTiger";
        } else if (npcType == 67) {
            // Code 67 gives the base barrel key. Codes 112–123 map to numbered keys as npcType −
            // 111, so 115 yields "BotBarril4" and 123 yields "BotBarril12".
            animation = "BotBarril";
        } else if (npcType == 112) {
            animation = "BotBarril1";
        } else if (npcType == 113) {
            animation = "BotBarril2";
        } else if (npcType == 114) {
            animation = "BotBarril3";
        } else if (npcType == 115) {
            animation = "BotBarril4";
        } else if (npcType == 116) {
            animation = "BotBarril5";
        } else if (npcType == 117) {
            animation = "BotBarril6";
        } else if (npcType == 118) {
            animation = "BotBarril7";
        } else if (npcType == 119) {
            animation = "BotBarril8";
        } else if (npcType == 120) {
            animation = "BotBarril9";
        } else if (npcType == 121) {
            animation = "BotBarril10";
        } else if (npcType == 122) {
            animation = "BotBarril11";
        } else if (npcType == 123) {
            animation = "BotBarril12";
        } else if (npcType == 80) {
            animation = "NpcDraxianShopRareGamble";
        } else if (npcType == 71) {
            animation = "NpcDraxianShopRareGamble";
        } else if (npcType == 68) {
            animation = "NpcDraxianShopMagic";
        } else if (npcType == 81) {
            animation = "NpcNaruShopRareGamble";
        } else if (npcType == 77) {
            animation = "NpcNaruShopRareGamble";
        } else if (npcType == 74) {
            animation = "NpcNaruShopMagic";
        } else if (npcType == 83 || npcType == 82) {
            animation = "NpcAlchemyst";
        } else if (npcType == 92 || npcType == 93) {
            animation = "NpcBank";
        } else if (npcType == 96 || npcType == 97) {
            animation = "NpcArcherBank";
        } else if (npcType == 90) {
            animation = "NpcDraxianKing";
        } else if (npcType == 91) {
            animation = "NpcNaruKing";
        } else if (npcType == 84 || npcType == 87) {
            animation = "NpcJewerly";
        } else if (npcType == 85 || npcType == 88) {
            animation = "NpcMining";
        } else if (npcType == 86 || npcType == 89) {
            animation = "NpcElementalism";
        } else if (npcType == 94 || npcType == 95) {
            animation = "NpcEnchanter";
        } else if (npcType == 98 || npcType == 99) {
            animation = "NpcKhael";
        } else if (npcType == 100 || npcType == 101 || npcType == 102 || npcType == 103 || npcType == 104 || npcType == 105
                || npcType == 106 || npcType == 107 || npcType == 108 || npcType == 109 || npcType == 110 || npcType == 111) {
            animation = "pet";
        } else if (npcType == 125) {
            animation = "prestige";
        } else if (npcType == 124) {
            animation = "prestige";
        } else if (npcType == 126) {
            animation = "ivar";
        } else if (npcType == 127) {
            animation = "knud";
        } else if (npcType == 129 || npcType == 128) {
            animation = "tania";
        } else {
            // The message says ClassType but carries the NPC code.
            throw sneakyThrow(new Exception("Animation not found for Character with ClassType:" + npcType));
        }
        return build(animation);
    }

    @Override
    public void activate() {
        // Forwards the call unchanged; the wrapper adds no state of its own.
        delegate.activate();
    }

    @Override
    public void setTarget(float x, float y, float z) {
        delegate.setTarget(x, y, z);
    }

    @Override
    public void render(SpriteBatch spriteBatch) {
        // Hides the wrapped object while its range is 0.2 or below, so a range of 0.2 skips
        // drawing and 0.21 draws. Hit testing and the other forwarded calls are not gated by this
        // check.
        if (delegate.getRange() > 0.2f) {
            delegate.render(spriteBatch);
        }
    }

    @Override
    public boolean isHit(float x, float y) {
        return delegate.isHit(x, y);
    }

    @Override
    public void deactivate() {
        delegate.deactivate();
    }

    @Override
    public void onRelease() {
        delegate.onRelease();
    }

    @Override
    public float getRange() {
        // Returns the same value that render compares against 0.2.
        return delegate.getRange();
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At each call site T is inferred as RuntimeException, so the compiler accepts the throw
        // without a throws clause, and erasure lets the checked Exception pass the cast unchanged.
        // No return value is ever produced; writing throw sneakyThrow(...) lets the compiler treat
        // the branch as ending.
        throw (T) thrown;
    }
    
}
