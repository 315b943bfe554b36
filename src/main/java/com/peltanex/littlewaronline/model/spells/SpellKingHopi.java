/*
 * Range spell with the same setup as SpellHopi except for its duration: activation time 0.5,
 * DisposeWithOne disposal and one damage effect.
 */
package com.peltanex.littlewaronline.model.spells;

import box2dLight.RayHandler;

import com.badlogic.gdx.graphics.g2d.ParticleEffectPool.PooledEffect;

import java.util.ArrayList;

public class SpellKingHopi extends BaseSpellRange
{
	public SpellKingHopi(RangeSpellData spellData, PooledEffect pooledEffect, PooledEffect trailEffect, RayHandler context)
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
	 * The only setting that differs from SpellHopi, which returns 43.
	 */
	@Override
	protected final int getDuration()
	{
		return 62;
	}
	
	@Override
	protected final ArrayList createInteractEffects()
	{
		// Built fresh on each call, so the damage effect object is never reused across calls.
		ArrayList list = new ArrayList();
		list.add( new InteractEffectDamage() );
		return list;
	}
}
