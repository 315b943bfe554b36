/*
 * Particle effect drawn at its owner's bounds with the reflect effect from ParticleEffectCache,
 * obtained once during construction; the NONE duration keeps it from ever finishing.
 */
package com.peltanex.littlewaronline.model.characters.attacks;

import com.badlogic.gdx.graphics.g2d.ParticleEffectPool.PooledEffect;
import com.peltanex.littlewaronline.animation2.ParticleEffectCache;
import com.peltanex.littlewaronline.model.shape.Bounds;

public final class EmberParticleAttack extends ParticleAttack {
	
	public EmberParticleAttack(Bounds owner) {
		super(owner, TimedAttack.NONE);
	}

	@Override
	protected final PooledEffect createEffect() {
		return ParticleEffectCache.obtainReflectEffect();
	}
}
