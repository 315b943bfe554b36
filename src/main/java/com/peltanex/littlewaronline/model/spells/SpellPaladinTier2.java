/*
 * Configures a melee spell with activation time 0.5f, duration 21, lifetime 24 and
 * DisposeWithNobody, and gives it no interact effects.
 */
package com.peltanex.littlewaronline.model.spells;

import box2dLight.RayHandler;

import com.badlogic.gdx.graphics.g2d.ParticleEffectPool.PooledEffect;

import java.util.ArrayList;

public class SpellPaladinTier2 extends BaseSpellMelee
{
	public SpellPaladinTier2(MeleeSpellData data, PooledEffect effect, RayHandler context)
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
		return 21;
	}

	@Override
	protected final int getLifetime()
	{
		return 24;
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
		return effects;
	}
}
