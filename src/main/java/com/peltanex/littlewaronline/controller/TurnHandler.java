/*
 * Applying an effect passes the effect, target id and probability to applyMadness. When the effect
 * value equals the model's playerId it also calls applyLevelUp on the controller. Removal calls
 * markCharacterDone.
 */
package com.peltanex.littlewaronline.controller;

import com.peltanex.littlewaronline.model.GameWorld;

public final class TurnHandler extends ActionHandler {


    private BaseController controller;

    public TurnHandler(GameWorld model, BaseController controller) {
        super(model);
        this.controller = controller;
    }

    @Override
    public void onEffectRemoved(int effect) {
        model.markCharacterDone(effect);
    }

    @Override
    public void onEffectApplied(int effect, int targetId, int probability) {
        model.applyMadness(effect, targetId, probability);
        // The effect value is compared as a character id, so the level-up happens only for the
        // local player.
        if(effect == model.playerId){
            controller.applyLevelUp();
        }
    }
}
