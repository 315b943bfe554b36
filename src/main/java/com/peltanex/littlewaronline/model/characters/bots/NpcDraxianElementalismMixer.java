/*
 * Profession NPC built on NpcProfession in which every override returns a constant. The dialog
 * line comes from the DialogManager coming-soon text, and getProfessionLevel reports level 1.
 */
package com.peltanex.littlewaronline.model.characters.bots;

import com.peltanex.littlewaronline.model.DialogManager;
import com.peltanex.littlewaronline.model.characters.SpriteSet;

/**
 * Draxian Elementalism Mixer
 */
public class NpcDraxianElementalismMixer extends NpcProfession {

    public NpcDraxianElementalismMixer(SpriteSet spriteSet) {
		super(spriteSet);
	}

	@Override
	public final float getWidth() {return 21.28f;}
	@Override
	public final float getHeight(){return 16;}

	@Override
	public final int getMaxHealth() {
		return 86;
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
		return "Elementalism";
	}

	@Override
	public final int getProfessionLevel() {
		// The mining mixers here return 0 and the jewelry mixers 2.
		return 1;
	}
}
