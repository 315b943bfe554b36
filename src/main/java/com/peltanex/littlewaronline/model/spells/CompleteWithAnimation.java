/*
 * Completion rule that is met once the wrapped particle effect reports isComplete, meaning all its
 * emitters have completed.
 */
package com.peltanex.littlewaronline.model.spells;

import com.badlogic.gdx.graphics.g2d.ParticleEffectPool.PooledEffect;

public class CompleteWithAnimation implements ICompletionBehaviour {
	private PooledEffect animation;

	public CompleteWithAnimation(PooledEffect finishEffect) {
		animation = finishEffect;
	}

	@Override
	public final boolean isComplete() {
		return animation.isComplete();
	}

}
