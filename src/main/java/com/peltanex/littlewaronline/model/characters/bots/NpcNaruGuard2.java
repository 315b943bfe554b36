/*
 * Guard NPC identical to NpcNaruGuard except for its health constant, 25 instead of 24. Both use
 * DialogManager.randomMangoBattle for dialog.
 */
package com.peltanex.littlewaronline.model.characters.bots;

import com.peltanex.littlewaronline.model.DialogManager;
import com.peltanex.littlewaronline.model.characters.SpriteSet;

/**
 * Naru Guard 2
 */
public class NpcNaruGuard2 extends Npc {

    public NpcNaruGuard2(SpriteSet spriteSet) {
		super(spriteSet);
	}
    
    @Override
	public final float getWidth() {return 19.95f;}
	@Override
	public final float getHeight(){return 15;}
	
	@Override
	public final int getMaxHealth() {
		return 25;
	}

	@Override
	public final String getNpcName() {
		return DialogManager.getInstance().randomMangoBattle();
	}

	@Override
	public final int getState() {
		return 12;
	}
	
	@Override
	protected final String getText() {
		return "Guard";
	}

}
