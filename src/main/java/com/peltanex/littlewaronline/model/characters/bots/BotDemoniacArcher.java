/*
 * Bot kind with constant figures: width 18.62, height 14, state 14, label "Demoniac Archer" and
 * max health 38, the same for every sprite set.
 */
package com.peltanex.littlewaronline.model.characters.bots;

import com.peltanex.littlewaronline.model.characters.SpriteSet;

public class BotDemoniacArcher extends Bot {

	public BotDemoniacArcher(SpriteSet sprite) {
		super(sprite);
	}

	@Override
	public final float getWidth() {
		return 18.62f;
	}

	@Override
	public final float getHeight() {
		return 14;
	}

	@Override
	public final int getState() {
		return 14;
	}

	@Override
	protected final String getText() {
		return "Demoniac Archer";
	}

	@Override
	public final int getMaxHealth() {
		return 38;
	}
}
