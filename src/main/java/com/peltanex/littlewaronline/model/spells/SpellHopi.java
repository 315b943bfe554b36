/*
 * Range spell built on BaseSpellRange with activation time 0.5, DisposeWithOne disposal, duration
 * 43 and one damage effect.
 */
package com.peltanex.littlewaronline.model.spells;

import box2dLight.RayHandler;

import com.badlogic.gdx.graphics.g2d.ParticleEffectPool.PooledEffect;

import java.util.ArrayList;

public class SpellHopi extends BaseSpellRange
{
	/**
	 * Unlike the melee spells, it also takes a trail effect, which goes up to BaseSpellRange
	 * together with the main pooled effect.
	 */
	public SpellHopi(RangeSpellData spellData, PooledEffect pooledEffect, PooledEffect trailEffect, RayHandler context)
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
	 * SpellKingHopi and SpellNaruGuard share every other setting and differ only here, with 62 and
	 * 38.
	 */
	@Override
	protected final int getDuration()
	{
		return 43;
	}
	
	@Override
	protected final ArrayList createInteractEffects()
	{
		ArrayList list = new ArrayList();
		list.add( new InteractEffectDamage() );
		return list;
	}
}
