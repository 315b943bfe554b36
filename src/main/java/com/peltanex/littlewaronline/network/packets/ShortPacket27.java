/*
 * Encodes the low 16 bits of an int after type code 27, low byte first, in a nine-byte frame.
 */
package com.peltanex.littlewaronline.network.packets;

/**
 * packet sent as [type] [short]
 */
public final class ShortPacket27 implements Packet {

    private int value;

    public ShortPacket27(int value){
        super();

        this.value = value;
    }

    @Override
    public final byte[] encode(){
        int value = this.value;
        final byte[] buffer = new byte[9];
        buffer[0] = 27;
        buffer[1] = (byte)(value);
        // A value of 70000 (0x11170) is sent as 0x70 then 0x11, and the higher bits are dropped.
        value >>= 8;
        buffer[2] = (byte)(value);
        
        return buffer;
    }
}
