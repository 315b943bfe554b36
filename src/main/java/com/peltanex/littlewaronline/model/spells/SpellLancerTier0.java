/*
 * Range spell with activation time 0.35, lifetime 19, duration 10, DisposeWithOne disposal and one
 * damage effect.
 */
package com.peltanex.littlewaronline.model.spells;

import box2dLight.RayHandler;

import com.badlogic.gdx.graphics.g2d.ParticleEffectPool.PooledEffect;

import java.util.ArrayList;

public class SpellLancerTier0 extends BaseSpellRange
{
	public SpellLancerTier0(RangeSpellData spellData, PooledEffect pooledEffect, PooledEffect trailEffect, RayHandler context)
	{
		super(spellData, pooledEffect, trailEffect, context);
	}
	
	@Override
	protected final float getActivationTime()
	{
		return 0.35f;
	}

	/**
	 * Shared with SpellLancerTier1, which also uses 19 but differs in duration and effects.
	 */
	@Override
	protected final int getLifetime()
	{
		return 19;
	}
	
	@Override
	protected final IDisposeBehaviour createDisposeBehaviour()
	{
		return new DisposeWithOne();
	}
	@Override
	protected final int getDuration()
	{
		return 10;
	}
	
	
	@Override
	protected final ArrayList createInteractEffects()
	{
		// Each call produces a new list and a new damage effect object.
		ArrayList list = new ArrayList();
		list.add( new InteractEffectDamage() );
		return list;
	}
}
