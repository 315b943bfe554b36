/*
 * Sets up a melee spell over BaseSpellMelee with constant hooks: activation time 0.5f, duration 9,
 * lifetime 27, DisposeWithNobody and a single damage effect.
 */
package com.peltanex.littlewaronline.model.spells;

import box2dLight.RayHandler;

import com.badlogic.gdx.graphics.g2d.ParticleEffectPool.PooledEffect;

import java.util.ArrayList;

public class SpellNecromancerGolemSmash extends BaseSpellMelee
{
	public SpellNecromancerGolemSmash( MeleeSpellData data, PooledEffect effect, RayHandler context )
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
		return 9;
	}

	/**
	 * Overriding the lifetime hook replaces the value BaseSpellMelee would otherwise supply; being
	 * final, no subclass can change it again.
	 */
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
		effects.add( new InteractEffectDamage() );
		return effects;
	}
}
