/*
 * Configures a spell on BaseSpellMeleeFixedPosition with activation time 15.0f, duration 22,
 * lifetime 23, DisposeWithNobody and no interact effects, and also replaces the completion
 * behaviour.
 */
package com.peltanex.littlewaronline.model.spells;

import box2dLight.RayHandler;

import com.badlogic.gdx.graphics.g2d.ParticleEffectPool.PooledEffect;

import java.util.ArrayList;

public class SpellPaladinTier3 extends BaseSpellMeleeFixedPosition
{
	public SpellPaladinTier3(MeleeSpellData data, PooledEffect effect, RayHandler context)
	{
		super(data, effect, context);
	}

	@Override
	protected final float getActivationTime()
	{
		// 15.0f, thirty times the 0.5f returned by most of the other spells.
		return 15.0f;
	}

	@Override
	protected final int getDuration()
	{
		return 22;
	}

	@Override
	protected final int getLifetime()
	{
		return 23;
	}

	@Override
	protected final ICompletionBehaviour createCompletionBehaviour()
	{
		return new CompleteWithInteractTime(this);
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
