/*
 * Encodes three stored bytes after type code 35, in constructor order, into a fixed nine-byte
 * frame.
 */
package com.peltanex.littlewaronline.network.packets;

/**
 * packet sent as [type] [byte] [byte] [byte]
 */
public final class TriBytePacket35 implements Packet {

    private byte first;
    private byte second;
    private byte third;

    public TriBytePacket35(byte first, byte second, byte third){
        super();

        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final byte[] encode(){
        byte first = this.first;
        byte second = this.second;
        byte third = this.third;
        // Bytes 0 to 3 are written, and bytes 4 to 8 keep their zero default as padding,
        // unchanged.
        final byte[] buffer = new byte[9];
        buffer[0] = 35;
        buffer[1] = first;
        buffer[2] = second;
        buffer[3] = third;

        return buffer;
    }
}
