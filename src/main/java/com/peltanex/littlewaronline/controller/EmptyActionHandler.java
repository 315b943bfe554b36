/*
 * Handler that changes nothing on apply or removal. It can stand in for effects that need no model
 * update.
 */
package com.peltanex.littlewaronline.controller;

import com.peltanex.littlewaronline.model.GameWorld;

public final class EmptyActionHandler extends ActionHandler {
    public EmptyActionHandler(GameWorld model) {
        super(model);
    }

    @Override
    public void onEffectRemoved(int effect) {
        //Nothing to undo.
    }

    /**
     * The target id and probability are ignored, like everything else here.
     */
    @Override
    public void onEffectApplied(int effect, int targetId, int probability) {
    }
}
