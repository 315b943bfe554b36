/*
 * Melee spell with activation time 0.5, duration 31 and DisposeWithNobody disposal, whose single
 * effect heals its target instead of dealing damage.
 */
package com.peltanex.littlewaronline.model.spells;

import box2dLight.RayHandler;

import com.badlogic.gdx.graphics.g2d.ParticleEffectPool.PooledEffect;

import java.util.ArrayList;

public class SpellNSHealer extends BaseSpellMelee
{
	public SpellNSHealer(MeleeSpellData spellData, PooledEffect pooledEffect, RayHandler context)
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
		return 31;
	}
	
	
	@Override
	protected final ArrayList createInteractEffects()
	{
		// The list holds one InteractEffectHealTarget and no damage effect.
		ArrayList list = new ArrayList();
		list.add( new InteractEffectHealTarget() );
		return list;
	}
}
