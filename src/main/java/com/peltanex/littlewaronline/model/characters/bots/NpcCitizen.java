/*
 * Citizen NPC whose intro line depends on a citizen type read from the sprite set's width field;
 * its text, size and state are fixed at "Citizen", 19.95 by 15 and 12.
 */
package com.peltanex.littlewaronline.model.characters.bots;

import com.peltanex.littlewaronline.model.DialogManager;
import com.peltanex.littlewaronline.model.characters.SpriteSet;

public class NpcCitizen extends Npc {

	private final int citizenType;

	public NpcCitizen(final SpriteSet set) {
		super(set);
		citizenType = set.width;
	}

	@Override public final String getNpcName() {
		// types 17 to 19 share the councilor's intro
		if (citizenType == 17 || citizenType == 18 || citizenType == 19) {
			return DialogManager.getInstance().randomIntro();
		}

		// Any other type, including values outside the three listed, gets the mango intro.
		return DialogManager.getInstance().randomMangoIntro();
	}

	@Override protected final String getText() {
		return "Citizen";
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
