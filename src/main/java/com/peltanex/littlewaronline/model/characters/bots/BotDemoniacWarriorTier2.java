/*
 * Bot kind with constant figures: width 21.24, height 18, state 15, label "Demoniac Lord " and max
 * health 64, the same for every sprite set.
 */
package com.peltanex.littlewaronline.model.characters.bots;

import com.peltanex.littlewaronline.model.characters.SpriteSet;

public class BotDemoniacWarriorTier2 extends Bot {

	public BotDemoniacWarriorTier2(SpriteSet sprite) {
		super(sprite);
	}

	@Override
	public final float getWidth() {
		return 21.24f;
	}

	@Override
	public final float getHeight() {
		return 18;
	}

	@Override
	public final int getState() {
		return 15;
	}

	@Override
	protected final String getText() {
		return "Demoniac Lord ";
	}

	@Override
	public final int getMaxHealth() {
		return 64;
	}
}
