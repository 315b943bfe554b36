/*
 * Queues messages from the connector in arrival order, JSON in one public list and raw map bytes
 * in another, for a reader to take from; nothing here removes entries.
 */
package com.peltanex.littlewaronline.connection;

import com.badlogic.gdx.utils.JsonValue;
import com.peltanex.littlewaronline.util.GameLog;

import java.util.ArrayList;

public final class MessageBuffer implements MessageSink {
	
	// Members
	
	public ArrayList<char[]> rawMessages = new ArrayList<char[]>();
	public ArrayList<JsonValue> jsonMessages = new ArrayList<JsonValue>();
	
	// MessageSink

	public final void onJsonMessage2(final JsonValue response) {
        GameLog.getInstance().log("Saving msg");
		jsonMessages.add(response);
	}

	public final void onRawMessage(final char[] stream) {
		rawMessages.add(stream);
	}

}
