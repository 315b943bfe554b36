/*
 * Configures a ranged spell on BaseSpellRange with activation time 0.5f, duration 69,
 * DisposeWithOne and one damage effect, forwarding the main and trail particle effects to the base
 * class.
 */
package com.peltanex.littlewaronline.model.spells;

import box2dLight.RayHandler;

import com.badlogic.gdx.graphics.g2d.ParticleEffectPool.PooledEffect;

import java.util.ArrayList;

public class SpellSpider extends BaseSpellRange
{
	/**
	 * The pooled effects are passed on by position, so their order must match the base
	 * constructor.
	 */
	public SpellSpider(RangeSpellData data, PooledEffect effect, PooledEffect trailEffect, RayHandler context)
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
		return 69;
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
