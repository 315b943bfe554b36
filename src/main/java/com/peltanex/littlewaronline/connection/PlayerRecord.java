/*
 * Holds win, loss and rating counts, read as integers from JSON fields of the same names.
 */
package com.peltanex.littlewaronline.connection;

import com.badlogic.gdx.utils.JsonValue;

public final class PlayerRecord {
	
	public int wins;
	public int losses;
	public int rating;
	
	public PlayerRecord(final JsonValue json) {
		wins = json.getInt("wins");
		losses = json.getInt("losses");
		rating = json.getInt("rating");
	}

}
