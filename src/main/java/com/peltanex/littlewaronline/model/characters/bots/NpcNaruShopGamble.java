/*
 * Shop NPC matching NpcDraxianShopGamble in size, state, dialog source and label, differing only
 * in health, 81 against 80.
 */
package com.peltanex.littlewaronline.model.characters.bots;

import com.peltanex.littlewaronline.model.DialogManager;
import com.peltanex.littlewaronline.model.characters.SpriteSet;

/**
 * Bot Naru Shop Gamble
 */
public class NpcNaruShopGamble extends Npc {

    public NpcNaruShopGamble(SpriteSet spriteSet) {
		super(spriteSet);
	}
    
	@Override
	public final float getWidth() {return 19.95f;}
	@Override
	public final float getHeight(){return 15;}
    
	@Override
	public final int getMaxHealth() {
		return 81;
	}

	@Override
	public final String getNpcName() {
		// Looked up from the DialogManager singleton on every call, not stored.
		return DialogManager.getInstance().randomIntro();
	}

	@Override
	public final int getState() {
		return 12;
	}

	@Override
	protected final String getText() {
		return "Gambler";
	}
}
