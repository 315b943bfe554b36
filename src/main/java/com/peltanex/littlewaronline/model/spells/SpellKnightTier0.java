/*
 * Melee spell with activation time 0.5, duration 14, DisposeWithNobody disposal and one damage
 * effect, leaving the lifetime to the inherited implementation.
 */
package com.peltanex.littlewaronline.model.spells;

import box2dLight.RayHandler;

import com.badlogic.gdx.graphics.g2d.ParticleEffectPool.PooledEffect;

import java.util.ArrayList;

public class SpellKnightTier0 extends BaseSpellMelee
{
	public SpellKnightTier0(MeleeSpellData spellData, PooledEffect pooledEffect, RayHandler context)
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
	
	@Override
	protected final int getDuration()
	{
		return 14;
	}
	
	@Override
	protected final ArrayList createInteractEffects()
	{
		// Each call creates its own list and damage effect object.
		ArrayList list = new ArrayList();
		list.add( new InteractEffectDamage() );
		return list;
	}
}
