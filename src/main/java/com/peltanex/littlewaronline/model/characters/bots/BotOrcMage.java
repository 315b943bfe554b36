/*
 * Orc Mage bot with fixed values from final overrides: 47 max health, text "Orc Mage", a 19.89 by
 * 17 size and state 14.
 */
package com.peltanex.littlewaronline.model.characters.bots;

import com.peltanex.littlewaronline.model.characters.SpriteSet;

public class BotOrcMage extends Bot {

	public BotOrcMage(final SpriteSet set) {
		super(set);
	}

	@Override public final int getMaxHealth() {
		return 47;
	}

	@Override protected final String getText() {
		return "Orc Mage";
	}

	@Override public final float getWidth() {
		return 19.89f;
	}

	@Override public final float getHeight() {
		return 17f;
	}

	@Override public final int getState() {
		return 14;
	}
}
