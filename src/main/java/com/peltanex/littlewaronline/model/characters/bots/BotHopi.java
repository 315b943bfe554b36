/*
 * Hopi bot with fixed values from final overrides: 28 max health, text "Hopi", size 10.900001 by
 * 10 and state 10; the constructor only calls Bot.
 */
package com.peltanex.littlewaronline.model.characters.bots;

import com.peltanex.littlewaronline.model.characters.SpriteSet;

public class BotHopi extends Bot {

	public BotHopi(final SpriteSet set) {
		super(set);
	}

	@Override public final int getMaxHealth() {
		return 28;
	}

	@Override protected final String getText() {
		return "Hopi";
	}

	@Override public final float getWidth() {
		return 10.900001f;
	}

	@Override public final float getHeight() {
		return 10f;
	}

	@Override public final int getState() {
		return 10;
	}
}
