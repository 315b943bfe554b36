/*
 * Treant bot built by forwarding its sprite set to Bot, with final getters returning 26 max
 * health, text "Treant", a 13.3 by 10 size and state 10.
 */
package com.peltanex.littlewaronline.model.characters.bots;

import com.peltanex.littlewaronline.model.characters.SpriteSet;

public class BotTreant extends Bot {

	public BotTreant(final SpriteSet set) {
		super(set);
	}

	@Override public final int getMaxHealth() {
		return 26;
	}

	@Override protected final String getText() {
		return "Treant";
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
