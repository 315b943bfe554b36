/*
 * An NPC whose state, 17-by-17 size, label text and health of 106 are all constants; only the name
 * varies, because each getNpcName call asks the DialogManager singleton for a new randomIntro.
 */
package com.peltanex.littlewaronline.model.characters.bots;

import com.peltanex.littlewaronline.model.DialogManager;
import com.peltanex.littlewaronline.model.characters.SpriteSet;

public class NpcNaruShopPet extends Npc {

	@Override
	public final int getState() {
		return 12;
	}

	@Override
	public final float getWidth() {
		return 17;
	}

	@Override
	public final float getHeight() {
		return 17;
	}

	@Override
	protected final String getText() {
		return "Pk's Pets";
	}

	@Override
	public final String getNpcName() {
		return DialogManager.getInstance().randomIntro();
	}

	@Override
	public final int getMaxHealth() {
		return 106;
	}

	public NpcNaruShopPet(SpriteSet pr) {
		super(pr);
	}
}
