/*
 * Encodes a SpellInfoRange's unit id and cost after type code 44 in a nine-byte frame.
 */
package com.peltanex.littlewaronline.network.packets;

import com.peltanex.littlewaronline.model.spells.SpellInfoRange;

/**
 * packet sent as [type] [short] [byte]
 */
public final class RangeSpellPacket implements Packet {

    private SpellInfoRange spellInfo;

    public RangeSpellPacket(SpellInfoRange spellInfo) {
        super();

        this.spellInfo = spellInfo;
    }

    @Override
    public final byte[] encode() {
        final int unitId = this.spellInfo.unitId;
        final int cost = this.spellInfo.cost;
        final byte[] buffer = new byte[9];
        buffer[0] = 44;
        // unitId takes two bytes with the low byte first, so 0x0102 gives 0x02 then 0x01, and cost
        // keeps only its low byte at index 3.
        buffer[1] = (byte)unitId;
        buffer[2] = (byte)(unitId >> 8);
        buffer[3] = (byte)cost;

        return buffer;
    }
}
