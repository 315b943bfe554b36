/*
 * Bot with the text "Trent", 56 max health and a 14.400001 by 24 size, the only one here taller
 * than it is wide, and state 10.
 */
package com.peltanex.littlewaronline.model.characters.bots;

import com.peltanex.littlewaronline.model.characters.SpriteSet;

public class BotTreantTier3 extends Bot {

	public BotTreantTier3(final SpriteSet set) {
		super(set);
	}

	@Override public final int getMaxHealth() {
		return 56;
	}

	@Override protected final String getText() {
		return "Trent";
	}

	@Override public final float getWidth() {
		return 14.400001f;
	}

	@Override public final float getHeight() {
		return 24f;
	}

	@Override public final int getState() {
		return 10;
	}
}
