/*
 * Guard NPC with fixed size, health and state. getNpcName delegates to
 * DialogManager.randomAjaxBattle on each call instead of storing a line.
 */
package com.peltanex.littlewaronline.model.characters.bots;

import com.peltanex.littlewaronline.model.DialogManager;
import com.peltanex.littlewaronline.model.characters.SpriteSet;

/**
 * Draxian Guard 2
 */
public class NpcDraxianGuard2 extends Npc {

    public NpcDraxianGuard2(SpriteSet spriteSet) {
		super(spriteSet);
	}
    
	@Override
	public final float getWidth() {return 19.95f;}
	@Override
	public final float getHeight(){return 15;}

	@Override
	public final int getMaxHealth() {
		return 23;
	}

	@Override
	public final String getNpcName() {
		return DialogManager.getInstance().randomAjaxBattle();
	}

	@Override
	protected final String getText() {
		return "Guard";
	}

	@Override
	public final int getState() {
		return 12;
	}
}
