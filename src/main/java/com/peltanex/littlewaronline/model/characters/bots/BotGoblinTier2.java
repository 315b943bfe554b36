/*
 * Bot with the text "Goblin Silvano", 42 max health, a 20 by 16 size and state 16; the width is an
 * int literal widened to float on return.
 */
package com.peltanex.littlewaronline.model.characters.bots;

import com.peltanex.littlewaronline.model.characters.SpriteSet;

public class BotGoblinTier2 extends Bot {

	public BotGoblinTier2(final SpriteSet set) {
		super(set);
	}

	@Override public final int getMaxHealth() {
		return 42;
	}

	@Override protected final String getText() {
		return "Goblin Silvano";
	}

	@Override public final float getWidth() {
		return 20;
	}

	@Override public final float getHeight() {
		return 16f;
	}

	@Override public final int getState() {
		return 16;
	}
}
