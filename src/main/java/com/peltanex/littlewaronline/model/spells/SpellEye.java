package com.peltanex.littlewaronline.model.spells;

import core.BattleContext;

import com.badlogic.gdx.graphics.g2d.ParticleEffectPool;

import java.util.ArrayList;

/**
 * Ranged damage spell that keeps the base lifetime.
 */
public class SpellEye extends BaseSpellRange {
    public SpellEye(RangeSpellData data, ParticleEffectPool.PooledEffect particleEffect1, ParticleEffectPool.PooledEffect particleEffect2, BattleContext battleContext) {
        super(data, particleEffect1, particleEffect2, battleContext);
    }

    @Override
    protected final IDisposeBehaviour createDisposeBehaviour() {
        return new DisposeWithOne();
    }

    @Override
    protected final ArrayList<InteractEffect> createInteractEffects() {
        // A new list per call, so spells never share the damage effect.
        ArrayList<InteractEffect> arrayList = new ArrayList<InteractEffect>();
        arrayList.add(new InteractEffectDamage());
        return arrayList;
    }

    @Override
    protected final int getDuration() {
        // Duration is all that differs from SpellCuepi and SpellCarnivorousPlant.
        return 48;
    }

    @Override
    protected final float getActivationTime() {
        return 0.5f;
    }
}
