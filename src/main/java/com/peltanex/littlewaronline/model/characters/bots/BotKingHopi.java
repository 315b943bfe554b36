/*
 * King Hopi bot that forwards its sprite set to Bot and returns constants from each getter: 48 max
 * health, a 22.68 by 21 size and state 15.
 */
package com.peltanex.littlewaronline.model.characters.bots;

import com.peltanex.littlewaronline.model.characters.SpriteSet;

public class BotKingHopi extends Bot {

	public BotKingHopi(final SpriteSet set) {
		super(set);
	}

	@Override public final int getMaxHealth() {
		return 48;
	}

	@Override protected final String getText() {
		return "King Hopi";
	}

	@Override public final float getWidth() {
		return 22.68f;
	}

	@Override public final float getHeight() {
		return 21f;
	}

	@Override public final int getState() {
		return 15;
	}
}
