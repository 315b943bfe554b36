/*
 * Runnable kept under the button-6 code in the down map; fireButtonDown runs it to press HUD slot
 * 6.
 */
package com.peltanex.littlewaronline.joystick;

import com.peltanex.littlewaronline.championselect.BattleHud;

/**
 * Presses slot 6 on the HUD
 */
final class ButtonDown6Handler implements Runnable {
    private BaseControllerMapping owner;
    private BattleHud actionTarget;
    ButtonDown6Handler(final BaseControllerMapping owner, final BattleHud actionTarget) {
        this.owner = owner;
        this.actionTarget = actionTarget;
    }
    @Override
    public final void run() {
        // Slot 6 is pressed directly; no button in the down map leads to slot 5.
        this.actionTarget.touchDownSlot(6);
    }
}
