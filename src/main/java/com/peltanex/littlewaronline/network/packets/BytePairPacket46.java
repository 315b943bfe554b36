/*
 * Encodes two stored bytes after type code 46, in constructor order, into a fixed nine-byte frame.
 */
package com.peltanex.littlewaronline.network.packets;

/**
 * packet sent as [type] [byte] [byte]
 */
public final class BytePairPacket46 implements Packet {

    private byte first;
    private byte second;

    public BytePairPacket46(byte first, byte second){
        super();

        this.first = first;
        this.second = second;
    }

    @Override
    public final byte[] encode(){
        byte first = this.first;
        final byte second = this.second;
        // Bytes 0 to 2 are written, and bytes 3 to 8 keep their zero default as padding.
        final byte[] buffer = new byte[9];
        buffer[0] = 46;
        buffer[1] = first;
        buffer[2] = second;

        return buffer;
    }
}
