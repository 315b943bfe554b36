/*
 * Reads a RecordBase entry followed by four one-char slot values at offsets 28 to 31 of the
 * stream.
 */
package com.peltanex.littlewaronline.connection;

public final class QuadRecord extends RecordBase {

	public int slotA;
	public int slotB;
	public int slotC;
	public int slotD;

	public QuadRecord(final char[] stream, final int pos) {
		super(stream, pos);
		slotA = (int) stream[pos + 28];
		slotB = (int) stream[pos + 29];
		slotC = (int) stream[pos + 30];
		slotD = (int) stream[pos + 31];
	}

}
