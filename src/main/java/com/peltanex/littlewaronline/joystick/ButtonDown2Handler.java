/*
 * Runnable kept under the button-2 code in the down map of BaseControllerMapping; fireButtonDown
 * runs it on a press.
 */
package com.peltanex.littlewaronline.joystick;

import com.peltanex.littlewaronline.championselect.BattleHud;

/**
 * Presses slot 2 on the HUD
 */
final class ButtonDown2Handler implements Runnable {
    private BaseControllerMapping owner;
    private BattleHud actionTarget;
    ButtonDown2Handler(final BaseControllerMapping owner, final BattleHud actionTarget) {
        this.owner = owner;
        this.actionTarget = actionTarget;
    }
    @Override
    public final void run() {
        // Fixed slot 2, no matter which raw button code was mapped to it.
        this.actionTarget.touchDownSlot(2);
    }
}
