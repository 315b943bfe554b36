/*
 * Integer channel codes stored in OptionData and matched by sendMessage to pick the send method.
 */
package com.peltanex.littlewaronline.chat;

final class ChatTarget {
	private ChatTarget() {}

	public static final int SAY = 1;
	
	public static final int SERVER = 2;
	
	public static final int TRADE = 3;

	private static int fallback = 4;
}
