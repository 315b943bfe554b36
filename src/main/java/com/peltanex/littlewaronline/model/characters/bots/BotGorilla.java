/*
 * Gorilla bot that forwards its sprite set to Bot and fixes max health at 61, the size at 22.4 by
 * 20 and the state value at 16.
 */
package com.peltanex.littlewaronline.model.characters.bots;

import com.peltanex.littlewaronline.model.characters.SpriteSet;

public class BotGorilla extends Bot {

	public BotGorilla(final SpriteSet set) {
		super(set);
	}

	@Override public final int getMaxHealth() {
		return 61;
	}

	@Override protected final String getText() {
		return "Gorilla";
	}

	@Override public final float getWidth() {
		return 22.4f;
	}

	@Override public final float getHeight() {
		return 20f;
	}

	@Override public final int getState() {
		return 16;
	}
}
