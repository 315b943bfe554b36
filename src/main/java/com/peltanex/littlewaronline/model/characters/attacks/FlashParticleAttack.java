/*
 * Particle effect drawn at its owner's bounds with the skull effect from ParticleEffectCache,
 * obtained once during construction; the NONE duration keeps it from ever finishing.
 */
package com.peltanex.littlewaronline.model.characters.attacks;

import com.badlogic.gdx.graphics.g2d.ParticleEffectPool.PooledEffect;
import com.peltanex.littlewaronline.animation2.ParticleEffectCache;
import com.peltanex.littlewaronline.model.shape.Bounds;

public final class FlashParticleAttack extends BaseParticleAttack {
	
	public FlashParticleAttack(Bounds owner) {
		super(owner, TimedAttack.NONE);
	}

	@Override
	protected final PooledEffect createEffect() {
		return ParticleEffectCache.obtainSkullEffect();
	}
}
