/*
 * Configures a melee spell with activation time 10.0f, duration 3, lifetime 25, DisposeWithNobody
 * and no interact effects, and swaps in its own completion behaviour.
 */
package com.peltanex.littlewaronline.model.spells;

import box2dLight.RayHandler;

import com.badlogic.gdx.graphics.g2d.ParticleEffectPool.PooledEffect;

import java.util.ArrayList;

public class SpellWarriorTier3 extends BaseSpellMelee
{
	public SpellWarriorTier3(MeleeSpellData data, PooledEffect effect, RayHandler context)
	{
		super(data, effect, context);
	}

	@Override
	protected final float getActivationTime()
	{
		// 10.0f, twenty times the 0.5f most of the other spells return.
		return 10.0f;
	}

	@Override
	protected final int getDuration()
	{
		return 3;
	}

	@Override
	protected final int getLifetime()
	{
		return 25;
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
