/*
 * Melee spell set up exactly like SpellGoblin except for a duration of 56: activation time 0.5,
 * DisposeWithNobody disposal and one damage effect.
 */
package com.peltanex.littlewaronline.model.spells;

import box2dLight.RayHandler;

import com.badlogic.gdx.graphics.g2d.ParticleEffectPool.PooledEffect;

import java.util.ArrayList;

public class SpellGoblinTier1 extends BaseSpellMelee
{
	public SpellGoblinTier1(MeleeSpellData spellData, PooledEffect pooledEffect, RayHandler context)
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
		return 56;
	}
	
	@Override
	protected final ArrayList createInteractEffects()
	{
		// A fresh list is made per call, so each caller gets its own list and damage effect
		// object.
		ArrayList list = new ArrayList();
		list.add( new InteractEffectDamage() );
		return list;
	}
}
