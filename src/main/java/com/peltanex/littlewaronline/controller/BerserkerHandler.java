/*
 * Applying an effect logs the probability and then passes the effect and probability to
 * applyBerserker. Removing it calls clearCharacterStatus. The target id is not used.
 */
package com.peltanex.littlewaronline.controller;

import com.peltanex.littlewaronline.model.GameWorld;
import com.peltanex.littlewaronline.util.GameLog;

public final class BerserkerHandler extends ActionHandler {
    public BerserkerHandler(GameWorld model) {
        super(model);
    }

    @Override
    public void onEffectRemoved(int effect) {
        model.clearCharacterStatus(effect);
    }

    @Override
    public void onEffectApplied(int effect, int targetId, int probability) {
        GameLog.getInstance().log("porcentaje berserker: " + probability);
        model.applyBerserker(effect, probability);
    }
}
