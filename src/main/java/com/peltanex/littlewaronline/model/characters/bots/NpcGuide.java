/*
 * NPC that takes its size from the sprite set width in the constructor, and its dialog and label
 * from the inherited maxHealth field. getNpcName and getText both compare maxHealth with 126 and
 * treat every other value as the second guide.
 */
package com.peltanex.littlewaronline.model.characters.bots;

import com.peltanex.littlewaronline.model.DialogManager;
import com.peltanex.littlewaronline.model.characters.SpriteSet;

public class NpcGuide extends Npc {
	private float guideWidth;
	private int guideHeight;
	
	public NpcGuide(SpriteSet spriteSet){
		super(spriteSet);
		// Size depends on which of the two guides this is
		switch(spriteSet.width){
			// Width 126 gives height 16 and width 16 × 18/16 = 18.0. A width other than 126 or 127
			// matches no case and leaves both fields at 0.
			case 126:
				guideHeight = 16;
				guideWidth = guideHeight * (18f/16);
				break;
			// Width 127 gives an 18 × 18 square.
			case 127:
				guideHeight = 18;
				guideWidth = guideHeight;
				break;
		}
	}
	
	@Override
	public final float getWidth() {return guideWidth;}
	@Override
	public final float getHeight(){return guideHeight;}

	@Override
	public final int getMaxHealth() {
		return maxHealth;
	}

	@Override
	public final String getNpcName() {
		if(this.maxHealth == 126){
			return DialogManager.getInstance().getIvarDialog();
		}
		return DialogManager.getInstance().getKnudDialog();
	}

	@Override
	public final int getState() {
		return 12;
	}

	@Override
	protected final String getText() {
		if(this.maxHealth == 126){
			return "Ivar";
		}else{
			return "Knud";
		}
	}

}
