/*
 * Orc Warrior bot that passes its sprite set to Bot and returns constants: 45 max health, a 21.08
 * by 17 size and state 15 rather than 14.
 */
package com.peltanex.littlewaronline.model.characters.bots;

import com.peltanex.littlewaronline.model.characters.SpriteSet;

public class BotOrcWarrior extends Bot {

	public BotOrcWarrior(final SpriteSet set) {
		super(set);
	}

	@Override public final int getMaxHealth() {
		return 45;
	}

	@Override protected final String getText() {
		return "Orc Warrior";
	}

	@Override public final float getWidth() {
		return 21.08f;
	}

	@Override public final float getHeight() {
		return 17f;
	}

	@Override public final int getState() {
		return 15;
	}
}
