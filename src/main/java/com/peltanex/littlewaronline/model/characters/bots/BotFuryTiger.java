/*
 * Fury Tiger bot whose constructor only forwards the sprite set to Bot; its final getters return
 * max health 60, width 16.050001, height 15 and state 12.
 */
package com.peltanex.littlewaronline.model.characters.bots;

import com.peltanex.littlewaronline.model.characters.SpriteSet;

public class BotFuryTiger extends Bot {

	public BotFuryTiger(final SpriteSet set) {
		super(set);
	}

	@Override public final int getMaxHealth() {
		return 60;
	}

	@Override protected final String getText() {
		return "Fury Tiger";
	}

	@Override public final float getWidth() {
		return 16.050001f;
	}

	@Override public final float getHeight() {
		return 15f;
	}

	@Override public final int getState() {
		return 12;
	}
}
