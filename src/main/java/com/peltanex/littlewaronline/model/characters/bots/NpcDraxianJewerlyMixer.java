/*
 * Profession NPC on NpcProfession with constant size, health and state. getNpcName returns the
 * DialogManager coming-soon text and getProfessionLevel reports 2.
 */
package com.peltanex.littlewaronline.model.characters.bots;

import com.peltanex.littlewaronline.model.DialogManager;
import com.peltanex.littlewaronline.model.characters.SpriteSet;

/**
 * Draxian Jewlery Mixer
 */
public class NpcDraxianJewerlyMixer extends NpcProfession {

    public NpcDraxianJewerlyMixer(SpriteSet spriteSet) {
		super(spriteSet);
	}
    
	@Override
	public final float getWidth() {return 21.28f;}
	@Override
	public final float getHeight(){return 16;}

	@Override
	public final int getMaxHealth() {
		return 84;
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
		return "Jewelry";
	}

	@Override
	public final int getProfessionLevel() {
		// Elementalism mixers return 1 and mining mixers 0, so 2 is the highest level among the
		// mixers here.
		return 2;
	}
}
