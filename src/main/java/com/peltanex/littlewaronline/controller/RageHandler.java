/*
 * Applying an effect calls applyReflect with the effect value. Removing it calls pauseCharacter.
 * The target id and probability are ignored.
 */
package com.peltanex.littlewaronline.controller;

import com.peltanex.littlewaronline.model.GameWorld;

public final class RageHandler extends ActionHandler {
    public RageHandler(GameWorld model) {
        super(model);
    }

    @Override
    public void onEffectRemoved(int effect) {
        model.pauseCharacter(effect);
    }

    @Override
    public void onEffectApplied(int effect, int targetId, int probability) {
        model.applyReflect(effect);
    }
}
