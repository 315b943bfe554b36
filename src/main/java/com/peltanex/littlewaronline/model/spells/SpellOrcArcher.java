/*
 * Configures a ranged spell on BaseSpellRange with activation time 0.5f, duration 60,
 * DisposeWithOne and one damage effect, passing both the main and the trail particle effect to the
 * base class.
 */
package com.peltanex.littlewaronline.model.spells;

import box2dLight.RayHandler;

import com.badlogic.gdx.graphics.g2d.ParticleEffectPool.PooledEffect;

import java.util.ArrayList;

public class SpellOrcArcher extends BaseSpellRange
{
	/**
	 * Both pooled effects are forwarded by position, so swapping the two arguments would swap
	 * which one the base treats as the trail.
	 */
	public SpellOrcArcher(RangeSpellData data, PooledEffect effect, PooledEffect trailEffect, RayHandler context)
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
		return 60;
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
