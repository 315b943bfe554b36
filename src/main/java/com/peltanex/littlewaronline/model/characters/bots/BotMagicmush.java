/*
 * Bot with the text "Magic Mush", 31 max health, a 13.3 by 10 size and state 10; the constructor
 * does nothing beyond passing the sprite set to Bot.
 */
package com.peltanex.littlewaronline.model.characters.bots;

import com.peltanex.littlewaronline.model.characters.SpriteSet;

public class BotMagicmush extends Bot {

	public BotMagicmush(final SpriteSet set) {
		super(set);
	}

	@Override public final int getMaxHealth() {
		return 31;
	}

	@Override protected final String getText() {
		return "Magic Mush";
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
