/*
 * Melee spell passing fixed values to BaseSpellMelee: activation time 0.5, duration 58,
 * DisposeWithNobody disposal and a single damage effect.
 */
package com.peltanex.littlewaronline.model.spells;

import box2dLight.RayHandler;

import com.badlogic.gdx.graphics.g2d.ParticleEffectPool.PooledEffect;

import java.util.ArrayList;

public class SpellIceMush extends BaseSpellMelee
{
	public SpellIceMush(MeleeSpellData spellData, PooledEffect pooledEffect, RayHandler context)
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
		return 58;
	}

	@Override
	protected final ArrayList createInteractEffects()
	{
		// A new list per call keeps damage effect instances separate between calls.
		ArrayList list = new ArrayList();
		list.add(new InteractEffectDamage());
		return list;
	}
}
