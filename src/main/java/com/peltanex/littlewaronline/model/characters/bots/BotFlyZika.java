/*
 * Defines a Bot variant whose constructor only passes the sprite set to Bot and whose final
 * getters return fixed values: max health 52, text "Zika", size 13.3 by 10, state 10.
 */
package com.peltanex.littlewaronline.model.characters.bots;

import com.peltanex.littlewaronline.model.characters.SpriteSet;

public class BotFlyZika extends Bot {

	public BotFlyZika(final SpriteSet set) {
		super(set);
	}

	@Override public final int getMaxHealth() {
		return 52;
	}

	@Override protected final String getText() {
		return "Zika";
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
