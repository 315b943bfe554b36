/*
 * Tracks elapsed time against a duration: update adds each delta to elapsed, and isFinished
 * compares elapsed with the duration multiplied by 1000.
 */
package com.peltanex.littlewaronline.model.characters.attacks;

/**
 * Effect with a lifespan. A negative duration never finishes.
 *
 */
public abstract class TimedAttack implements Effect {
	
	public static int	NONE	= -1;

	private float		durationMillis;
	private float		elapsed;
	
	public TimedAttack(float duration) {
		this.durationMillis = duration * 1000f;
		this.elapsed = duration;
	}

	@Override
	public void update(float deltaTime) {
		elapsed += deltaTime;
	}
	
	@Override
	public final boolean isFinished() {
		// NONE (-1) gives durationMillis -1000, so such effects never finish.
		if (durationMillis < 0) return false;
		
		return elapsed >= durationMillis;
	}

}
