/*
 * Bot kind with constant figures: width 14.839999, height 14, state 10, label "Black Scarab" and
 * max health 54, the same for every sprite set.
 */
package com.peltanex.littlewaronline.model.characters.bots;

import com.peltanex.littlewaronline.model.characters.SpriteSet;

public class BotBlackScarab extends Bot {

	public BotBlackScarab(SpriteSet sprite) {
		super(sprite);
	}

	@Override
	public final float getWidth() {
		return 14.839999f;
	}

	@Override
	public final float getHeight() {
		return 14;
	}

	@Override
	public final int getState() {
		return 10;
	}

	@Override
	protected final String getText() {
		return "Black Scarab";
	}

	@Override
	public final int getMaxHealth() {
		return 54;
	}
}
