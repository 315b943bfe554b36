/*
 * Holds looping front, side and back frames at 0.12 s per frame and returns the frame that matches
 * the character's facing for a given time. Width and height come from the first front frame and
 * serve for every direction.
 */
package com.peltanex.littlewaronline.animation;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Array;
import com.peltanex.littlewaronline.model.characters.CharacterBase;

public final class StateAnimations {
	private Animation frontAnimation;
	private Animation backAnimation;
	private Animation sideAnimation;

	public StateAnimations(Array frames) {
		super();
		frontAnimation = new Animation(0.12F, (Array) frames.get(0), Animation.PlayMode.LOOP);
		sideAnimation = new Animation(0.12F, (Array) frames.get(1), Animation.PlayMode.LOOP);
		backAnimation = new Animation(0.12F, (Array) frames.get(2), Animation.PlayMode.LOOP);
	}

	public float getWidth() {
		// Time 0 selects the first front frame.
		TextureRegion frame = (TextureRegion) frontAnimation.getKeyFrame(0);
		return frame.getRegionWidth();
	}

	public TextureRegion getFrame(CharacterBase character, float delta) {
		// delta is used directly as the animation's state time, so it must accumulate. LOOP wraps
		// it: 0.5 s over four frames gives index 4, which wraps to 0.
		if (character.animState == 7
				|| character.animState == 8
				|| character.animState == 3
				|| character.animState == 2) {
			return (TextureRegion) frontAnimation.getKeyFrame(delta);
		} else if (character.animState == 1) {
			return (TextureRegion) sideAnimation.getKeyFrame(delta);
		} else {
			return (TextureRegion) backAnimation.getKeyFrame(delta);
		}

	}

	public float getHeight() {
		TextureRegion frame = (TextureRegion) frontAnimation.getKeyFrame(0);
		return frame.getRegionHeight();
	}

}
