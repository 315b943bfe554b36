/*
 * Melee spell with fixed settings for BaseSpellMelee: activation time 0.5, duration 47,
 * DisposeWithNobody disposal and a single damage effect in its interact list.
 */
package com.peltanex.littlewaronline.model.spells;

import box2dLight.RayHandler;

import com.badlogic.gdx.graphics.g2d.ParticleEffectPool.PooledEffect;

import java.util.ArrayList;

public class SpellGoblin extends BaseSpellMelee
{
	public SpellGoblin(MeleeSpellData spellData, PooledEffect pooledEffect, RayHandler context)
	{
		super(spellData, pooledEffect, context);
	}

	@Override
	protected final float getActivationTime()
	{
		return 0.5f;
	}
	
	@Override
	protected final IDisposeBehaviour createDisposeBehaviour()
	{
		return new DisposeWithNobody();
	}
	
	/**
	 * This value is the only thing that sets it apart from SpellGoblinTier1, which returns 56.
	 */
	@Override
	protected final int getDuration()
	{
		return 47;
	}
	
	@Override
	protected final ArrayList createInteractEffects()
	{
		ArrayList list = new ArrayList();
		list.add( new InteractEffectDamage() );
		return list;
	}
}
