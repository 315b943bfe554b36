/*
 * Guard NPC whose every override returns the same value as NpcGuard, so the two differ only in
 * class and in the sprite set passed to the constructor.
 */
package com.peltanex.littlewaronline.model.characters.bots;

import com.peltanex.littlewaronline.model.DialogManager;
import com.peltanex.littlewaronline.model.characters.SpriteSet;

/**
 * Guard Npc 2
 */
public class NpcGuard2 extends Npc {

    public NpcGuard2(SpriteSet spriteSet) {
		super(spriteSet);
	}

    @Override
	public final float getWidth() {return 19.95f;}
	@Override
	public final float getHeight(){return 15;}
	
	@Override
	public final int getMaxHealth() {
		return 21;
	}

	@Override
	public final String getNpcName() {
		// Fetched on each call rather than cached.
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
