/*
 * NPC with constant size, health and state. Its getNpcName returns the getAjaxDialog text from the
 * DialogManager singleton on each call.
 */
package com.peltanex.littlewaronline.model.characters.bots;

import com.peltanex.littlewaronline.model.DialogManager;
import com.peltanex.littlewaronline.model.characters.SpriteSet;

public class NpcDraxianKing extends Npc {

    public NpcDraxianKing(SpriteSet spriteSet) {
		super(spriteSet);
	}
    
	@Override
	public final float getWidth() {return 23.32f;}
	@Override
	public final float getHeight(){return 22;}
    
	@Override
	public final int getMaxHealth() {
		return 90;
	}

	@Override
	public final String getNpcName() {
		return DialogManager.getInstance().getAjaxDialog();
	}

	@Override
	public final int getState() {
		return 12;
	}

	@Override
	protected final String getText() {
		return "Ajax";
	}
}
