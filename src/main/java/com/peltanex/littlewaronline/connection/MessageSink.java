/*
 * Receives parsed JSON messages and raw map bytes from the connector.
 */
package com.peltanex.littlewaronline.connection;

import com.badlogic.gdx.utils.JsonValue;

public interface MessageSink {
	
	void onJsonMessage2(JsonValue json);
	void onRawMessage(char[] stream);
	
}
