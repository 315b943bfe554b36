/*
 * An NPC with a fixed state, a 23-by-23 size and a fixed label, whose health and name both come
 * from the inherited maxHealth field, which is set outside this class.
 */
package com.peltanex.littlewaronline.model.characters.bots;

import com.peltanex.littlewaronline.model.DialogManager;
import com.peltanex.littlewaronline.model.characters.SpriteSet;

public class NpcPrestige extends Npc {

	@Override
	public final int getState() {
		return 12;
	}

	@Override
	public final float getWidth() {
		return 23;
	}

	@Override
	public final float getHeight() {
		return 23;
	}

	@Override
	protected final String getText() {
		return "Gunnar";
	}

	@Override
	public final String getNpcName() {
		// Only a maxHealth of exactly 124 gets randomIntro; every other value, including 0, gets
		// randomMangoIntro.
		if (maxHealth == 124) {
			return DialogManager.getInstance().randomIntro();
		} else
			return DialogManager.getInstance().randomMangoIntro();
	}

	@Override
	public final int getMaxHealth() {
		return maxHealth;
	}

	public NpcPrestige(SpriteSet pr) {
		super(pr);
	}
}
