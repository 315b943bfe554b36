/*
 * Plays one attack variant once in the character's facing at 0.09 s per frame, and tells the
 * character to reset its action when the run ends. setCharacter picks the frames and clears the
 * start time, and getFrame anchors the timeline at its first call.
 */
package com.peltanex.littlewaronline.animation;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Array;
import com.peltanex.littlewaronline.model.characters.CharacterBase;

public final class DirectionalAnimation {

	private Animation animation;
	/**
	 * Zero marks the timeline as not yet started; the first getFrame after setCharacter records
	 * its time here.
	 */
	private float startTime;

	private Array frontFrames;
	private Array sideFrames;
	private Array backFrames;

	public DirectionalAnimation(Array frames) {
		super();
		this.frontFrames = (Array) frames.get(0);
		this.sideFrames = (Array) frames.get(1);
		this.backFrames = (Array) frames.get(2);
	}

	public TextureRegion getFrame(CharacterBase character, float timeElapsed) {
		if (startTime == 0) {
			startTime = timeElapsed;
		}
		// Cuando se termina la animacion, se resetea el personaje
		if (animation.isAnimationFinished(timeElapsed - startTime)) {
			// This fires once the elapsed time reaches frame count × 0.09 s, for example 0.45 s
			// for five frames. From then on every call invokes resetAction again and still returns
			// the last frame.
			character.resetAction();

		}
		return (TextureRegion) animation.getKeyFrame(timeElapsed - startTime);
	}

	public void setCharacter(CharacterBase character) {
		startTime = 0;
		// Uses the same facing rule as AttackAnimation: states 7, 8, 3 and 2 play front, 1 plays
		// side, and anything else plays back.
		if (character.animState == 7 || character.animState == 8) {
			animation = new Animation(0.09F, frontFrames, Animation.PlayMode.NORMAL);
		} else if (character.animState == 3 || character.animState == 2) {
			animation = new Animation(0.09F, frontFrames, Animation.PlayMode.NORMAL);
		} else {
			if (character.animState == 1) {
				animation = new Animation(0.09F, sideFrames, Animation.PlayMode.NORMAL);
			} else {
				animation = new Animation(0.09F, backFrames, Animation.PlayMode.NORMAL);
			}
		}
	}
}
