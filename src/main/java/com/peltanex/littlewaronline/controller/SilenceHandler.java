/*
 * Applying an effect calls applyTransform with the effect value. Removing it calls
 * resetCharacterEffects. The target id and probability are ignored.
 */
package com.peltanex.littlewaronline.controller;

import com.peltanex.littlewaronline.model.GameWorld;

public final class SilenceHandler extends ActionHandler {
    public SilenceHandler(GameWorld model) {
        super(model);
    }

    @Override
    public void onEffectRemoved(int effect) {
        model.resetCharacterEffects(effect);
    }

    @Override
    public void onEffectApplied(int effect, int targetId, int probability) {
        model.applyTransform(effect);
    }
}
