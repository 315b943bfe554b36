/*
 * Bot kind with constant figures: width 16.15, height 17, state 14, label "Blue Bear" and max
 * health 43, the same for every sprite set.
 */
package com.peltanex.littlewaronline.model.characters.bots;

import com.peltanex.littlewaronline.model.characters.SpriteSet;

public class BotBlueBear extends Bot {

	public BotBlueBear(SpriteSet sprite) {
		super(sprite);
	}

	@Override
	public final float getWidth() {
		return 16.15f;
	}

	@Override
	public final float getHeight() {
		return 17;
	}

	@Override
	public final int getState() {
		return 14;
	}

	@Override
	protected final String getText() {
		return "Blue Bear";
	}

	@Override
	public final int getMaxHealth() {
		return 43;
	}
}
