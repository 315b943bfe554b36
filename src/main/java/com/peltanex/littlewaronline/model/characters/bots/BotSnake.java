/*
 * Snake bot with fixed values from final overrides: 51 max health, text "Snake", size 13.3 by 10
 * and state 10; the constructor only calls Bot.
 */
package com.peltanex.littlewaronline.model.characters.bots;

import com.peltanex.littlewaronline.model.characters.SpriteSet;

public class BotSnake extends Bot {

	public BotSnake(final SpriteSet set) {
		super(set);
	}

	@Override public final int getMaxHealth() {
		return 51;
	}

	@Override protected final String getText() {
		return "Snake";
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
