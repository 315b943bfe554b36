/*
 * Melee spell with the range sound group, activation time 0.5, lifetime 26, duration 13 and
 * DisposeWithNobody disposal, with an empty interact list.
 */
package com.peltanex.littlewaronline.model.spells;

import box2dLight.RayHandler;

import com.badlogic.gdx.graphics.g2d.ParticleEffectPool.PooledEffect;

import java.util.ArrayList;

public class SpellLancerTier3 extends BaseSpellMelee
{
	public SpellLancerTier3(MeleeSpellData spellData, PooledEffect pooledEffect, RayHandler context)
	{
		super(spellData, pooledEffect, context);
	}

	@Override
	protected final float getActivationTime()
	{
		return 0.5f;
	}
	
	@Override
	public final SOUNDGROUP getSoundGroup()
	{
		return BaseSpell.SOUNDGROUP.RANGE;
	}

	@Override
	protected final int getLifetime()
	{
		return 26;
	}
	
	@Override
	protected final IDisposeBehaviour createDisposeBehaviour()
	{
		return new DisposeWithNobody();
	}
	
	/**
	 * Apart from the empty effect list, only this value differs from SpellLancerTier2, which
	 * returns 12.
	 */
	@Override
	protected final int getDuration()
	{
		return 13;
	}
	
	
	@Override
	protected final ArrayList createInteractEffects()
	{
		// No effect is added, so the returned list is empty.
		ArrayList list = new ArrayList();
		return list;
	}
}
