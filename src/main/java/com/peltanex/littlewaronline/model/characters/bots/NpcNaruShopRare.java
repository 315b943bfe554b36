/*
 * An NPC with a constant state, a 19.95-by-15 size, label text and health of 77; each getNpcName
 * call draws a new randomIntro from the DialogManager singleton, so the name can change between
 * calls.
 */
package com.peltanex.littlewaronline.model.characters.bots;

import com.peltanex.littlewaronline.model.DialogManager;
import com.peltanex.littlewaronline.model.characters.SpriteSet;

public class NpcNaruShopRare extends Npc {

	@Override
	public final int getState() {
		return 12;
	}

	@Override
	public final float getWidth() {
		return 19.95f;
	}

	@Override
	public final float getHeight() {
		return 15;
	}

	@Override
	protected final String getText() {
		return "Blacksmith";
	}

	@Override
	public final String getNpcName() {
		return DialogManager.getInstance().randomIntro();
	}

	@Override
	public final int getMaxHealth() {
		return 77;
	}

	public NpcNaruShopRare(SpriteSet pr) {
		super(pr);
	}
}
