/*
 * Only logs "Set Healing" on apply and "Remove Healing" on removal. The GameWorld is never called,
 * so this handler leaves the model unchanged.
 */
package com.peltanex.littlewaronline.controller;

import com.peltanex.littlewaronline.model.GameWorld;
import com.peltanex.littlewaronline.util.GameLog;

public final class HealingHandler extends ActionHandler {
    public HealingHandler(GameWorld model) {
        super(model);
    }

    @Override
    public void onEffectRemoved(int effect) {
        GameLog.getInstance().log("Remove Healing");
    }

    @Override
    public void onEffectApplied(int effect, int targetId, int probability) {
        GameLog.getInstance().log("Set Healing");
    }
}
