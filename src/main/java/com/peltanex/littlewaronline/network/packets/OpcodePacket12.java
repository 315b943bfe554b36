/*
 * Produces a nine-byte frame holding only type code 12, with every other byte zero.
 */
package com.peltanex.littlewaronline.network.packets;

/**
 * packet sent as [type]
 */
public final class OpcodePacket12 implements Packet {

    @Override
    public final byte[] encode(){
        final byte[] buffer = new byte[9];
        buffer[0] = 12;

        return buffer;
    }
}
