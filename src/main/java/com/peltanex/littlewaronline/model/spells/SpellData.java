/*
 * Decodes one slot's stats from eleven consecutive chars of an array: two-char pairs for attack,
 * range, hit points, speed and cost go through PacketCodec.decodeInt, the level is one char taken
 * as-is, and both character links start null.
 */
package com.peltanex.littlewaronline.model.spells;

import com.peltanex.littlewaronline.model.characters.CharacterBase;

import com.peltanex.littlewaronline.core.PacketCodec;

//this class represents the data for 1 slot in a spell/warrior
public class SpellData {
    public int attack, cost, hitPoints, speed, range;
    public int level;
    public CharacterBase unit, altUnit;    //this field can point to a character this spell creates
    public int padding;

    /**
     * Needs startIndex+11 chars or throws ArrayIndexOutOfBoundsException; e.g. startIndex 5 reads
     * attack at 5-6, range 7-8, health 9-10, speed 11-12, level 13, cost 14-15, an order unlike
     * the field order.
     */
    public SpellData(char[] specArray, int startIndex){
        int pos = startIndex;
        char attackMS = specArray[pos++];
        char attackLS = specArray[pos++];

        char rangeMS = specArray[pos++];
        char rangeLS = specArray[pos++];

        char healthMS = specArray[pos++];
        char healthLS = specArray[pos++];

        char speedMS = specArray[pos++];
        char speedLS = specArray[pos++];

        char levelNeeded = specArray[pos++];

        char costMS = specArray[pos++];
        char costLS = specArray[pos++];

        level = levelNeeded;
        attack = PacketCodec.decodeInt(attackMS, attackLS);
        cost = PacketCodec.decodeInt(costMS, costLS);
        this.hitPoints = PacketCodec.decodeInt(healthMS, healthLS);
        speed = PacketCodec.decodeInt(speedMS, speedLS);
        range = PacketCodec.decodeInt(rangeMS, rangeLS);

        this.unit = null;
        this.altUnit = null;
    }
}
