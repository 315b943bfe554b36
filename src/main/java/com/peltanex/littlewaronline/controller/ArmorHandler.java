/*
 * Applying an effect calls applyShield with the effect value, and removing it calls
 * triggerCharacterEvent. The target id and probability are ignored.
 */
package com.peltanex.littlewaronline.controller;

import com.peltanex.littlewaronline.model.GameWorld;

public final class ArmorHandler extends ActionHandler {
    public ArmorHandler(GameWorld model) {
        super(model);
    }

    @Override
    public void onEffectRemoved(int effect) {
        model.triggerCharacterEvent(effect);
    }

    @Override
    public void onEffectApplied(int effect, int targetId, int probability) {
        model.applyShield(effect);
    }
}
