/*
 * Applying an effect calls applyPoison with the effect value, and removing it calls
 * clearCharacterBuffs. The target id and probability are ignored.
 */
package com.peltanex.littlewaronline.controller;

import com.peltanex.littlewaronline.model.GameWorld;

public final class SpeedHandler extends ActionHandler {
    public SpeedHandler(GameWorld model) {
        super(model);
    }

    @Override
    public void onEffectRemoved(int effect) {
        model.clearCharacterBuffs(effect);
    }

    @Override
    public void onEffectApplied(int effect, int targetId, int probability) {
        model.applyPoison(effect);
    }
}
