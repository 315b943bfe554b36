/*
 * An NPC with a fixed state, a 24-by-20 size and a fixed label; unlike the constant-health NPCs,
 * it reports the inherited maxHealth field and chooses its intro from that field.
 */
package com.peltanex.littlewaronline.model.characters.bots;

import com.peltanex.littlewaronline.model.DialogManager;
import com.peltanex.littlewaronline.model.characters.SpriteSet;

public class NpcTabBank extends Npc {

	@Override
	public final int getState() {
		return 12;
	}

	@Override
	public final float getWidth() {
		return 24;
	}

	@Override
	public final float getHeight() {
		return 20;
	}

	@Override
	protected final String getText() {
		return "Tania";
	}

	@Override
	public final String getNpcName() {
		// A maxHealth of exactly 124 selects randomIntro; any other value selects
		// randomMangoIntro, and each call draws again.
		if (maxHealth == 124) {
			return DialogManager.getInstance().randomIntro();
		} else
			return DialogManager.getInstance().randomMangoIntro();
	}

	@Override
	public final int getMaxHealth() {
		return maxHealth;
	}

	public NpcTabBank(SpriteSet pr) {
		super(pr);
	}
}
