/*
 * Melee spell with activation time 0.5, lifetime 26, duration 32 and DisposeWithNobody disposal;
 * like SpellKnightTier3 it returns an empty interact list.
 */
package com.peltanex.littlewaronline.model.spells;

import box2dLight.RayHandler;

import com.badlogic.gdx.graphics.g2d.ParticleEffectPool.PooledEffect;

import java.util.ArrayList;

public class SpellLancerOrbe extends BaseSpellMelee
{
	public SpellLancerOrbe(MeleeSpellData spellData, PooledEffect pooledEffect, RayHandler context)
	{
		super(spellData, pooledEffect, context);
	}

	@Override
	protected final float getActivationTime()
	{
		return 0.5f;
	}
	
	@Override
	protected final int getLifetime()
	{
		return 26;
	}
	
	@Override
	protected final IDisposeBehaviour createDisposeBehaviour()
	{
		return new DisposeWithNobody();
	}
	
	@Override
	protected final int getDuration()
	{
		return 32;
	}
	
	
	@Override
	protected final ArrayList createInteractEffects()
	{
		// Left empty, so the spell carries no interact effect of its own.
		ArrayList list = new ArrayList();
		return list;
	}
}
