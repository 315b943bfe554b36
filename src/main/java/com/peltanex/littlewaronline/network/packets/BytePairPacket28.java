/*
 * Encodes a byte and the low 16 bits of an int after type code 28, low byte first, in a nine-byte
 * frame.
 */
package com.peltanex.littlewaronline.network.packets;

/**
 * packet sent as [type] [byte] [short]
 */
public final class BytePairPacket28 implements Packet {

    private byte first;
    private int second;

    public BytePairPacket28(byte first, int second){
        super();

        this.first = first;
        this.second = second;
    }

    @Override
    public final byte[] encode(){
        byte first = this.first;
        final int second = this.second;
        final byte[] buffer = new byte[9];
        buffer[0] = 28;
        buffer[1] = first;
        // With the low byte first, a second value of 0x1234 is sent as 0x34 then 0x12, and any
        // bits above 16 are dropped.
        buffer[2] = (byte)(second);
        buffer[3] = (byte)(second >> 8);

        return buffer;
    }
}
