/*
 * Goblin bot built from a sprite set passed straight to Bot, with final overrides returning 33 max
 * health, text "Goblin", a 21.28 by 16 size and state 10.
 */
package com.peltanex.littlewaronline.model.characters.bots;

import com.peltanex.littlewaronline.model.characters.SpriteSet;

public class BotGoblin extends Bot {

	public BotGoblin(final SpriteSet set) {
		super(set);
	}

	@Override public final int getMaxHealth() {
		return 33;
	}

	@Override protected final String getText() {
		return "Goblin";
	}

	@Override public final float getWidth() {
		return 21.28f;
	}

	@Override public final float getHeight() {
		return 16f;
	}

	@Override public final int getState() {
		return 10;
	}
}
