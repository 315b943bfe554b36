/*
 * Supplies a frame from the owner's animations as the effect's texture and prefers the variant
 * frame at the given state time.
 */
package com.peltanex.littlewaronline.model.characters.attacks;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.peltanex.littlewaronline.model.characters.CharacterBase;
import com.peltanex.littlewaronline.animation.AnimationProvider;

/**
 * Uses the variant frame where one exists, otherwise the primary frame.
 *
 */
public final class FallbackTextureAttack extends TextureAttack {

	public FallbackTextureAttack(CharacterBase owner, AnimationProvider sprite) {
		super(owner, sprite, TimedAttack.NONE);
	}

	@Override
	public final TextureRegion getFrame(float stateTime) {
		TextureRegion frame = sheet.getAnimations().getVariantFrame(owner, stateTime);

		// When getVariantFrame returns null, the primary frame for the same state time is returned
		// instead.
		return (frame != null) ? frame : sheet.getAnimations().getFrame(owner, stateTime);
	}
}
