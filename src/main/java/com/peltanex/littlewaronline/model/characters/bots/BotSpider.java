/*
 * Spider bot whose constructor passes its sprite set to Bot and whose getters return 55 max
 * health, a 12.1 by 10 size and state 10.
 */
package com.peltanex.littlewaronline.model.characters.bots;

import com.peltanex.littlewaronline.model.characters.SpriteSet;

public class BotSpider extends Bot {

	public BotSpider(final SpriteSet set) {
		super(set);
	}

	@Override public final int getMaxHealth() {
		return 55;
	}

	@Override protected final String getText() {
		return "Spider";
	}

	@Override public final float getWidth() {
		return 12.1f;
	}

	@Override public final float getHeight() {
		return 10f;
	}

	@Override public final int getState() {
		return 10;
	}
}
