/*
 * Supplies the owner's attack frame from the animation sheet as this effect's texture; the NONE
 * duration is negative, so isFinished never reports it finished.
 */
package com.peltanex.littlewaronline.model.characters.attacks;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.peltanex.littlewaronline.model.characters.CharacterBase;
import com.peltanex.littlewaronline.animation.AnimationProvider;

/**
 * Uses the attack frames of the owner's animations.
 *
 */
public final class AltTextureAttack extends TextureAttack {

	public AltTextureAttack(CharacterBase owner, AnimationProvider sheet) {
		super(owner, sheet, TimedAttack.NONE);
	}

	@Override
	public final TextureRegion getFrame(float stateTime) {
		return sheet.getAnimations().getAttackFrame(owner, stateTime);
	}
}
