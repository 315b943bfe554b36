/*
 * Shop NPC built only from constant overrides. It forwards the sprite set to Npc and fetches its
 * dialog from DialogManager.randomIntro on each call.
 */
package com.peltanex.littlewaronline.model.characters.bots;

import com.peltanex.littlewaronline.model.DialogManager;
import com.peltanex.littlewaronline.model.characters.SpriteSet;

/**
 * Bot Draxian Shop Rare
 */ 
public class NpcDraxianShopRare extends Npc {

    public NpcDraxianShopRare(SpriteSet spriteSet) {
		super(spriteSet);
	}

	@Override
	public final float getWidth() {return 19.95f;}
	@Override
	public final float getHeight(){return 15;}
    
	@Override
	public final int getMaxHealth() {
		return 71;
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
		// Shares this label with NpcDraxianShopMagic; only health, 71 here, differs between them.
		return "Blacksmith";
	}
}
