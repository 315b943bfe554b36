package com.peltanex.littlewaronline.network.packets;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Composite packet aggregates one or more packets to create one packet
 * of multiple packets concatenated together.
 */
public final class CompositePacket implements Packet {

    private int size;
    private byte[] temp;
    private ArrayList parts;

    /**
     * The list itself is kept, so later changes to it show in encode and toString; every element
     * must be a Packet or the casts throw.
     */
    public CompositePacket(ArrayList parts){
        super();

        this.parts = parts;
    }

    @Override
    public final byte[] encode(){
        // Starting empty means an empty parts list encodes to a zero-length array.
        byte[] encodedPacket = new byte[0];
        for (final Iterator iterator = this.parts.iterator(); iterator.hasNext();){
            // Each pass appends one part after everything so far, in list order; three 9-byte
            // parts give 27 bytes.
            final byte[][] pair = {encodedPacket, ((Packet)iterator.next()).encode()};

            // count the size of both the byte buffers
            this.size = 0;
            for (int PAIR_INDEX = 0; PAIR_INDEX < 2; PAIR_INDEX += 1) {
                final byte[] pair_index_n = pair[PAIR_INDEX];
                this.size += pair_index_n.length;
            }

            // create allocation for new byte buffer
            this.temp = new byte[this.size];

            // copy both buffers one after the other into the new buffer
            int position = 0;
            for (int n = 0; n < 2; n += 1){
                final byte[] array = pair[n];
                System.arraycopy(array, 0, this.temp, position, array.length);
                position += array.length;
            }

            encodedPacket = this.temp;
        }
        return encodedPacket;
    }

    @Override
    public final String toString() {
        // combine all
        String combined = "";
        // Parts without their own toString fall back to Object's text; an empty list gives "".
        for (final Iterator iterator = this.parts.iterator(); iterator.hasNext();){
            // append each part's string to combined
            combined += ((Packet)iterator.next()).toString();
        }
        return combined;
    }
}
