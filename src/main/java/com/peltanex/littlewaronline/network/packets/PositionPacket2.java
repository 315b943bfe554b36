/*
 * Encodes two float coordinates, stored as shorts, after type code 2, each written low byte first
 * in a nine-byte frame.
 */
package com.peltanex.littlewaronline.network.packets;

import com.peltanex.littlewaronline.util.GameUtils;

/**
* packet sent as [type] [short] [short]
 */
public final class PositionPacket2 implements Packet {

    private short positionX;
    private short positionY;

    public PositionPacket2(float x, float y){
        super();

        // The coordinates are converted once here by GameUtils.toClampedShort, so encode only
        // reads the stored shorts.
        this.positionX = GameUtils.toClampedShort(x);
        this.positionY = GameUtils.toClampedShort(y);
    }

    @Override
    public final byte[] encode(){
        short x = this.positionX;
        final short y = this.positionY;
        final byte[] buffer = new byte[9];
        buffer[0] = 2;
        buffer[1] = (byte)x;
        // The signed shift keeps the sign bits, so x = -2 is encoded as 0xFE then 0xFF.
        x = (short)(x >> 8);
        buffer[2] = (byte)x;
        buffer[3] = (byte)y;
        buffer[4] = (byte)(y >> 8);

        return buffer;
    }
}
