/*
 * Defines a melee spell with activation time 0.5f, duration 5, DisposeWithOne and one damage
 * effect, and also writes that duration into the inherited field once construction of the base
 * part is done.
 */
package com.peltanex.littlewaronline.model.spells;

import box2dLight.RayHandler;

import com.badlogic.gdx.graphics.g2d.ParticleEffectPool.PooledEffect;

import java.util.ArrayList;

public class SpellNecromancerTier0 extends BaseSpellMelee
{
	public SpellNecromancerTier0(MeleeSpellData data, PooledEffect effect, RayHandler context)
	{
		super(data, effect, context);
        // Runs after super(...) returns, so the inherited duration field ends as 5 whatever the
        // base constructor stored there.
        duration = getDuration();
	}

	@Override
	protected final float getActivationTime()
	{
		return 0.5f;
	}

	@Override
	protected final int getDuration()
	{
		return 5;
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
		effects.add(new InteractEffectDamage());
		return effects;
	}
}
