/*
 * Range spell with activation time 0.35, lifetime 19, duration 11 and DisposeWithOne disposal,
 * whose only interact effect is a composite of two heal-self effects.
 */
package com.peltanex.littlewaronline.model.spells;

import box2dLight.RayHandler;

import com.badlogic.gdx.graphics.g2d.ParticleEffectPool.PooledEffect;

import java.util.ArrayList;

public class SpellLancerTier1 extends BaseSpellRange
{
	public SpellLancerTier1(RangeSpellData spellData, PooledEffect pooledEffect, PooledEffect trailEffect, RayHandler context)
	{
		super(spellData, pooledEffect, trailEffect, context);
	}
	
	@Override
	protected final float getActivationTime()
	{
		return 0.35f;
	}

	@Override
	protected final int getLifetime()
	{
		return 19;
	}
	
	@Override
	protected final IDisposeBehaviour createDisposeBehaviour()
	{
		return new DisposeWithOne();
	}
	@Override
	protected final int getDuration()
	{
		return 11;
	}
	
	
	@Override
	protected final ArrayList createInteractEffects()
	{
		// The outer list ends up with one entry, the composite, rather than two separate heal
		// effects.
		ArrayList list = new ArrayList();
		// create one composite so we can heal twice
		InteractEffectComposite ice = new InteractEffectComposite();
		// Two distinct InteractEffectHealSelf objects are added, not the same instance twice, and
		// the composite keeps them in that order.
		ice.addEffect( new InteractEffectHealSelf() );
		ice.addEffect( new InteractEffectHealSelf() );
		list.add( ice );
		return list;
	}
}
