/*
 * Specialises BaseSpellRange with constants: lifetime 29, duration 77, activation time 0.5f,
 * DisposeWithOne disposal and one InteractEffectDamage; only the duration differs from
 * SpellDemoniacArcher's 52.
 */
package com.peltanex.littlewaronline.model.spells;

import box2dLight.RayHandler;

import com.badlogic.gdx.graphics.g2d.ParticleEffectPool;

import java.util.ArrayList;

public class SpellDemoniacArcherTier2 extends BaseSpellRange {
    public SpellDemoniacArcherTier2(RangeSpellData data, ParticleEffectPool.PooledEffect particleEffect1, ParticleEffectPool.PooledEffect particleEffect2, RayHandler battleContext) {
        super(data, particleEffect1, particleEffect2, battleContext);
    }

    @Override
    protected final int getLifetime() {
        // Same lifetime as SpellDemoniacArcher and SpellCannibalRanger.
        return 29;
    }

    @Override
    protected final IDisposeBehaviour createDisposeBehaviour() {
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
        // 77 is the longest duration among the range spells, above SpellCannibalRanger's 71.
        return 77;
    }

    @Override
    protected final float getActivationTime() {
        return 0.5f;
    }
}
