/*
 * Configures a melee spell with activation time 0.5f, duration 8, lifetime 27 and
 * DisposeWithNobody, and supplies no interact effects at all.
 */
package com.peltanex.littlewaronline.model.spells;

import box2dLight.RayHandler;

import com.badlogic.gdx.graphics.g2d.ParticleEffectPool.PooledEffect;

import java.util.ArrayList;

public class SpellNecromancerTier3 extends BaseSpellMelee
{
	public SpellNecromancerTier3(MeleeSpellData data, PooledEffect effect, RayHandler context)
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
		return 8;
	}

	@Override
	protected final int getLifetime()
	{
		return 27;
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
