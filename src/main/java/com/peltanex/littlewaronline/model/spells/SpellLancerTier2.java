package com.peltanex.littlewaronline.model.spells;

import box2dLight.RayHandler;

import com.badlogic.gdx.graphics.g2d.ParticleEffectPool.PooledEffect;

import java.util.ArrayList;

/**
 * Melee spell that reports the range sound group, with activation time 0.5, lifetime 26, duration
 * 12, DisposeWithNobody disposal and a shield effect.
 */
public class SpellLancerTier2 extends BaseSpellMelee
{
	public SpellLancerTier2(MeleeSpellData spellData, PooledEffect pooledEffect, RayHandler context)
	{
		super(spellData, pooledEffect, context);
	}

	@Override
	protected final float getActivationTime()
	{
		return 0.5f;
	}
	
	/**
	 * The reverse of the knight range spells: a BaseSpellMelee subclass that returns RANGE.
	 */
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
	
	@Override
	protected final int getDuration()
	{
		return 12;
	}
	
	
	@Override
	protected final ArrayList createInteractEffects()
	{
		// A single shield effect and no damage effect go in the list.
		ArrayList list = new ArrayList();
		list.add( new InteractEffectShield() );

		return list;
	}
}
