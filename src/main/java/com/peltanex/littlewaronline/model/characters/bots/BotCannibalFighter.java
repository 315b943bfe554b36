/*
 * Bot kind with constant figures: width 15.04, height 16, state 10, label "Cannibal Fighter" and
 * max health 59, the same for every sprite set.
 */
package com.peltanex.littlewaronline.model.characters.bots;

import com.peltanex.littlewaronline.model.characters.SpriteSet;

public class BotCannibalFighter extends Bot {

	public BotCannibalFighter(SpriteSet sprite) {
		super(sprite);
	}

	@Override
	public final float getWidth() {
		return 15.04f;
	}

	@Override
	public final float getHeight() {
		return 16;
	}

	@Override
	public final int getState() {
		return 10;
	}

	@Override
	protected final String getText() {
		return "Cannibal Fighter";
	}

	@Override
	public final int getMaxHealth() {
		return 59;
	}
}
