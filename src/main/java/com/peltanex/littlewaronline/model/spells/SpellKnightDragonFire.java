/*
 * Range spell that still reports the melee sound group, with activation time 0.35, lifetime 24,
 * duration 18, DisposeWithOne disposal and one damage effect.
 */
package com.peltanex.littlewaronline.model.spells;

import box2dLight.RayHandler;

import com.badlogic.gdx.graphics.g2d.ParticleEffectPool.PooledEffect;

import java.util.ArrayList;

public class SpellKnightDragonFire extends BaseSpellRange
{
	public SpellKnightDragonFire(RangeSpellData spellData, PooledEffect pooledEffect, PooledEffect trailEffect, RayHandler context)
	{
		super(spellData, pooledEffect, trailEffect, context);
	}
	
	/**
	 * Shorter than the 0.5 most spells here use; the range spells that also override getLifetime
	 * use 0.35.
	 */
	@Override
	protected final float getActivationTime()
	{
		return 0.35f;
	}

	/**
	 * Extends BaseSpellRange yet returns MELEE, so anything choosing sound by group treats it like
	 * a melee spell.
	 */
	@Override
	public final SOUNDGROUP getSoundGroup()
	{
		return BaseSpell.SOUNDGROUP.MELEE;
	}

	/**
	 * Set separately from getDuration; here the lifetime of 24 is longer than the duration of 18.
	 */
	@Override
	protected final int getLifetime()
	{
		return 24;
	}
	
	@Override
	protected final IDisposeBehaviour createDisposeBehaviour()
	{
		return new DisposeWithOne();
	}
	@Override
	protected final int getDuration()
	{
		return 18;
	}
	
	
	@Override
	protected final ArrayList createInteractEffects()
	{
		ArrayList list = new ArrayList();
		list.add( new InteractEffectDamage() );
		return list;
	}
}
