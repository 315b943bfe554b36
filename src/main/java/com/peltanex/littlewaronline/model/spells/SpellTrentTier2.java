/*
 * Defines a melee spell on BaseSpellMelee with fixed values: activation time 0.5f, duration 49,
 * DisposeWithNobody and one damage effect.
 */
package com.peltanex.littlewaronline.model.spells;

import box2dLight.RayHandler;

import com.badlogic.gdx.graphics.g2d.ParticleEffectPool.PooledEffect;

import java.util.ArrayList;

public class SpellTrentTier2 extends BaseSpellMelee
{
	public SpellTrentTier2( MeleeSpellData data, PooledEffect effect, RayHandler context )
	{
		super( data, effect, context );
	}

	@Override
	protected final float getActivationTime()
	{
		return 0.5f;
	}

	@Override
	protected final int getDuration()
	{
		return 49;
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
		effects.add( new InteractEffectDamage() );
		return effects;
	}
}
