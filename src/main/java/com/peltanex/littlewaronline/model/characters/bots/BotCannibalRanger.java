/*
 * Bot kind with constant figures: width 11.34, height 14, state 10, label "Cannibal Ranger" and
 * max health 57, the same for every sprite set.
 */
package com.peltanex.littlewaronline.model.characters.bots;

import com.peltanex.littlewaronline.model.characters.SpriteSet;

public class BotCannibalRanger extends Bot {

	public BotCannibalRanger(SpriteSet sprite) {
		super(sprite);
	}

	@Override
	public final float getWidth() {
		return 11.34f;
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
		return "Cannibal Ranger";
	}

	@Override
	public final int getMaxHealth() {
		return 57;
	}
}
