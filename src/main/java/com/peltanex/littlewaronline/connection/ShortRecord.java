/*
 * Reads a RecordBase entry plus a one-char tier at offset 28.
 */
package com.peltanex.littlewaronline.connection;

public final class ShortRecord extends RecordBase {

	public int tier;

	public ShortRecord(final char[] stream, final int pos) {
		super(stream, pos);
		tier = (int) stream[pos + 28];
	}

}
