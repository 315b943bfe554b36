package com.peltanex.littlewaronline.controller;

import com.peltanex.littlewaronline.model.GameWorld;
import com.peltanex.littlewaronline.util.Log2;

/**
 * Only logs on apply and removal. The model is never changed, so this effect has no game result.
 */
public final class HealingHandler extends ActionHandler {
    public HealingHandler(GameWorld model) {
        super(model);
    }

    @Override
    public void onEffectRemoved(int effect) {
        Log2.getInstance().log("Remove Healing");
    }

    @Override
    public void onEffectApplied(int effect, int targetId, int probability) {
        Log2.getInstance().log("Set Healing");
    }
}
