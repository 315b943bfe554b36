/*
 * Sets up a melee spell through BaseSpellMelee's hooks: DisposeWithNobody disposal, one
 * InteractEffectDamage, activation time 0.5f and duration 63, which is its only difference from
 * SpellFlyZika.
 */
package com.peltanex.littlewaronline.model.spells;

import box2dLight.RayHandler;

import com.badlogic.gdx.graphics.g2d.ParticleEffectPool;

import java.util.ArrayList;

public class SpellFrozenGolem extends BaseSpellMelee {

    public SpellFrozenGolem(MeleeSpellData inSpellData, ParticleEffectPool.PooledEffect inSpellEffect, RayHandler inBattleContext) {
        super(inSpellData, inSpellEffect, inBattleContext);
    }

    @Override
    protected final IDisposeBehaviour createDisposeBehaviour() {
        return new DisposeWithNobody();
    }

    @Override
    protected final ArrayList createInteractEffects() {
        final ArrayList interactEffects = new ArrayList();
        interactEffects.add(new InteractEffectDamage());
        return interactEffects;
    }

    @Override
    protected final int getDuration() {
        // SpellFactory builds this class for level 63 and also uses its name as the effect key for
        // level 57.
        return 63;
    }

    @Override
    protected final float getActivationTime() {
        return 0.5f;
    }
}
