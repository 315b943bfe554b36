/*
 * Configures a melee spell through the BaseSpellMelee hooks: activation time 0.5f, duration 6,
 * lifetime 23, DisposeWithNobody and one damage effect.
 */
package com.peltanex.littlewaronline.model.spells;

import box2dLight.RayHandler;

import com.badlogic.gdx.graphics.g2d.ParticleEffectPool.PooledEffect;

import java.util.ArrayList;

public class SpellNecromancerTier1 extends BaseSpellMelee
{
	public SpellNecromancerTier1(MeleeSpellData data, PooledEffect effect, RayHandler context)
	{
		super(data, effect, context);
	}

	@Override
	protected final float getActivationTime()
	{
		return 0.5f;
	}

	@Override
	protected final int getDuration()
	{
		return 6;
	}

	/**
	 * Every hook here is final, so these constants cannot be replaced by a further subclass.
	 */
	@Override
	protected final int getLifetime()
	{
		return 23;
	}

	@Override
	protected final IDisposeBehaviour createDisposeBehaviour()
	{
		return new DisposeWithNobody();
	}

	@Override
	protected final ArrayList createInteractEffects()
	{
		ArrayList effects = new ArrayList();
		effects.add(new InteractEffectDamage());
		return effects;
	}
}
