/*
 * Range spell with activation time 0.35, lifetime 29, duration 30, DisposeWithOne disposal and one
 * damage effect.
 */
package com.peltanex.littlewaronline.model.spells;

import box2dLight.RayHandler;

import com.badlogic.gdx.graphics.g2d.ParticleEffectPool.PooledEffect;

import java.util.ArrayList;

public class SpellNSRange extends BaseSpellRange
{
	public SpellNSRange(RangeSpellData spellData, PooledEffect pooledEffect, PooledEffect trailEffect, RayHandler context)
	{
		super(spellData, pooledEffect, trailEffect, context);
	}

	@Override
	protected final float getActivationTime()
	{
		return 0.35f;
	}

	/**
	 * Overridden, like the other range spells here that use the 0.35 activation time.
	 */
	@Override
	protected final int getLifetime()
	{
		return 29;
	}
	
	@Override
	protected final IDisposeBehaviour createDisposeBehaviour()
	{
		return new DisposeWithOne();
	}
	/**
	 * At 30 it is the one range spell shown whose duration exceeds its lifetime of 29.
	 */
	@Override
	protected final int getDuration()
	{
		return 30;
	}
	
	@Override
	protected final ArrayList createInteractEffects()
	{
		ArrayList list = new ArrayList();
		list.add( new InteractEffectDamage() );
		return list;
	}	
}
