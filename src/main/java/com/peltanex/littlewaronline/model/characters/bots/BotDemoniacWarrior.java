/*
 * Bot kind with constant figures: width 17.699999, height 15, state 15, label "Demoniac Warrior"
 * and max health 39, the same for every sprite set.
 */
package com.peltanex.littlewaronline.model.characters.bots;

import com.peltanex.littlewaronline.model.characters.SpriteSet;

public class BotDemoniacWarrior extends Bot {

	public BotDemoniacWarrior(SpriteSet sprite) {
		super(sprite);
	}

	@Override
	public final float getWidth() {
		return 17.699999f;
	}

	@Override
	public final float getHeight() {
		return 15;
	}

	@Override
	public final int getState() {
		return 15;
	}

	@Override
	protected final String getText() {
		return "Demoniac Warrior";
	}

	@Override
	public final int getMaxHealth() {
		return 39;
	}
}
