/*
 * Static lookup tables for item, pet and crafting data, all filled once in the static initializer
 * and read by small helpers that turn numeric codes into name keys, colors, class names and
 * upgrade success chances. Several helpers join names from more than one table, and
 * InventoryItem.fromJson uses getPetDisplayName, getMaterialName and getItemTypeName to build item
 * descriptions. Absent codes return null from the maps, and helpers that dereference or unbox that
 * result throw instead.
 */
package com.peltanex.littlewaronline.model.item;

import com.badlogic.gdx.graphics.Color;
import com.peltanex.littlewaronline.util.GameLog;
import com.peltanex.littlewaronline.util.LogLevel;

import java.util.HashMap;

public final class ItemHelper {
    private static HashMap colors = new HashMap();
    private static HashMap rarityNames;
    private static HashMap itemTypeNames;
    private static HashMap petNames;
    private static HashMap tierNames;
    private static HashMap slotTypes;
    private static HashMap craftCategories;
    private static HashMap craftTypeNames = new HashMap();
    private static HashMap materialNames = new HashMap();
    private static HashMap successChance = new HashMap();

    public static boolean isWeapon(int code) {
        // True for item type codes 3 to 8, the sword, mace, bow, dagger, spear and axe entries of
        // itemTypeNames.
        return code == 8 || code == 5 || code == 4 || code == 7 || code == 6 || code == 3;
    }

    public static Color getDangerColor() {
        return Color.RED;
    }

    public static Color getYellow() {
        return Color.YELLOW;
    }

    public static Color getOrange() {
        return Color.ORANGE;
    }

    public static Color getRed() {
        return Color.RED;
    }

    public static Color getRarityColor(int rarity) {
        // Only rarity codes 0 to 3 have colors; any other code returns null.
        return (Color) colors.get(rarity);
    }

    static {
        // Keyed by the same 0–3 rarity codes as rarityNames, so rarity 2 ("rare") maps to the (0,
        // 0.498, 0.992) color.
        colors.put(0, new Color(0.8f, 0.8f, 0.8f, 1.0f));
        colors.put(1, new Color(0.0f, 1.0f, 0.24705882f, 1.0f));
        colors.put(2, new Color(0.0f, 0.49803922f, 0.99215686f, 1.0f));
        colors.put(3, new Color(1.0f, 0.49803922f, 0.0f, 1.0f));
        // Type codes 0 to 19 have names here; 20 and 21 are absent and are described through pet
        // and material lookups in InventoryItem.fromJson instead.
        itemTypeNames = new HashMap();
        itemTypeNames.put(0, "armor");
        itemTypeNames.put(1, "hat");
        itemTypeNames.put(2, "boots");
        itemTypeNames.put(3, "sword");
        itemTypeNames.put(4, "mace");
        itemTypeNames.put(5, "bow");
        itemTypeNames.put(6, "dagger");
        itemTypeNames.put(7, "spear");
        itemTypeNames.put(8, "axe");
        itemTypeNames.put(9, "boneshield");
        itemTypeNames.put(12, "shield");
        itemTypeNames.put(10, "bracer");
        itemTypeNames.put(14, "spellbook");
        itemTypeNames.put(11, "quiver");
        itemTypeNames.put(13, "shoulder");
        itemTypeNames.put(15, "belt");
        itemTypeNames.put(17, "amulet");
        itemTypeNames.put(16, "gloves");
        itemTypeNames.put(19, "ringright");
        itemTypeNames.put(18, "ringleft");
        tierNames = new HashMap();
        tierNames.put(0, "tier1");
        tierNames.put(1, "tier2");
        tierNames.put(2, "tier3");
        // The weapon codes 3–8 and the codes 9–14 each map into 0–5 so that every value is shared
        // by one of each group, e.g. sword 3 and shield 12 both map to 3; armor, hat, boots and
        // codes 15–19 map to -1.
        slotTypes = new HashMap();
        slotTypes.put(0, -1);
        slotTypes.put(1, -1);
        slotTypes.put(2, -1);
        slotTypes.put(3, 3);
        slotTypes.put(4, 4);
        slotTypes.put(5, 5);
        slotTypes.put(6, 1);
        slotTypes.put(7, 2);
        slotTypes.put(8, 0);
        slotTypes.put(10, 0);
        slotTypes.put(12, 3);
        slotTypes.put(9, 1);
        slotTypes.put(14, 4);
        slotTypes.put(13, 2);
        slotTypes.put(11, 5);
        slotTypes.put(17, -1);
        slotTypes.put(18, -1);
        slotTypes.put(19, -1);
        slotTypes.put(15, -1);
        slotTypes.put(16, -1);
        rarityNames = new HashMap();
        rarityNames.put(0, "normal");
        rarityNames.put(1, "magic");
        rarityNames.put(2, "rare");
        rarityNames.put(3, "legendary");
        // Codes run 0 to 47, and every name starts with the 4-character "pet_" prefix that
        // getPetDisplayName cuts off.
        petNames = new HashMap();
        petNames.put(0, "pet_bird");
        petNames.put(1, "pet_centaur");
        petNames.put(2, "pet_chipmunk");
        petNames.put(3, "pet_deer");
        petNames.put(4, "pet_dog");
        petNames.put(5, "pet_dragon");
        petNames.put(6, "pet_drone");
        petNames.put(7, "pet_eagle");
        petNames.put(8, "pet_fenix");
        petNames.put(9, "pet_frog princess");
        petNames.put(10, "pet_gargoyle");
        petNames.put(11, "pet_giraffe");
        petNames.put(12, "pet_horse");
        petNames.put(13, "pet_humming bird");
        petNames.put(14, "pet_jelly fish");
        petNames.put(15, "pet_lion");
        petNames.put(16, "pet_octopus");
        petNames.put(17, "pet_panda");
        petNames.put(18, "pet_pig");
        petNames.put(19, "pet_pinguin");
        petNames.put(20, "pet_rabbit");
        petNames.put(21, "pet_robot");
        petNames.put(22, "pet_unicorn");
        petNames.put(23, "pet_bull");
        petNames.put(24, "pet_yellow robot");
        petNames.put(25, "pet_hopi cart");
        petNames.put(26, "pet_red");
        petNames.put(27, "pet_blue");
        petNames.put(28, "pet_chicken");
        petNames.put(29, "pet_black skeleton");
        petNames.put(30, "pet_christmas");
        petNames.put(31, "pet_amazon");
        petNames.put(32, "pet_baby demoniac");
        petNames.put(33, "pet_baby dragon");
        petNames.put(34, "pet_cow");
        petNames.put(35, "pet_councilor");
        petNames.put(36, "pet_diablo");
        petNames.put(37, "pet_earth golem");
        petNames.put(38, "pet_fire golem");
        petNames.put(39, "pet_ice golem");
        petNames.put(40, "pet_general fedius");
        petNames.put(41, "pet_grand father");
        petNames.put(42, "pet_goblins");
        petNames.put(43, "pet_olin");
        petNames.put(44, "pet_scarab");
        petNames.put(45, "pet_scorpion");
        petNames.put(46, "pet_zerg");
        petNames.put(47, "pet_king hopi");
        // Category codes 0–2 also key the nested craftTypeNames and materialNames tables below,
        // and getCraftSkill follows the same order.
        craftCategories = new HashMap();
        craftCategories.put(0, "mineral");
        craftCategories.put(1, "potion");
        craftCategories.put(2, "gem");
        HashMap mineralCategories = new HashMap();
        mineralCategories.put(0, "ore");
        mineralCategories.put(1, "medal");
        mineralCategories.put(2, "emblem");
        mineralCategories.put(3, "insignia");
        // Per category, codes 0–3 name a grade; getMaterialName reads this table with its rarity
        // argument.
        craftTypeNames.put(0, mineralCategories);
        HashMap potionCategories = new HashMap();
        potionCategories.put(0, "sample");
        potionCategories.put(1, "tube");
        potionCategories.put(2, "jar");
        potionCategories.put(3, "bottle");
        craftTypeNames.put(1, potionCategories);
        HashMap gemCategories = new HashMap();
        gemCategories.put(0, "chipped");
        gemCategories.put(1, "regular");
        gemCategories.put(2, "flawless");
        gemCategories.put(3, "perfect");
        craftTypeNames.put(2, gemCategories);
        HashMap metals = new HashMap();
        metals.put(0, "copper");
        metals.put(1, "silver");
        metals.put(2, "gold");
        // Per category, codes 0–2 name a material; getMaterialName reads this table with its type
        // argument.
        materialNames.put(0, metals);
        HashMap potions = new HashMap();
        potions.put(0, "water");
        potions.put(1, "acid");
        potions.put(2, "blood");
        materialNames.put(1, potions);
        HashMap gems = new HashMap();
        gems.put(0, "topaz");
        gems.put(1, "esmerald");
        gems.put(2, "ruby");
        materialNames.put(2, gems);
        // Keys run 0 to 20: 100 up to 9, then falling from 95 at 10 to 0 at 20.
        successChance.put(0, 100);
        successChance.put(1, 100);
        successChance.put(2, 100);
        successChance.put(3, 100);
        successChance.put(4, 100);
        successChance.put(5, 100);
        successChance.put(6, 100);
        successChance.put(7, 100);
        successChance.put(8, 100);
        successChance.put(9, 100);
        successChance.put(10, 95);
        successChance.put(11, 90);
        successChance.put(12, 85);
        successChance.put(13, 80);
        successChance.put(14, 75);
        successChance.put(15, 60);
        successChance.put(16, 50);
        successChance.put(17, 40);
        successChance.put(18, 20);
        successChance.put(19, 10);
        successChance.put(20, 0);
    }

    public static String getProfessionName(int code, int tier, int rarity) {
        // Example: (2, 1, 3) gives "prof_gem_tier2_legendary"; an unknown code, tier or rarity is
        // concatenated as the text "null".
        return "prof_" + ((String) craftCategories.get(code)) + "_" + ((String) tierNames.get(tier)) + "_" + ((String) rarityNames.get(rarity));
    }

    public static String getItemName(int code, int tier) {
        // The rarity part is always "normal"; e.g. (3, 0) gives "sword_tier1_normal".
        return ((String) itemTypeNames.get(code)) + "_" + ((String) tierNames.get(tier)) + "_" + "normal";
    }

    public static String getCraftCategory(int code) {
        return (String) craftCategories.get(code);
    }

    public static String getMaterialName(int category, int type, int rarity) {
        // Joins material, grade and category in that order, e.g. (1, 2, 0) gives "blood sample
        // potion"; a category outside 0–2 throws because its nested map is null.
        return ((String) ((HashMap) materialNames.get(category)).get(type)) + " " + ((String) ((HashMap) craftTypeNames.get(category)).get(rarity)) + " " + ((String) craftCategories.get(category));
    }

    public static String getItemTypeName(int code) {
        // Returns null for codes without an entry, including 20 and 21.
        return (String) itemTypeNames.get(code);
    }

    public static String getPrice(InventoryItem item) {
        String key = "";
        HashMap params = item.getParameters();
        // An offer price takes precedence over an item price; with neither key the literal
        // "unknown" is returned, otherwise the raw string from the parameter map.
        if (params.containsKey("offer.price")) {
            key = "offer.price";
        } else if (params.containsKey("item-price.amount")) {
            key = "item-price.amount";
        } else {
            return "unknown";
        }
        return (String) params.get(key);
    }

    public static int getSuccessChance(int code) {
        // For example 15 gives 60; a code outside 0–20 has no entry, so unboxing the null throws a
        // NullPointerException.
        return ((Integer) successChance.get(code)).intValue();
    }

    public static int getRequiredClass(int code) {
        // Codes 0 to 5 are returned unchanged; anything else is logged as critical and yields -1.
        if (code == 3) {
            return 3;
        }
        if (code == 4) {
            return 4;
        }
        if (code == 5) {
            return 5;
        }
        if (code == 2) {
            return 2;
        }
        if (code == 1) {
            return 1;
        }
        if (code == 0) {
            return 0;
        }
        GameLog.getInstance().write(LogLevel.CRITICAL, "ERROR EN ITEMHELPER:GET ITEM REQ CLASS 4 CLASS!");
        return -1;
    }

    public static String getClassName(int code) {
        // Accepts the same 0–5 codes as getRequiredClass; an unknown code is logged as critical
        // and yields "Error".
        if (code == 3) {
            return "Knight";
        }
        if (code == 4) {
            return "Paladin";
        }
        if (code == 5) {
            return "Archer";
        }
        if (code == 2) {
            return "Lancer";
        }
        if (code == 1) {
            return "Necro";
        }
        if (code == 0) {
            return "Warrior";
        }
        GameLog.getInstance().write(LogLevel.CRITICAL, "ERROR EN ITEMHELPER:GET ITEM REQ CLASS 4 CLASS!");
        return "Error";
    }

    public static String getCraftSkill(int code) {
        // Codes follow craftCategories, so mineral, potion and gem map to Mining, Elemental and
        // Jewelry.
        if (code == 0) {
            return "Mining";
        }
        if (code == 1) {
            return "Elemental";
        }
        if (code == 2) {
            return "Jewelry";
        }
        GameLog.getInstance().write(LogLevel.CRITICAL, "ERROR EN ITEMHELPER:GET ITEM REQ CLASS 4 CLASS!");
        return "Error";
    }

    public static String getPetRequirement(int code) {
        // Fourteen pet codes return the prestige requirement text; every other code, unknown ones
        // included, gets "Awesome Pet".
        if (code == 29) {
            return "Required Prestige 1";
        }
        if (code == 16) {
            return "Required Prestige 1";
        }
        if (code == 8) {
            return "Required Prestige 1";
        }
        if (code == 36) {
            return "Required Prestige 1";
        }
        if (code == 6) {
            return "Required Prestige 1";
        }
        if (code == 7) {
            return "Required Prestige 1";
        }
        if (code == 1) {
            return "Required Prestige 1";
        }
        if (code == 25) {
            return "Required Prestige 1";
        }
        if (code == 21) {
            return "Required Prestige 1";
        }
        if (code == 35) {
            return "Required Prestige 1";
        }
        if (code == 47) {
            return "Required Prestige 1";
        }
        if (code == 42) {
            return "Required Prestige 1";
        }
        if (code == 34) {
            return "Required Prestige 1";
        }
        if (code == 46) {
            return "Required Prestige 1";
        }
        return "Awesome Pet";
    }

    public static String getPetType(int code) {
        // Returns the full key with its "pet_" prefix, or null for an unknown code.
        return (String) petNames.get(code);
    }

    // Strips the "pet_" prefix
    public static String getPetDisplayName(int code) {
        // For example code 9 gives "frog princess"; an unknown code yields null and the substring
        // call throws.
        String petName = (String) petNames.get(code);
        return petName.substring(4);
    }
}
