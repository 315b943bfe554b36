/*
 * Bot kind with constant figures: width 18.9, height 18, state 16, label "Carnivorous Plant" and
 * max health 53, the same for every sprite set.
 */
package com.peltanex.littlewaronline.model.characters.bots;

import com.peltanex.littlewaronline.model.characters.SpriteSet;

public class BotCarnivorousPlant extends Bot {

	public BotCarnivorousPlant(SpriteSet sprite) {
		super(sprite);
	}

	@Override
	public final float getWidth() {
		return 18.9f;
	}

	@Override
	public final float getHeight() {
		return 18;
	}

	@Override
	public final int getState() {
		return 16;
	}

	@Override
	protected final String getText() {
		return "Carnivorous Plant";
	}

	@Override
	public final int getMaxHealth() {
		return 53;
	}
}
