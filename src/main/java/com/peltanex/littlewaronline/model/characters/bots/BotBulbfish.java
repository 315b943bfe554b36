/*
 * Bot kind with constant figures: width 13.3, height 10, state 10, label "Bulbfish" and max health
 * 34, the same for every sprite set.
 */
package com.peltanex.littlewaronline.model.characters.bots;

import com.peltanex.littlewaronline.model.characters.SpriteSet;

public class BotBulbfish extends Bot {

	public BotBulbfish(SpriteSet sprite) {
		super(sprite);
	}

	@Override
	public final float getWidth() {
		return 13.3f;
	}

	@Override
	public final float getHeight() {
		return 10;
	}

	@Override
	public final int getState() {
		return 10;
	}

	@Override
	protected final String getText() {
		return "Bulbfish";
	}

	@Override
	public final int getMaxHealth() {
		return 34;
	}
}
