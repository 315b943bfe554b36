/*
 * Bot with the text "Ice Mush", 44 max health, a 23.94 by 18 size and state 18, built by passing
 * its sprite set straight to Bot.
 */
package com.peltanex.littlewaronline.model.characters.bots;

import com.peltanex.littlewaronline.model.characters.SpriteSet;

public class BotIceMush extends Bot {

	public BotIceMush(final SpriteSet set) {
		super(set);
	}

	@Override public final int getMaxHealth() {
		return 44;
	}

	@Override protected final String getText() {
		return "Ice Mush";
	}

	@Override public final float getWidth() {
		return 23.94f;
	}

	@Override public final float getHeight() {
		return 18f;
	}

	@Override public final int getState() {
		return 18;
	}
}
