/*
 * Specialises BaseSpellRange with constants: lifetime 29, duration 52, activation time 0.5f,
 * DisposeWithOne disposal and one InteractEffectDamage. SpellDemoniacArcherTier2 repeats every
 * value except duration, which is 77 there.
 */
package com.peltanex.littlewaronline.model.spells;

import box2dLight.RayHandler;

import com.badlogic.gdx.graphics.g2d.ParticleEffectPool;

import java.util.ArrayList;

public class SpellDemoniacArcher extends BaseSpellRange {
    public SpellDemoniacArcher(RangeSpellData data, ParticleEffectPool.PooledEffect particleEffect1, ParticleEffectPool.PooledEffect particleEffect2, RayHandler battleContext) {
        // Forwards the data and both pooled effects to BaseSpellRange without touching them.
        super(data, particleEffect1, particleEffect2, battleContext);
    }

    @Override
    protected final int getLifetime() {
        return 29;
    }

    @Override
    protected final IDisposeBehaviour createDisposeBehaviour() {
        return new DisposeWithOne();
    }

    @Override
    protected final ArrayList<IInteractEffect> createInteractEffects() {
        // New list per call with the single damage effect.
        ArrayList<IInteractEffect> arrayList = new ArrayList<IInteractEffect>();
        arrayList.add(new InteractEffectDamage());
        return arrayList;
    }

    @Override
    protected final int getDuration() {
        return 52;
    }

    @Override
    protected final float getActivationTime() {
        return 0.5f;
    }
}
