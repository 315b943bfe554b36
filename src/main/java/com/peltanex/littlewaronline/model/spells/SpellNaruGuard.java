/*
 * Range spell matching SpellHopi in every setting except a duration of 38: activation time 0.5,
 * DisposeWithOne disposal and one damage effect.
 */
package com.peltanex.littlewaronline.model.spells;

import box2dLight.RayHandler;

import com.badlogic.gdx.graphics.g2d.ParticleEffectPool.PooledEffect;

import java.util.ArrayList;

public class SpellNaruGuard extends BaseSpellRange
{
	public SpellNaruGuard(RangeSpellData spellData, PooledEffect pooledEffect, PooledEffect trailEffect, RayHandler context)
	{
		super(spellData, pooledEffect, trailEffect, context);
	}

	@Override
	protected final float getActivationTime()
	{
		return 0.5f;
	}
	
	@Override
	protected final IDisposeBehaviour createDisposeBehaviour()
	{
		return new DisposeWithOne();
	}
	
	/**
	 * getLifetime is not overridden, so the inherited one applies while this duration is fixed.
	 */
	@Override
	protected final int getDuration()
	{
		return 38;
	}

	@Override
	protected final ArrayList createInteractEffects()
	{
		// Each call returns its own list and damage effect object.
		ArrayList list = new ArrayList();
		list.add( new InteractEffectDamage() );
		return list;
	}
}
