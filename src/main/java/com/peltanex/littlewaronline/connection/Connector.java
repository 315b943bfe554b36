/*
 * Declares what screens and the game call on the connection layer: broker login, teardown,
 * character selection or creation, chat text and game packets, plus where incoming messages and
 * errors go. BaseConnector implements every method.
 */
package com.peltanex.littlewaronline.connection;

import com.peltanex.littlewaronline.network.packets.Packet;

public interface Connector {
	
	void closeAll();
	void disconnectAll();
	
	void connectToBroker (String account, String token, String version, String device, String brokerLinkAddr, LoginListener listener, String testToken);
	
	void deletePlayer(final int id);
	void setMessageSink(final MessageSink runner);
	
	void sendCharacterId(final int id);
	void sendClass(final int classPackType, final String name);
	void setScreenListener(final PacketListener listener);
	void resetClassReady();
	
	void sendPartyChat(final String text);
	void sendWhisper(final String text);
	void sendLoginCommand(final String command);

	void sendPacket(Packet packet);
}
