/*
 * Maps a class type and a skill slot to that skill's translated display name. A static initializer
 * looks up four texts per class once, when the class loads, and stores them in per-class maps.
 * classSkills indexes those maps by class type id, and getSkillName reads through both levels.
 */
package com.peltanex.littlewaronline.util;

import com.peltanex.littlewaronline.util.translation.Translations;
import com.peltanex.littlewaronline.util.translation.TextKey;

import java.util.HashMap;

public final class SkillHelper {

    /**
     * These are raw maps keyed by autoboxed Integer, and the outer map holds the inner maps, so
     * getSkillName casts at each level on the way out.
     */
    private static HashMap classSkills = new HashMap();
    private static HashMap archerSkills = new HashMap();
    private static HashMap knightSkills = new HashMap();
    private static HashMap paladinSkills= new HashMap();
    private static HashMap warriorSkills = new HashMap();
    private static HashMap lancerSkills = new HashMap();
    private static HashMap necroSkills = new HashMap();

   static{
        //////// SKILLS /////
        archerSkills.put(0, Translations.getInstance().getText(TextKey.ArcherSkill0));
        // Each text is fetched from Translations here, at class load, so the stored names are
        // whatever the translations returned at that moment.
        archerSkills.put(1, Translations.getInstance().getText(TextKey.ArcherSkill1));
        archerSkills.put(2, Translations.getInstance().getText(TextKey.ArcherSkill2));
        archerSkills.put(3, Translations.getInstance().getText(TextKey.ArcherSkill3));

        knightSkills.put(0,Translations.getInstance().getText(TextKey.KnightSkill0));
        knightSkills.put(1,Translations.getInstance().getText(TextKey.KnightSkill1));
        knightSkills.put(2,Translations.getInstance().getText(TextKey.KnightSkill2));
        knightSkills.put(3,Translations.getInstance().getText(TextKey.KnightSkill3));

        paladinSkills.put(0, Translations.getInstance().getText(TextKey.PaladinSkill0));
        paladinSkills.put(1, Translations.getInstance().getText(TextKey.PaladinSkill1));
        paladinSkills.put(2, Translations.getInstance().getText(TextKey.PaladinSkill2));
        paladinSkills.put(3, Translations.getInstance().getText(TextKey.PaladinSkill3));

        warriorSkills.put(0, Translations.getInstance().getText(TextKey.WarriorSkill0));
        warriorSkills.put(1, Translations.getInstance().getText(TextKey.WarriorSkill1));
        warriorSkills.put(2, Translations.getInstance().getText(TextKey.WarriorSkill2));
        warriorSkills.put(3, Translations.getInstance().getText(TextKey.WarriorSkill3));

        lancerSkills.put(0, Translations.getInstance().getText(TextKey.LancerSkill0));
        lancerSkills.put(1, Translations.getInstance().getText(TextKey.LancerSkill1));
        lancerSkills.put(2, Translations.getInstance().getText(TextKey.LancerSkill2));
        lancerSkills.put(3, Translations.getInstance().getText(TextKey.LancerSkill3));

        necroSkills.put(0, Translations.getInstance().getText(TextKey.NecroSkill0));
        necroSkills.put(1, Translations.getInstance().getText(TextKey.NecroSkill1));
        necroSkills.put(2, Translations.getInstance().getText(TextKey.NecroSkill2));
        necroSkills.put(3, Translations.getInstance().getText(TextKey.NecroSkill3));

        // keyed by class type
        classSkills.put(5, archerSkills);
        classSkills.put(3, knightSkills);
        classSkills.put(4, paladinSkills);
        classSkills.put(2, lancerSkills);
        classSkills.put(0, warriorSkills);
        classSkills.put(1, necroSkills);
    }

    /**
     * Looks up the class map, then the skill slot. For example, getSkillName(2, 1) returns the
     * LancerSkill1 text. Class ids 0 to 5 map to warrior, necro, lancer, knight, paladin and
     * archer. A slot outside 0 to 3 returns null, and a class id outside 0 to 5 makes the inner
     * lookup throw NullPointerException.
     */
    public static String getSkillName(int classId, int skillIndex) {
        GameLog.getInstance().log("logging skill helper class:" +classId);
    	return (String)((HashMap)classSkills.get(classId)).get(skillIndex);
    }
}
