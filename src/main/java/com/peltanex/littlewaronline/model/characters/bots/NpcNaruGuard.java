/*
 * Guard NPC made of constant overrides that draws its dialog from DialogManager.randomMangoBattle.
 * The other guards outside the Naru set use randomAjaxBattle instead.
 */
package com.peltanex.littlewaronline.model.characters.bots;

import com.peltanex.littlewaronline.model.DialogManager;
import com.peltanex.littlewaronline.model.characters.SpriteSet;

/**
 * Bot Naru Guard
 */
public class NpcNaruGuard extends Npc {

    public NpcNaruGuard(SpriteSet spriteSet) {
		super(spriteSet);
	}
    
    @Override
	public final float getWidth() {return 19.95f;}
	@Override
	public final float getHeight(){return 15;}
	
	@Override
	public final int getMaxHealth() {
		// NpcNaruGuard2 returns 25; the two Naru guards otherwise match.
		return 24;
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
