/*
 * Councilor NPC with 20 max health, text "Councilor", a 19.95 by 15 size and state 12; getNpcName
 * asks the DialogManager singleton for randomIntro on each call.
 */
package com.peltanex.littlewaronline.model.characters.bots;

import com.peltanex.littlewaronline.model.DialogManager;
import com.peltanex.littlewaronline.model.characters.SpriteSet;

public class NpcCouncilor extends Npc {

	public NpcCouncilor(final SpriteSet set) {
		super(set);
	}

	@Override public final int getMaxHealth() {
		return 20;
	}

	@Override public final String getNpcName() {
		return DialogManager.getInstance().randomIntro();
	}

	@Override protected final String getText() {
		return "Councilor";
	}

	@Override public final float getWidth() {
		return 19.95f;
	}

	@Override public final float getHeight() {
		return 15f;
	}

	@Override public final int getState() {
		return 12;
	}
}
