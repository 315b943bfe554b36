/*
 * Configures a melee spell with activation time 0.5f, duration 19, lifetime 22, DisposeWithNobody
 * and one damage effect, all through final overrides of BaseSpellMelee hooks.
 */
package com.peltanex.littlewaronline.model.spells;

import box2dLight.RayHandler;

import com.badlogic.gdx.graphics.g2d.ParticleEffectPool.PooledEffect;

import java.util.ArrayList;

public class SpellPaladinTier0 extends BaseSpellMelee
{
	public SpellPaladinTier0(MeleeSpellData data, PooledEffect effect, RayHandler context)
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
		return 19;
	}

	/**
	 * Overrides the base lifetime with 22, three more than the duration returned above.
	 */
	@Override
	protected final int getLifetime()
	{
		return 22;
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
