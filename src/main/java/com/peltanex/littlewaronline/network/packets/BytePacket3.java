/*
 * Encodes one stored byte after type code 3 into a fixed nine-byte frame.
 */
package com.peltanex.littlewaronline.network.packets;

/**
 * packet sent as [type] [byte]
 */
public final class BytePacket3 implements Packet {

    private byte value;

    public BytePacket3(byte value){
        super();

        this.value = value;
    }

    @Override
    public final byte[] encode(){
        byte value = this.value;
        // Only bytes 0 and 1 are set, and bytes 2 to 8 keep their zero default.
        final byte[] buffer = new byte[9];
        buffer[0] = 3;
        buffer[1] = value;
        
        return buffer;
    }
}
