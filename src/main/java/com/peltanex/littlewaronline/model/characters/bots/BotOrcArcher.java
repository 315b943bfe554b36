/*
 * Orc Archer bot whose constructor only forwards the sprite set to Bot; its final getters return
 * 46 max health, a 22.44 by 17 size and state 14.
 */
package com.peltanex.littlewaronline.model.characters.bots;

import com.peltanex.littlewaronline.model.characters.SpriteSet;

public class BotOrcArcher extends Bot {

	public BotOrcArcher(final SpriteSet set) {
		super(set);
	}

	@Override public final int getMaxHealth() {
		return 46;
	}

	@Override protected final String getText() {
		return "Orc Archer";
	}

	@Override public final float getWidth() {
		return 22.44f;
	}

	@Override public final float getHeight() {
		return 17f;
	}

	@Override public final int getState() {
		return 14;
	}
}
