/*
 * Configures a melee spell applying InteractEffectBerserker, with activation time 0.5f, duration
 * 2, lifetime 25 and DisposeWithNobody.
 */
package com.peltanex.littlewaronline.model.spells;

import box2dLight.RayHandler;

import com.badlogic.gdx.graphics.g2d.ParticleEffectPool.PooledEffect;

import java.util.ArrayList;

public class SpellWarriorTier2 extends BaseSpellMelee
{
	public SpellWarriorTier2(MeleeSpellData data, PooledEffect effect, RayHandler context)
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
		return 2;
	}

	@Override
	protected final int getLifetime()
	{
		return 25;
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
		effects.add( new InteractEffectBerserker() );
		return effects;
	}
}
