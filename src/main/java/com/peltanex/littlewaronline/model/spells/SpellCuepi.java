/*
 * Specialises BaseSpellRange with constants: duration 42, activation time 0.5f, DisposeWithOne
 * disposal and one InteractEffectDamage, with no lifetime override.
 */
package com.peltanex.littlewaronline.model.spells;

import box2dLight.RayHandler;

import com.badlogic.gdx.graphics.g2d.ParticleEffectPool;

import java.util.ArrayList;

public class SpellCuepi extends BaseSpellRange {
    public SpellCuepi(RangeSpellData data, ParticleEffectPool.PooledEffect particleEffect1, ParticleEffectPool.PooledEffect particleEffect2, RayHandler battleContext) {
        super(data, particleEffect1, particleEffect2, battleContext);
    }

    @Override
    protected final IDisposeBehaviour createDisposeBehaviour() {
        // A new DisposeWithOne is created per call rather than shared.
        return new DisposeWithOne();
    }

    @Override
    protected final ArrayList<IInteractEffect> createInteractEffects() {
        ArrayList<IInteractEffect> arrayList = new ArrayList<IInteractEffect>();
        arrayList.add(new InteractEffectDamage());
        return arrayList;
    }

    @Override
    protected final int getDuration() {
        // Shorter than SpellEye's 48 and SpellDemoniacArcher's 52.
        return 42;
    }

    @Override
    protected final float getActivationTime() {
        return 0.5f;
    }
}
