/*
 * Bot kind with constant figures: width 34.58, height 26, state 18, label "Aggressive Gorilla" and
 * max health 62, the same for every sprite set.
 */
package com.peltanex.littlewaronline.model.characters.bots;

import com.peltanex.littlewaronline.model.characters.SpriteSet;

public class BotAggressiveGorilla extends Bot {

	public BotAggressiveGorilla(SpriteSet sprite) {
		super(sprite);
	}

	@Override
	public final float getWidth() {
		return 34.58f;
	}

	@Override
	public final float getHeight() {
		return 26;
	}

	@Override
	public final int getState() {
		return 18;
	}

	@Override
	protected final String getText() {
		return "Aggressive Gorilla";
	}

	@Override
	public final int getMaxHealth() {
		return 62;
	}
}
