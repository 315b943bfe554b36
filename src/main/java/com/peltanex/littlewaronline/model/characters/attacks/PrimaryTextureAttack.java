/*
 * Supplies the owner's primary animation frame at the given state time as the effect's texture;
 * the NONE duration keeps isFinished false.
 */
package com.peltanex.littlewaronline.model.characters.attacks;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.peltanex.littlewaronline.model.characters.CharacterBase;
import com.peltanex.littlewaronline.animation.AnimationProvider;

public final class PrimaryTextureAttack extends TextureAttack {

	public PrimaryTextureAttack(CharacterBase owner, AnimationProvider sheet) {
		super(owner, sheet, TimedAttack.NONE);
	}

	@Override
	public final TextureRegion getFrame(float stateTime) {
		return sheet.getAnimations().getFrame(owner, stateTime);
	}

}
