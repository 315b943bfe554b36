/*
 * Sets up a melee spell through BaseSpellMelee's hooks: DisposeWithNobody disposal, one
 * InteractEffectDamage, duration 66 and activation time 0.5f.
 */
package com.peltanex.littlewaronline.model.spells;

import box2dLight.RayHandler;

import com.badlogic.gdx.graphics.g2d.ParticleEffectPool;

import java.util.ArrayList;

public class SpellFlyZika extends BaseSpellMelee {

    public SpellFlyZika(MeleeSpellData inSpellData, ParticleEffectPool.PooledEffect inSpellEffect, RayHandler inBattleContext) {
        super(inSpellData, inSpellEffect, inBattleContext);
    }

    @Override
    protected final IDisposeBehaviour createDisposeBehaviour() {
        return new DisposeWithNobody();
    }

    @Override
    protected final ArrayList createInteractEffects() {
        // Builds a fresh list on each call, so each caller gets its own effect list.
        final ArrayList interactEffects = new ArrayList();
        interactEffects.add(new InteractEffectDamage());

        return interactEffects;
    }

    @Override
    protected final int getDuration() {
        return 66;
    }

    @Override
    protected final float getActivationTime() {
        return 0.5f;
    }
}
