/*
 * Shop NPC built only from constant overrides, with dialog taken from DialogManager.randomIntro on
 * each getNpcName call.
 */
package com.peltanex.littlewaronline.model.characters.bots;

import com.peltanex.littlewaronline.model.DialogManager;
import com.peltanex.littlewaronline.model.characters.SpriteSet;

/**
 * Bot Draxian Shop Pets
 */
public class NpcDraxianShopPet extends Npc {

    public NpcDraxianShopPet(SpriteSet spriteSet) {
		super(spriteSet);
	}
    
	@Override
	public final float getWidth() {return 17;}
	@Override
	public final float getHeight(){return 17;}
    
	@Override
	public final int getMaxHealth() {
		return 68;
	}

	@Override
	public final String getNpcName() {
		return DialogManager.getInstance().randomIntro();
	}

	@Override
	public final int getState() {
		return 12;
	}

	@Override
	protected final String getText() {
		return "Javri's Pets";
	}
}
