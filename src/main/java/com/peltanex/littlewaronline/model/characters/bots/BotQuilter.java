/*
 * Quilter bot whose final getters return 27 max health, text "Quilter", a 13.3 by 10 size and
 * state 10, with the sprite set handed unchanged to Bot.
 */
package com.peltanex.littlewaronline.model.characters.bots;

import com.peltanex.littlewaronline.model.characters.SpriteSet;

public class BotQuilter extends Bot {

	public BotQuilter(final SpriteSet set) {
		super(set);
	}

	@Override public final int getMaxHealth() {
		return 27;
	}

	@Override protected final String getText() {
		return "Quilter";
	}

	@Override public final float getWidth() {
		return 13.3f;
	}

	@Override public final float getHeight() {
		return 10f;
	}

	@Override public final int getState() {
		return 10;
	}
}
