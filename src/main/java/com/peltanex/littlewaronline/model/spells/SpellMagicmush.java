/*
 * Melee spell handing BaseSpellMelee activation time 0.5, duration 45, DisposeWithNobody disposal
 * and a single damage effect.
 */
package com.peltanex.littlewaronline.model.spells;

import box2dLight.RayHandler;

import com.badlogic.gdx.graphics.g2d.ParticleEffectPool.PooledEffect;

import java.util.ArrayList;

public class SpellMagicmush extends BaseSpellMelee
{
	public SpellMagicmush(MeleeSpellData spellData, PooledEffect pooledEffect, RayHandler context)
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
		return 45;
	}

	@Override
	protected final ArrayList createInteractEffects()
	{
		// The list and damage effect are created anew per call.
		ArrayList list = new ArrayList();
		list.add( new InteractEffectDamage() );
		return list;
	}
}
