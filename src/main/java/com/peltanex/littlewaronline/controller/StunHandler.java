package com.peltanex.littlewaronline.controller;

import com.peltanex.littlewaronline.model.GameWorld;
import com.peltanex.littlewaronline.util.GameLog;

/**
 * Applying starts the stun's effect on the character. Removal logs, then resets the
 * character.
 */
public final class StunHandler extends ActionHandler {
    public StunHandler(GameWorld model) {
        super(model);
    }

    @Override
    public void onEffectRemoved(int effect) {
        GameLog.getInstance().log("Stun removed");
        model.resetCharacter(effect);
    }

    @Override
    public void onEffectApplied(int effect, int targetId, int probability) {
        model.onTurnEnd(effect);
    }
}
