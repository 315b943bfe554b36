/*
 * Melee spell with activation time 0.5, lifetime 21, duration 17 and DisposeWithNobody disposal,
 * whose interact list is empty.
 */
package com.peltanex.littlewaronline.model.spells;

import box2dLight.RayHandler;

import com.badlogic.gdx.graphics.g2d.ParticleEffectPool.PooledEffect;

import java.util.ArrayList;

public class SpellKnightTier3 extends BaseSpellMelee
{
	public SpellKnightTier3(MeleeSpellData spellData, PooledEffect pooledEffect, RayHandler context)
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
		return 21;
	}
	
	@Override
	protected final IDisposeBehaviour createDisposeBehaviour()
	{
		return new DisposeWithNobody();
	}
	
	@Override
	protected final int getDuration()
	{
		return 17;
	}
	
	
	@Override
	protected final ArrayList createInteractEffects()
	{
		// An empty list is returned, so no interact effect is attached to this spell.
		ArrayList list = new ArrayList();
		return list;
	}
}
