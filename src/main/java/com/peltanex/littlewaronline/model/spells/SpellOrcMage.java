/*
 * Sets up a ranged spell over BaseSpellRange with activation time 0.5f, duration 61,
 * DisposeWithOne and one damage effect; the trail effect is handed to the base class unchanged.
 */
package com.peltanex.littlewaronline.model.spells;

import box2dLight.RayHandler;

import com.badlogic.gdx.graphics.g2d.ParticleEffectPool.PooledEffect;

import java.util.ArrayList;

public class SpellOrcMage extends BaseSpellRange
{
	public SpellOrcMage(RangeSpellData data, PooledEffect effect, PooledEffect trailEffect, RayHandler context)
	{
		super(data, effect, trailEffect, context);
	}

	@Override
	protected final float getActivationTime()
	{
		return 0.5f;
	}

	@Override
	protected final int getDuration()
	{
		return 61;
	}

	@Override
	protected final IDisposeBehaviour createDisposeBehaviour()
	{
		return new DisposeWithOne();
	}

	@Override
	protected final ArrayList createInteractEffects()
	{
		ArrayList effects = new ArrayList();
		effects.add(new InteractEffectDamage());
		return effects;
	}
}
