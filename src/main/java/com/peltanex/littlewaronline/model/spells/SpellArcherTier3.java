/*
 * Specialises BaseSpellMeleeFixedPosition by answering its hooks with constants: lifetime 20,
 * duration 26, activation time 10f, DisposeWithNobody disposal, and a CompleteWithInteractTime
 * completion built around this instance.
 */
package com.peltanex.littlewaronline.model.spells;

import box2dLight.RayHandler;

import com.badlogic.gdx.graphics.g2d.ParticleEffectPool;

import java.util.ArrayList;

public class SpellArcherTier3 extends BaseSpellMeleeFixedPosition {
    public SpellArcherTier3(MeleeSpellData data, ParticleEffectPool.PooledEffect particleEffect, RayHandler battleContext) {
        super(data, particleEffect, battleContext);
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
    protected final ArrayList<IInteractEffect> createInteractEffects() {
        // Returns a new empty list, so this spell attaches no interact effect, not even
        // InteractEffectDamage.
        return new ArrayList<IInteractEffect>();
    }

    @Override
    protected final int getDuration() {
        return 26;
    }

    @Override
    protected final ICompletionBehaviour createCompletionBehaviour() {
        return new CompleteWithInteractTime(this);
    }

    @Override
    public final SOUNDGROUP getSoundGroup() {
        // RANGE is reported although the base type is fixed-position melee.
        return SOUNDGROUP.RANGE;
    }

    @Override
    protected final float getActivationTime() {
        return 10f;
    }
}
