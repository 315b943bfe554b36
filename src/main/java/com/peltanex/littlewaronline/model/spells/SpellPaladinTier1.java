/*
 * Configures a melee spell that heals its target instead of damaging it, with activation time
 * 0.5f, duration 20, lifetime 23 and DisposeWithNobody.
 */
package com.peltanex.littlewaronline.model.spells;

import box2dLight.RayHandler;

import com.badlogic.gdx.graphics.g2d.ParticleEffectPool.PooledEffect;

import java.util.ArrayList;

public class SpellPaladinTier1 extends BaseSpellMelee
{
	public SpellPaladinTier1(MeleeSpellData data, PooledEffect effect, RayHandler context)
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
		return 20;
	}

	/**
	 * Replaces the base lifetime; final, so a subclass cannot alter it.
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
		effects.add(new InteractEffectHealTarget());
		return effects;
	}
}
