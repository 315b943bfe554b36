/*
 * Minotaur bot with 37 max health and a 23.94 by 18 size, the same size as the Ice Mush bot, but
 * returning state 14 instead of 18.
 */
package com.peltanex.littlewaronline.model.characters.bots;

import com.peltanex.littlewaronline.model.characters.SpriteSet;

public class BotMinotaur extends Bot {

	public BotMinotaur(final SpriteSet set) {
		super(set);
	}

	@Override public final int getMaxHealth() {
		return 37;
	}

	@Override protected final String getText() {
		return "Minotaur";
	}

	@Override public final float getWidth() {
		return 23.94f;
	}

	@Override public final float getHeight() {
		return 18f;
	}

	@Override public final int getState() {
		return 14;
	}
}
