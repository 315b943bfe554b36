/*
 * Venesa bot that forwards its sprite set to Bot and returns 66 max health, a 40.82 by 26 size,
 * the widest here, and state 18.
 */
package com.peltanex.littlewaronline.model.characters.bots;

import com.peltanex.littlewaronline.model.characters.SpriteSet;

public class BotVenesa extends Bot {

	public BotVenesa(final SpriteSet set) {
		super(set);
	}

	@Override public final int getMaxHealth() {
		return 66;
	}

	@Override protected final String getText() {
		return "Venesa";
	}

	@Override public final float getWidth() {
		return 40.82f;
	}

	@Override public final float getHeight() {
		return 26f;
	}

	@Override public final int getState() {
		return 18;
	}
}
