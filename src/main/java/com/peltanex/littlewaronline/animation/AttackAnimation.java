/*
 * Plays one direction's attack frames once at 0.12 s per frame. setCharacter picks front, side or
 * back frames from the character's animState and clears the start time. getFrame then anchors the
 * timeline at its first call and returns the frame for the time passed since then.
 */
package com.peltanex.littlewaronline.animation;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Array;
import com.peltanex.littlewaronline.model.characters.CharacterBase;

public final class AttackAnimation {

	private Animation animation;
	/**
	 * Zero means no frame has been read since the last setCharacter; the first getFrame stores its
	 * time here.
	 */
	private float startTime;

	private Array frontFrames;
	private Array sideFrames;
	private Array backFrames;

	public AttackAnimation(Array frames) {
		super();
		// Indices 0, 1 and 2 hold the front, side and back frame lists.
		this.frontFrames = (Array) frames.get(0);
		this.sideFrames = (Array) frames.get(1);
		this.backFrames = (Array) frames.get(2);
	}

	public TextureRegion getFrame(float timeElapsed) {

		if (startTime == 0) {
			startTime = timeElapsed;
		}
		// timeElapsed must be a running clock, not a per-frame delta. With a start of 5.0, a call
		// at 5.30 gives 0.30 s, which is frame index 2. NORMAL mode holds the last frame once the
		// time passes the end.
		return (TextureRegion) animation.getKeyFrame(timeElapsed - startTime);
	}

	public void setCharacter(CharacterBase character) {
		startTime = 0;
		// States 7, 8, 3 and 2 face front, 1 faces side, and every other value, including 0, uses
		// the back frames.
		if (character.animState == 7 || character.animState == 8) {
			animation = new Animation(0.12F, frontFrames, Animation.PlayMode.NORMAL);
		} else if (character.animState == 3 || character.animState == 2) {
			animation = new Animation(0.12F, frontFrames, Animation.PlayMode.NORMAL);
		} else {
			if (character.animState == 1) {
				animation = new Animation(0.12F, sideFrames, Animation.PlayMode.NORMAL);
			} else {
				animation = new Animation(0.12F, backFrames, Animation.PlayMode.NORMAL);
			}
		}
	}

}
