/*
 * Particle effect drawn at its owner's bounds with the salvage effect from ParticleEffectCache,
 * ending after the caller's duration unless that duration is negative.
 */
package com.peltanex.littlewaronline.model.characters.attacks;

import com.badlogic.gdx.graphics.g2d.ParticleEffectPool.PooledEffect;
import com.peltanex.littlewaronline.animation2.ParticleEffectCache;
import com.peltanex.littlewaronline.model.shape.Bounds;

public final class RippleParticleAttack extends ParticleAttack {
	
	public RippleParticleAttack(Bounds owner, float duration) {
		super(owner, duration);
	}

	@Override
	protected final PooledEffect createEffect() {
		return ParticleEffectCache.obtainSalvageEffect();
	}

}
