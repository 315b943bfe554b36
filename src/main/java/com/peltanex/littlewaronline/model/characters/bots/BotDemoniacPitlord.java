/*
 * Bot kind with constant figures: width 30.51, height 27, state 27, label "Demoniac Pitlord" and
 * max health 40, the same for every sprite set.
 */
package com.peltanex.littlewaronline.model.characters.bots;

import com.peltanex.littlewaronline.model.characters.SpriteSet;

public class BotDemoniacPitlord extends Bot {

	public BotDemoniacPitlord(SpriteSet sprite) {
		super(sprite);
	}

	@Override
	public final float getWidth() {
		return 30.51f;
	}

	@Override
	public final float getHeight() {
		return 27;
	}

	@Override
	public final int getState() {
		return 27;
	}

	@Override
	protected final String getText() {
		return "Demoniac Pitlord";
	}

	@Override
	public final int getMaxHealth() {
		return 40;
	}
}
