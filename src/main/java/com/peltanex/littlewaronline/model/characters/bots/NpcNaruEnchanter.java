/*
 * NPC matching NpcDraxianEnchanter except for health, 95 against 94. The constructor only forwards
 * the sprite set, and getNpcName returns the DialogManager coming-soon text.
 */
package com.peltanex.littlewaronline.model.characters.bots;

import com.peltanex.littlewaronline.model.DialogManager;
import com.peltanex.littlewaronline.model.characters.SpriteSet;

/**
 * Bot Naru Enchanter
 */
public class NpcNaruEnchanter extends Npc {
	
    public NpcNaruEnchanter(SpriteSet spriteSet) {
		super(spriteSet);
	}

	@Override
	public final float getWidth() {return 21.28f;}
	@Override
	public final float getHeight(){return 16;}
    
	@Override
	public final int getMaxHealth() {
		return 95;
	}

	@Override
	public final String getNpcName() {
		return DialogManager.getInstance().getComingSoonText();
	}

	@Override
	public final int getState() {
		return 12;
	}

	@Override
	protected final String getText() {
		return "Enchanter";
	}
}
