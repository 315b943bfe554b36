/*
 * Holds three shorts in wire order: map takes the first, width the second and height the third.
 * Each is signed, from -32768 to 32767.
 */
package com.peltanex.littlewaronline.connection;

/**
 * The map server's opcode 20 reply, decoded by PacketCodec.decodeMessage and handed to
 * PacketListener.onServerMessage. LittleWarGame.applyConfig keeps width and height and passes map
 * and height to the controllers' onSizeChanged, where they become the local player id and the
 * first map id.
 */
public final class ServerMessage {
	
	public int map;
	public int width;
	public int height;
	
	public ServerMessage(final int map, final int width, final int height) {
		this.map = map;
		this.width = width;
		this.height = height;
	}

}
