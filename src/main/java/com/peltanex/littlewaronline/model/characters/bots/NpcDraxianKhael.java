/*
 * Larger NPC with fixed size, health, state and dialog lookup. It also overrides drawShadow to
 * paint the inherited icon at a fixed offset and size relative to its position.
 */
package com.peltanex.littlewaronline.model.characters.bots;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.peltanex.littlewaronline.model.DialogManager;
import com.peltanex.littlewaronline.model.characters.SpriteSet;

/**
 * Bot Draxian Khael
 */
public class NpcDraxianKhael extends Npc {

    public NpcDraxianKhael(SpriteSet spriteSet) {
		super(spriteSet);
	}
    
	@Override
	public final float getWidth() {return 31.920002f;}
	@Override
	public final float getHeight(){return 24;}

	@Override
	public final int getMaxHealth() {
		return 98;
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
	public final void drawShadow(SpriteBatch spriteBatch){
		// The shadow size is constant and does not follow getWidth or getHeight.
		spriteBatch.draw(this.icon, this.position.getX() - 9.120001f, this.position.getY() - 9.6f, 14.509091f, 4.0f);
	}

	@Override
	protected final String getText() {
		return "Khael";
	}
}
