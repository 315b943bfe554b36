/*
 * Specialises BaseSpellMelee with constants: duration 54, activation time 0.5f, DisposeWithNobody
 * disposal and one InteractEffectDamage; hooks it does not override keep BaseSpellMelee's
 * behaviour.
 */
package com.peltanex.littlewaronline.model.spells;

import box2dLight.RayHandler;

import com.badlogic.gdx.graphics.g2d.ParticleEffectPool;

import java.util.ArrayList;

public class SpellDemoniacPitlord extends BaseSpellMelee {
    public SpellDemoniacPitlord(MeleeSpellData data, ParticleEffectPool.PooledEffect particleEffect, RayHandler battleContext) {
        super(data, particleEffect, battleContext);
    }

    @Override
    protected final IDisposeBehaviour createDisposeBehaviour() {
        return new DisposeWithNobody();
    }

    @Override
    protected final ArrayList<IInteractEffect> createInteractEffects() {
        // Each call returns a distinct list containing exactly one damage effect.
        ArrayList<IInteractEffect> arrayList = new ArrayList<IInteractEffect>();
        arrayList.add(new InteractEffectDamage());
        return arrayList;
    }

    @Override
    protected final int getDuration() {
        // One above SpellDemoniacWarrior's 53.
        return 54;
    }

    @Override
    protected final float getActivationTime() {
        return 0.5f;
    }
}
