/*
 * Configures a melee spell that applies InteractEffectHealTarget rather than damage, with
 * activation time 0.5f, duration 7, lifetime 27 and DisposeWithOne.
 */
package com.peltanex.littlewaronline.model.spells;

import box2dLight.RayHandler;

import com.badlogic.gdx.graphics.g2d.ParticleEffectPool.PooledEffect;

import java.util.ArrayList;

public class SpellNecromancerTier2 extends BaseSpellMelee
{
	public SpellNecromancerTier2(MeleeSpellData data, PooledEffect effect, RayHandler context)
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
		return 7;
	}

	@Override
	protected final int getLifetime()
	{
		return 27;
	}

	@Override
	protected final IDisposeBehaviour createDisposeBehaviour()
	{
		return new DisposeWithOne();
	}

	@Override
	protected final ArrayList createInteractEffects()
	{
		ArrayList effects = new ArrayList();
		effects.add(new InteractEffectHealTarget());
		return effects;
	}
}
