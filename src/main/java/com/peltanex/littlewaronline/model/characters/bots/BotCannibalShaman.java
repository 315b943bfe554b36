/*
 * Bot kind with constant figures: width 15, height 15, state 10, label "Cannibal Shaman" and max
 * health 58, the same for every sprite set.
 */
package com.peltanex.littlewaronline.model.characters.bots;

import com.peltanex.littlewaronline.model.characters.SpriteSet;

public class BotCannibalShaman extends Bot {

	public BotCannibalShaman(SpriteSet sprite) {
		super(sprite);
	}

	@Override
	public final float getWidth() {
		return 15f;
	}

	@Override
	public final float getHeight() {
		return 15;
	}

	@Override
	public final int getState() {
		return 10;
	}

	@Override
	protected final String getText() {
		return "Cannibal Shaman";
	}

	@Override
	public final int getMaxHealth() {
		return 58;
	}
}
