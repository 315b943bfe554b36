/*
 * Reads a RecordBase entry from a char stream, plus a two-char power value at offset 28 and a
 * one-char group at offset 30.
 */
package com.peltanex.littlewaronline.connection;

import com.peltanex.littlewaronline.core.PacketCodec;

public final class ExtendedRecord extends RecordBase {

	public int power;
	public int group;
	
	public ExtendedRecord(final char[] stream, final int pos) {
		super(stream, pos);
		power = PacketCodec.readShort(stream[pos + 28], stream[pos + 29]);
		group = (int) stream[pos + 30];
	}

}
