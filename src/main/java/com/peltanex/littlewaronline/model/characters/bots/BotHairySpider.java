/*
 * Hairy Spider bot whose final getters return 65 max health, a 23.039999 by 18 size and state 16,
 * with the sprite set handed unchanged to Bot.
 */
package com.peltanex.littlewaronline.model.characters.bots;

import com.peltanex.littlewaronline.model.characters.SpriteSet;

public class BotHairySpider extends Bot {

	public BotHairySpider(final SpriteSet set) {
		super(set);
	}

	@Override public final int getMaxHealth() {
		return 65;
	}

	@Override protected final String getText() {
		return "Hairy Spider";
	}

	@Override public final float getWidth() {
		return 23.039999f;
	}

	@Override public final float getHeight() {
		return 18f;
	}

	@Override public final int getState() {
		return 16;
	}
}
