/*
 * Decodes a fixed-layout entry from a char stream starting at pos: two-char fields at offsets 0 to
 * 7, four-char fields at 8 to 15, flags and status at 16 and 17, then a label. Subclasses read
 * their own fields from offset 28 onward.
 */
package com.peltanex.littlewaronline.connection;

import com.peltanex.littlewaronline.core.PacketCodec;

public class RecordBase {
	
	public int kind;
	private int subType = 0;
	public int level = 0;
	public int rank = 0;
	
	public int score = 0;
	public int experience = 0;
	public int flags = 0;
	public int status = 0;
	
	public String label;
	
	public RecordBase(final char[] stream, final int pos) {
		kind = PacketCodec.readShort(stream[pos], stream[pos + 1]);
		subType = PacketCodec.readShort(stream[pos + 2], stream[pos + 3]);
		level = PacketCodec.readShort(stream[pos + 4], stream[pos + 5]);
		rank = PacketCodec.readShort(stream[pos + 6], stream[pos + 7]);
		score = PacketCodec.readInt(stream[pos + 8], stream[pos + 9], stream[pos + 10], stream[pos + 11]);
		experience = PacketCodec.readInt(stream[pos + 12], stream[pos + 13], stream[pos + 14], stream[pos + 15]);
		// Masking to 0..255 keeps a byte value even when the char was widened from a negative
		// byte.
		flags = (int) stream[pos + 16] & 0xFF;
		status = (int) stream[pos + 17] & 0xFF;
		label = "";
		// The label is at most 9 characters and ends early at '*'
		for (int i = 18; i < 27; i++) {
			// Example: 'A','c','e','*' gives "Ace"; with no '*', all nine chars at offsets 18 to
			// 26 are kept.
			if (stream[pos + i] == '*') break;
			label += stream[pos + i];
		}
	}

}
