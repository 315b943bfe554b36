/*
 * Defines an NPC whose size, health and state are fixed constants. Only the sprite set is passed
 * up to Npc, and the dialog line is looked up from the DialogManager singleton on each getNpcName
 * call.
 */
package com.peltanex.littlewaronline.model.characters.bots;

import com.peltanex.littlewaronline.model.DialogManager;
import com.peltanex.littlewaronline.model.characters.SpriteSet;

/**
 * Draxian Black Archer. - Protector
 */
public class NpcDraxianBlackArcher extends Npc {

	public NpcDraxianBlackArcher (SpriteSet spriteSet) {
		super(spriteSet);
	}

	@Override
	public final float getWidth() {return 21.28f;}
	@Override
	public final float getHeight(){return 16;}

	@Override
	public final int getMaxHealth() {
		return 96;
	}

	@Override
	public final int getState() {
		return 12;
	}
	
	@Override
	public final String getNpcName() {
		return DialogManager.getInstance().getProtectorDialog();
	}

	@Override
	protected final String getText() {
		return "Protector";
	}
}
