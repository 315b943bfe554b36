/*
 * Applying an effect passes the effect and probability to applySlow. Removing it calls
 * stopCharacterAction. The target id is ignored.
 */
package com.peltanex.littlewaronline.controller;

import com.peltanex.littlewaronline.model.GameWorld;

public final class ThornsHandler extends ActionHandler {
    public ThornsHandler(GameWorld model) {
        super(model);
    }

    @Override
    public void onEffectRemoved(int effect) {
        model.stopCharacterAction(effect);
    }

    @Override
    public void onEffectApplied(int effect, int targetId, int probability) {
        model.applySlow(effect, probability);
    }
}
