/*
 * Ranged spell that behaves like the tier 0 version but uses an emitter lifetime of 28 and a
 * duration of 24.
 */
package com.peltanex.littlewaronline.model.spells;

import com.badlogic.gdx.graphics.g2d.ParticleEffectPool.PooledEffect;
import box2dLight.RayHandler;

import java.util.ArrayList;

public class SpellArcherTier1 extends BaseSpellRange {

	public SpellArcherTier1(RangeSpellData data,
	    PooledEffect pooledEffect, PooledEffect pooledEffectFinish,
	    RayHandler context) {
		super(data, pooledEffect, pooledEffectFinish, context);
	}

	@Override
	protected final int getLifetime() {
		return 28;
	}

	@Override
	protected final IDisposeBehaviour createDisposeBehaviour() {
		return new DisposeWithOne();
	}

	/**
	 * Holds only a damage effect, so each contact plays the target's hit effect.
	 */
	@Override
	protected final ArrayList createInteractEffects() {
		ArrayList interactEffects = new ArrayList();

		InteractEffectDamage damage = new InteractEffectDamage();
		interactEffects.add(damage);

		return interactEffects;
	}

	@Override
	protected final int getDuration() {
		return 24;
	}

	/**
	 * Flight stops after 0.35 s of elapsed time, whether or not the target was reached.
	 */
	@Override
	protected final float getActivationTime() {
		return 0.35f;
	}
}
