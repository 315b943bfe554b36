/*
 * Builds a char frame the way bytes are widened when a frame is handed over, then reads it with
 * QuadRecord, ExtendedRecord and ShortRecord starting at index 1, just after the opcode. The
 * expected values are little-endian readings of the bytes listed in frame().
 */
package com.peltanex.littlewaronline.connection;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Binary records parsed from the chars of a map frame, as PacketHandler hands them over. */
public class RecordParsingTest
{
	/**
	 * A frame with opcode 5 at index 0 and a 32-byte record after it: kind 300, subType -2,
	 * level 7, rank 1, score 0x01020304, experience 200, flags 200, status 1, label "Hero",
	 * then 1, 2, 3, 22 at offsets 28 to 31.
	 */
	private static char[] frame ()
	{
		final byte[] b = new byte[33];
		b[0] = 5;
		final int[] record = {
			0x2C, 0x01, 0xFE, 0xFF, 7, 0, 1, 0,
			0x04, 0x03, 0x02, 0x01, 0xC8, 0, 0, 0,
			200, 1, 'H', 'e', 'r', 'o', '*', 0, 0, 0, 0, 0,
			1, 2, 3, 22};
		// Record offset i lands at frame index i + 1, so record offsets 28 to 31 are chars[29] to
		// chars[32].
		for (int i = 0; i < record.length; i++)
			b[i + 1] = (byte) record[i];
		final char[] chars = new char[b.length];
		// Casting a negative byte to char sign-extends it, so 0xC8 becomes 0xFFC8; experience 200
		// and flags 200 only come out if the reader keeps the low eight bits.
		for (int i = 0; i < b.length; i++)
			chars[i] = (char) b[i];
		return chars;
	}

	@Test
	public void baseFieldsAreReadLittleEndianFromThePosition ()
	{
		final QuadRecord record = new QuadRecord(frame(), 1);
		assertEquals(300, record.kind);
		assertEquals(7, record.level);
		assertEquals(1, record.rank);
		// The bytes 04 03 02 01 at record offsets 8 to 11 read as 0x01020304.
		assertEquals(0x01020304, record.score);
		assertEquals(200, record.experience);
		assertEquals(200, record.flags);
		assertEquals(1, record.status);
		assertEquals("Hero", record.label);
		assertEquals(1, record.slotA);
		assertEquals(22, record.slotD);
	}

	@Test
	public void extensionsReadTheirOwnTail ()
	{
		final char[] chars = frame();
		// power 300 at offsets 28 and 29, group 4 at offset 30; a pet record reads offset 28 alone
		chars[29] = 0x2C;
		chars[30] = 0x01;
		// Only record offsets 28 to 30 are overwritten, so slotD at offset 31 still holds 22.
		chars[31] = 4;
		final ExtendedRecord extended = new ExtendedRecord(chars, 1);
		assertEquals(300, extended.power);
		assertEquals(4, extended.group);
		assertEquals(0x2C, new ShortRecord(chars, 1).tier);
	}
}
