/*
 * Error listener that also receives the decoded message that ends the map handshake.
 */
package com.peltanex.littlewaronline.connection;

public interface PacketListener extends ErrorListener {
	
	void onServerMessage(final ServerMessage message);

}
