/*
 * Quiltor bot that forwards its sprite set to Bot and overrides each getter with a constant: 41
 * max health, an 18.62 by 14 size and state 12.
 */
package com.peltanex.littlewaronline.model.characters.bots;

import com.peltanex.littlewaronline.model.characters.SpriteSet;

public class BotQuiltor extends Bot {

	public BotQuiltor(final SpriteSet set) {
		super(set);
	}

	@Override public final int getMaxHealth() {
		return 41;
	}

	@Override protected final String getText() {
		return "Quiltor";
	}

	@Override public final float getWidth() {
		return 18.62f;
	}

	@Override public final float getHeight() {
		return 14f;
	}

	@Override public final int getState() {
		return 12;
	}
}
