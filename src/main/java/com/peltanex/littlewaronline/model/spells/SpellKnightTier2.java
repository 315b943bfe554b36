/*
 * Range spell reporting the melee sound group, with activation time 0.35, lifetime 18, duration
 * 16, DisposeWithOne disposal, and both a damage and a stun effect.
 */
package com.peltanex.littlewaronline.model.spells;

import box2dLight.RayHandler;

import com.badlogic.gdx.graphics.g2d.ParticleEffectPool.PooledEffect;

import java.util.ArrayList;

public class SpellKnightTier2 extends BaseSpellRange
{
	public SpellKnightTier2(RangeSpellData spellData, PooledEffect pooledEffect, PooledEffect trailEffect, RayHandler context)
	{
		super(spellData, pooledEffect, trailEffect, context);
	}
	
	@Override
	protected final float getActivationTime()
	{
		return 0.35f;
	}

	/**
	 * Returns MELEE even though the base is BaseSpellRange, the same choice as
	 * SpellKnightDragonFire.
	 */
	@Override
	public final SOUNDGROUP getSoundGroup()
	{
		return BaseSpell.SOUNDGROUP.MELEE;
	}

	@Override
	protected final int getLifetime()
	{
		return 18;
	}
	
	@Override
	protected final IDisposeBehaviour createDisposeBehaviour()
	{
		return new DisposeWithOne();
	}
	@Override
	protected final int getDuration()
	{
		return 16;
	}
	
	
	@Override
	protected final ArrayList createInteractEffects()
	{
		// The only spell here with two separate entries, added in this order: damage first, then
		// stun, each a new object per call.
		ArrayList list = new ArrayList();
		list.add( new InteractEffectDamage() );
		list.add( new InteractEffectStun() );
		return list;
	}
}
