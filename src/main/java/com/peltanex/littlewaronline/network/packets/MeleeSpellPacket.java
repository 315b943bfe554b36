/*
 * Packs a SpellInfoMelee into all nine bytes under type code 4 as unit id, width, height, cost and
 * delay, with each two-byte value written low byte first.
 */
package com.peltanex.littlewaronline.network.packets;

import com.peltanex.littlewaronline.model.spells.SpellInfoMelee;

/**
 * packet sent as [type] [byte] [short] [short] [byte] [short]
 */
public final class MeleeSpellPacket implements Packet {

    private SpellInfoMelee spellInfo;

    public MeleeSpellPacket(SpellInfoMelee spellInfo){
        super();

        this.spellInfo = spellInfo;
    }

    @Override
    public final byte[] encode(){
        final int unitId = this.spellInfo.unitId;
        final short width = this.spellInfo.width;
        final short height = this.spellInfo.height;
        final int delay = this.spellInfo.delay;
        final byte[] buffer = new byte[9];
        buffer[0] = 4;
        // Only the low eight bits of unitId survive the cast, so an id of 300 is sent as 0x2C.
        buffer[1] = (byte)unitId;
        buffer[2] = (byte)width;
        buffer[3] = (byte)(width >> 8);
        buffer[4] = (byte)height;
        buffer[5] = (byte)(height >> 8);
        buffer[6] = (byte)this.spellInfo.cost;
        // Only the low 16 bits of delay are kept, written low byte first into the last two frame
        // bytes.
        buffer[7] = (byte)delay;
        buffer[8] = (byte)(delay >> 8);

        return buffer;
    }
}
