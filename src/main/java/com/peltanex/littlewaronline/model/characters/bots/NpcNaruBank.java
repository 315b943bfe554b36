/*
 * NPC made of constant overrides; getNpcName returns the DialogManager coming-soon text on each
 * call.
 */
package com.peltanex.littlewaronline.model.characters.bots;

import com.peltanex.littlewaronline.model.DialogManager;
import com.peltanex.littlewaronline.model.characters.SpriteSet;

/**
 * Bot Naru Bank
 */
public class NpcNaruBank extends Npc{

	public NpcNaruBank(SpriteSet spriteSet) {
		super(spriteSet);
	}
	
	@Override
	public final float getWidth() {return 25.080000f;}
	@Override
	public final float getHeight(){return 22;}
	
	@Override
	public final int getMaxHealth() {
		return 93;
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
		return "Bank";
	}
}
