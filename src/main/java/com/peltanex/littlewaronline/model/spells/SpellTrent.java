/*
 * Configures a melee spell over BaseSpellMelee with activation time 0.5f, duration 40,
 * DisposeWithNobody and a single damage effect.
 */
package com.peltanex.littlewaronline.model.spells;

import box2dLight.RayHandler;

import com.badlogic.gdx.graphics.g2d.ParticleEffectPool.PooledEffect;

import java.util.ArrayList;

public class SpellTrent extends BaseSpellMelee
{
	public SpellTrent( MeleeSpellData data, PooledEffect effect, RayHandler context )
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
		return 40;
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
