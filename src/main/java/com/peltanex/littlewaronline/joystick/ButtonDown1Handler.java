/*
 * Runnable that BaseControllerMapping keeps under its button-1 code in the down map;
 * fireButtonDown runs it when that code arrives.
 */
package com.peltanex.littlewaronline.joystick;

import com.peltanex.littlewaronline.championselect.BattleHud;

/**
 * Presses slot 1 on the HUD
 */
final class ButtonDown1Handler implements Runnable {
    private BaseControllerMapping owner;
    private BattleHud actionTarget;
    ButtonDown1Handler(final BaseControllerMapping owner, final BattleHud actionTarget) {
        this.owner = owner;
        this.actionTarget = actionTarget;
    }
    @Override
    public final void run() {
        // Always slot 1, whichever controller or code triggered it.
        this.actionTarget.touchDownSlot(1);
    }
}
