/*
 * NPC of constant overrides whose getNpcName returns DialogManager.getMangoDialog and whose label
 * matches that dialog method.
 */
package com.peltanex.littlewaronline.model.characters.bots;

import com.peltanex.littlewaronline.model.DialogManager;
import com.peltanex.littlewaronline.model.characters.SpriteSet;

/**
 * Mango
 */
public class NpcNaruKing extends Npc{

	public NpcNaruKing(SpriteSet spriteSet) {
		super(spriteSet);
	}
	
	@Override
	public final float getWidth() {return 28.160000f;}
	@Override
	public final float getHeight(){return 22;}
	
	@Override
	public final int getMaxHealth() {
		return 91;
	}

	@Override
	public final String getNpcName() {
		return DialogManager.getInstance().getMangoDialog();
	}

	@Override
	public final int getState() {
		return 12;
	}	

	@Override
	protected final String getText() {
		return "Mango";
	}
}
