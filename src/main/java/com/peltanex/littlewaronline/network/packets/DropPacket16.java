/*
 * Encodes an int drop id as four little-endian bytes after type code 16 in a nine-byte frame, and
 * toString reports that id.
 */
package com.peltanex.littlewaronline.network.packets;

/**
 * packet sent as [type] [int]
 */
public final class DropPacket16 implements Packet {

    private int dropId;

    public DropPacket16(int dropId){
        super();

        this.dropId = dropId;
    }

    @Override
    public final byte[] encode(){
        int offset = this.dropId;
        final byte[] buffer = new byte[9];
        buffer[0] = 16;
        buffer[1] = (byte)(offset);
        // Each arithmetic shift exposes the next byte, so 258 gives 0x02, 0x01, 0x00, 0x00, and -1
        // gives four 0xFF bytes.
        offset >>= 8;
        buffer[2] = (byte)(offset);
        offset >>= 8;
        buffer[3] = (byte)(offset);
        offset >>= 8;
        buffer[4] = (byte)(offset);

        return buffer;
    }

    @Override
    public final String toString() {
        return "ActionMessage DropId:" + this.dropId;
    }
}
