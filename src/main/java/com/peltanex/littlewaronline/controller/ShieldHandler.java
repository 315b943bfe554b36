/*
 * Applying an effect calls applyBurn with the effect value, and removing it calls removeBurn. The
 * target id and probability are ignored.
 */
package com.peltanex.littlewaronline.controller;

import com.peltanex.littlewaronline.model.GameWorld;

public final class ShieldHandler extends ActionHandler {
    public ShieldHandler(GameWorld model) {
        super(model);
    }

    @Override
    public void onEffectRemoved(int effect) {
        model.removeBurn(effect);
    }

    @Override
    public void onEffectApplied(int effect, int targetId, int probability) {
        model.applyBurn(effect);
    }
}
