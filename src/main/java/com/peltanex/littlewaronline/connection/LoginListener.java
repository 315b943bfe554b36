/*
 * Error listener that also receives the broker's JSON reply after a successful login.
 */
package com.peltanex.littlewaronline.connection;

import com.badlogic.gdx.utils.JsonValue;

public interface LoginListener extends ErrorListener {
	
	void onJsonResponse(JsonValue response);
	
}
