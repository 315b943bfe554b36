package com.peltanex.littlewaronline.network.packets;

import com.peltanex.littlewaronline.core.PacketCodec;

/**
 * packet whose bytes are produced by PacketCodec from an int value
 */
public final class ValueArrayPacket implements Packet {

    private int value;

    public ValueArrayPacket(int value){
        super();

        this.value = value;
    }

    /**
     * No type byte or 9-byte frame is added here; the codec's output is sent unchanged.
     */
    @Override
    public final byte[] encode(){
        return PacketCodec.encode(this.value);
    }
}
