package com.peltanex.littlewaronline.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.peltanex.littlewaronline.connection.ServerMessage;
import com.peltanex.littlewaronline.network.packets.BytePairPacket28;
import com.peltanex.littlewaronline.network.packets.DropPacket16;
import com.peltanex.littlewaronline.network.packets.ShortPacket23;
import com.peltanex.littlewaronline.network.packets.ValueArrayPacket;

import org.junit.Test;

/** The codec's readers and writers against the byte layout of the game packets. */
public class PacketCodecTest
{
	/** Widens bytes to chars the way the connector does, with sign extension. */
	private static char[] widen (byte[] bytes)
	{
		final char[] chars = new char[bytes.length];
		for (int i = 0; i < bytes.length; i++)
			chars[i] = (char) bytes[i];
		return chars;
	}

	@Test
	public void readersReadBackWhatPacketsWrite ()
	{
		char[] c = widen(new DropPacket16(258).encode());
		assertEquals(258, PacketCodec.readInt(c[1], c[2], c[3], c[4]));
		c = widen(new DropPacket16(-1).encode());
		assertEquals(-1, PacketCodec.readInt(c[1], c[2], c[3], c[4]));
		c = widen(new ShortPacket23(-2).encode());
		assertEquals(-2, PacketCodec.readShort(c[1], c[2]));
		c = widen(new BytePairPacket28((byte) 5, 40000).encode());
		assertEquals((short) 40000, PacketCodec.readShort(c[2], c[3]));
	}

	@Test
	public void decodeIntTakesTheMostSignificantByteFirst ()
	{
		assertEquals(258, PacketCodec.decodeInt((char) 1, (char) 2));
		assertEquals(0xFF02, PacketCodec.decodeInt((char) (byte) 0xFF, (char) 2));
	}

	@Test
	public void characterRequestIsOneNineBytePacket ()
	{
		final byte[] bytes = new ValueArrayPacket(70000).encode();
		assertEquals(9, bytes.length);
		assertEquals(7, bytes[0]);
		final char[] c = widen(bytes);
		assertEquals(70000, PacketCodec.readInt(c[1], c[2], c[3], c[4]));
	}

	@Test
	public void mapReplyGivesPlayerIdWidthAndMapId ()
	{
		final ServerMessage message = PacketCodec.decodeMessage(widen(new byte[] {20, 0x2C, 0x01, 0x20, 0x03, 9, 0}));
		assertEquals(300, message.map);
		assertEquals(800, message.width);
		assertEquals(9, message.height);
	}

	@Test
	public void brokerFramesAndTokens ()
	{
		assertArrayEquals(new byte[] {0, 7, 2, 'B', 'o'}, PacketCodec.encodeClass(2, "Bo"));
		assertEquals("Pz8/", PacketCodec.encodeToken("???"));
		// The query-string form uses the URL-safe alphabet.
		assertEquals("Pz8_", PacketCodec.encode("???"));
	}
}
