/*
 * Profession NPC on NpcProfession matching NpcDraxianMiningMixer in size, label and level 0, with
 * health 88 instead of 85. getNpcName returns the DialogManager coming-soon text.
 */
package com.peltanex.littlewaronline.model.characters.bots;

import com.peltanex.littlewaronline.model.DialogManager;
import com.peltanex.littlewaronline.model.characters.SpriteSet;

/**
 * Naru Mining Mixer
 */
public class NpcNaruMiningMixer extends NpcProfession {

    public NpcNaruMiningMixer(SpriteSet spriteSet) {
		super(spriteSet);
	}
    
	@Override
	public final float getWidth() {return 21.28f;}
	@Override
	public final float getHeight(){return 16;}

	@Override
	public final int getMaxHealth() {
		return 88;
	}

	@Override
	public final int getState() {
		return 12;
	}

	@Override
	public final String getNpcName() {
		return DialogManager.getInstance().getComingSoonText();
	}

	@Override
	protected final String getText() {
		return "Mining";
	}

	@Override
	public final int getProfessionLevel() {
		// Lowest level among the mixers; elementalism reports 1 and jewelry 2.
		return 0;
	}
}
