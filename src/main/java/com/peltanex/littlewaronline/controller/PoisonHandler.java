/*
 * Applying an effect passes the effect, target id and probability to applySalvage. Removing it
 * calls unpauseCharacter with the effect value.
 */
package com.peltanex.littlewaronline.controller;

import com.peltanex.littlewaronline.model.GameWorld;

public final class PoisonHandler extends ActionHandler {
    public PoisonHandler(GameWorld model) {
        super(model);
    }

    @Override
    public void onEffectRemoved(int effect) {
        model.unpauseCharacter(effect);
    }

    @Override
    public void onEffectApplied(int effect, int targetId, int probability) {
        model.applySalvage(effect, targetId, probability);
    }
}
