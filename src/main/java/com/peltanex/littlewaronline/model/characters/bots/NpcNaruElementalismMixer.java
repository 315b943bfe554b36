/*
 * Profession NPC on NpcProfession matching NpcDraxianElementalismMixer in size, label and level 1,
 * with a health constant of 89 instead of 86. Its dialog is the DialogManager coming-soon text.
 */
package com.peltanex.littlewaronline.model.characters.bots;

import com.peltanex.littlewaronline.model.DialogManager;
import com.peltanex.littlewaronline.model.characters.SpriteSet;

/**
 * Naru Elementalism Mixer
 */
public class NpcNaruElementalismMixer extends NpcProfession {

    public NpcNaruElementalismMixer(SpriteSet spriteSet) {
		super(spriteSet);
	}
    
	@Override
	public final float getWidth() {return 21.28f;}
	@Override
	public final float getHeight(){return 16;}

	@Override
	public final int getMaxHealth() {
		return 89;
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
		return "Elementalism";
	}

	@Override
	public final int getProfessionLevel() {
		// Level 1 sits between the mining mixers at 0 and the jewelry mixers at 2.
		return 1;
	}
}
