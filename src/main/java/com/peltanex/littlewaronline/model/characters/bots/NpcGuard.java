/*
 * Guard NPC made of constant overrides. Its dialog comes from DialogManager.randomAjaxBattle, the
 * same source as NpcGuard2 and NpcDraxianGuard2.
 */
package com.peltanex.littlewaronline.model.characters.bots;

import com.peltanex.littlewaronline.model.DialogManager;
import com.peltanex.littlewaronline.model.characters.SpriteSet;

/**
 * Bot Guard
 */
public class NpcGuard extends Npc {

    public NpcGuard(SpriteSet spriteSet) {
		super(spriteSet);
	}

    @Override
	public final float getWidth() {return 19.95f;}
	@Override
	public final float getHeight(){return 15;}
	
	@Override
	public final int getMaxHealth() {
		// Same value as NpcGuard2, whose other overrides also match this class.
		return 21;
	}

	@Override
	public final String getNpcName() {
		return DialogManager.getInstance().randomAjaxBattle();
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
