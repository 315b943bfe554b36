/*
 * NPC with fixed size, health and state whose dialog comes from DialogManager.randomIntro on each
 * call. Its label, returned by getText, is Alchemyst rather than anything matching the class name.
 */
package com.peltanex.littlewaronline.model.characters.bots;

import com.peltanex.littlewaronline.model.DialogManager;
import com.peltanex.littlewaronline.model.characters.SpriteSet;

/**
 * Bot Draxian Reset Stats
 */
public class NpcDraxianResetStats extends Npc {

    public NpcDraxianResetStats(SpriteSet spriteSet) {
		super(spriteSet);
	}

	@Override
	public final float getWidth() {return 21.28f;}
	@Override
	public final float getHeight(){return 16;}

	@Override
	public final int getMaxHealth() {
		return 82;
	}

	@Override
	public final String getNpcName() {
		return DialogManager.getInstance().randomIntro();
	}

	@Override
	public final int getState() {
		return 12;
	}

	@Override
	protected final String getText() {
		return "Alchemyst";
	}
}
