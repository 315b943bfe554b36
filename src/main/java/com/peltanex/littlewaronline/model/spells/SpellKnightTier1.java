/*
 * Melee spell that sets activation time 0.5, lifetime 21, duration 15 and DisposeWithNobody
 * disposal, and carries a shield effect where most melee spells carry damage.
 */
package com.peltanex.littlewaronline.model.spells;

import box2dLight.RayHandler;

import com.badlogic.gdx.graphics.g2d.ParticleEffectPool.PooledEffect;

import java.util.ArrayList;

public class SpellKnightTier1 extends BaseSpellMelee
{
	public SpellKnightTier1(MeleeSpellData spellData, PooledEffect pooledEffect, RayHandler context)
	{
		super(spellData, pooledEffect, context);
	}

	@Override
	protected final float getActivationTime()
	{
		return 0.5f;
	}
	
	/**
	 * Overridden, unlike most melee spells shown, which keep the inherited lifetime.
	 */
	@Override
	protected final int getLifetime()
	{
		return 21;
	}
	
	@Override
	protected final IDisposeBehaviour createDisposeBehaviour()
	{
		return new DisposeWithNobody();
	}
	
	@Override
	protected final int getDuration()
	{
		return 15;
	}
	
	
	@Override
	protected final ArrayList createInteractEffects()
	{
		// The list holds one shield effect and no damage effect.
		ArrayList list = new ArrayList();
		list.add( new InteractEffectShield() );
		return list;
	}
}
