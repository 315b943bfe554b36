/*
 * Bank NPC with 92 max health, text "Bank" and a 25.08 by 22 size; unlike the other NPCs,
 * getNpcName returns DialogManager's static coming-soon text instead of an intro.
 */
package com.peltanex.littlewaronline.model.characters.bots;

import com.peltanex.littlewaronline.model.DialogManager;
import com.peltanex.littlewaronline.model.characters.SpriteSet;

public class NpcDraxianBank extends Npc {

	public NpcDraxianBank(final SpriteSet set) {
		super(set);
	}

	@Override public final int getMaxHealth() {
		return 92;
	}

	@Override public final String getNpcName() {
		DialogManager.getInstance();
		return DialogManager.getComingSoonText();
	}

	@Override protected final String getText() {
		return "Bank";
	}

	@Override public final float getWidth() {
		return 25.08f;
	}

	@Override public final float getHeight() {
		return 22f;
	}

	@Override public final int getState() {
		return 12;
	}
}
