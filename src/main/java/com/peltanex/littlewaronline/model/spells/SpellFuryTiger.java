/*
 * Melee spell that gives BaseSpellMelee fixed settings through its overridden hooks: activation
 * time 0.5, duration 74, DisposeWithNobody disposal and one damage effect.
 */
package com.peltanex.littlewaronline.model.spells;

import box2dLight.RayHandler;

import com.badlogic.gdx.graphics.g2d.ParticleEffectPool.PooledEffect;

import java.util.ArrayList;

public class SpellFuryTiger extends BaseSpellMelee
{
	public SpellFuryTiger(MeleeSpellData spellData, PooledEffect pooledEffect, RayHandler context)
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
		return 74;
	}
	
	@Override
	protected final ArrayList createInteractEffects()
	{
		// Each call builds a new list and a new damage effect, so no effect object is shared
		// between calls.
		ArrayList list = new ArrayList();
		list.add( new InteractEffectDamage() );
		return list;
	}
}
