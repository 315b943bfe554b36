/*
 * Yeti bot whose final getters return 50 max health, text "Yeti", a 35.640003 by 27 size and state
 * 12; the constructor only calls Bot.
 */
package com.peltanex.littlewaronline.model.characters.bots;

import com.peltanex.littlewaronline.model.characters.SpriteSet;

public class BotYeti extends Bot {

	public BotYeti(final SpriteSet set) {
		super(set);
	}

	@Override public final int getMaxHealth() {
		return 50;
	}

	@Override protected final String getText() {
		return "Yeti";
	}

	@Override public final float getWidth() {
		return 35.640003f;
	}

	@Override public final float getHeight() {
		return 27f;
	}

	@Override public final int getState() {
		return 12;
	}
}
