/*
 * Bot with the text "Rock Worm", 33 max health, a 10.64 by 8 size and state 9, the only value of 9
 * among these bots.
 */
package com.peltanex.littlewaronline.model.characters.bots;

import com.peltanex.littlewaronline.model.characters.SpriteSet;

public class BotRockworm extends Bot {

	public BotRockworm(final SpriteSet set) {
		super(set);
	}

	@Override public final int getMaxHealth() {
		return 33;
	}

	@Override protected final String getText() {
		return "Rock Worm";
	}

	@Override public final float getWidth() {
		return 10.64f;
	}

	@Override public final float getHeight() {
		return 8f;
	}

	@Override public final int getState() {
		return 9;
	}
}
