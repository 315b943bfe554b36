/*
 * Bot with the text "Adult Quilter", 36 max health, a 19.95 by 15 size and state 12; the
 * constructor only forwards the sprite set to Bot.
 */
package com.peltanex.littlewaronline.model.characters.bots;

import com.peltanex.littlewaronline.model.characters.SpriteSet;

public class BotQuilterTier2 extends Bot {

	public BotQuilterTier2(final SpriteSet set) {
		super(set);
	}

	@Override public final int getMaxHealth() {
		return 36;
	}

	@Override protected final String getText() {
		return "Adult Quilter";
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
