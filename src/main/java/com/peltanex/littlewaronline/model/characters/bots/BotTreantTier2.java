/*
 * Bot with the text "Adult Treant", 35 max health, a 19.95 by 15 size and state 12, built by
 * passing its sprite set straight to Bot.
 */
package com.peltanex.littlewaronline.model.characters.bots;

import com.peltanex.littlewaronline.model.characters.SpriteSet;

public class BotTreantTier2 extends Bot {

	public BotTreantTier2(final SpriteSet set) {
		super(set);
	}

	@Override public final int getMaxHealth() {
		return 35;
	}

	@Override protected final String getText() {
		return "Adult Treant";
	}

	@Override public final float getWidth() {
		return 19.95f;
	}

	@Override public final float getHeight() {
		return 15f;
	}

	@Override public final int getState() {
		return 12;
	}
}
