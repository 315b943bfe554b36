/*
 * Bot kind with constant figures: width 21.28, height 16, state 14, label "Demoniac Slayer " and
 * max health 63, the same for every sprite set.
 */
package com.peltanex.littlewaronline.model.characters.bots;

import com.peltanex.littlewaronline.model.characters.SpriteSet;

public class BotDemoniacArcherTier2 extends Bot {

	public BotDemoniacArcherTier2(SpriteSet sprite) {
		super(sprite);
	}

	@Override
	public final float getWidth() {
		return 21.28f;
	}

	@Override
	public final float getHeight() {
		return 16;
	}

	@Override
	public final int getState() {
		return 14;
	}

	@Override
	protected final String getText() {
		return "Demoniac Slayer ";
	}

	@Override
	public final int getMaxHealth() {
		return 63;
	}
}
