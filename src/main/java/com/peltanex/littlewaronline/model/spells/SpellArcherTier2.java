/*
 * Melee spell whose contacts run an effect with an empty apply and never dispose the spell. It
 * ends only when its pooled effect's animation completes.
 */
package com.peltanex.littlewaronline.model.spells;

import com.badlogic.gdx.graphics.g2d.ParticleEffectPool.PooledEffect;
import box2dLight.RayHandler;

import java.util.ArrayList;

public class SpellArcherTier2 extends BaseSpellMelee {

	public SpellArcherTier2(MeleeSpellData data, PooledEffect pooledEffect,
	    RayHandler context) {
		super(data, pooledEffect, context);
	}

	@Override
	protected final int getLifetime() {
		return 20;
	}

	@Override
	protected final IDisposeBehaviour createDisposeBehaviour() {
		return new DisposeWithNobody();
	}

	@Override
	protected final ArrayList createInteractEffects() {
		ArrayList interactEffects = new ArrayList();

		InteractEffectBerserker berserker = new InteractEffectBerserker();
		interactEffects.add(berserker);

		return interactEffects;
	}

	@Override
	protected final int getDuration() {
		return 25;
	}

	/**
	 * Overrides the melee default, so this spell reports the range sound group.
	 */
	@Override
	public final SOUNDGROUP getSoundGroup() {
		return SOUNDGROUP.RANGE;
	}

	/**
	 * Sets finished after 0.5 s, but the melee base ends this spell on animation completion rather
	 * than on that flag.
	 */
	@Override
	protected final float getActivationTime() {
		return 0.5f;
	}
}
