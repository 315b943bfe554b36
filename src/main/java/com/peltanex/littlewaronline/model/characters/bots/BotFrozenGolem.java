/*
 * Frozen Golem bot that forwards its sprite set to Bot and overrides each getter with a constant:
 * 49 max health, a 29.970001 by 27 size and state 14.
 */
package com.peltanex.littlewaronline.model.characters.bots;

import com.peltanex.littlewaronline.model.characters.SpriteSet;

public class BotFrozenGolem extends Bot {

	public BotFrozenGolem(final SpriteSet set) {
		super(set);
	}

	@Override public final int getMaxHealth() {
		return 49;
	}

	@Override protected final String getText() {
		return "Frozen Golem";
	}

	@Override public final float getWidth() {
		return 29.970001f;
	}

	@Override public final float getHeight() {
		return 27f;
	}

	@Override public final int getState() {
		return 14;
	}
}
