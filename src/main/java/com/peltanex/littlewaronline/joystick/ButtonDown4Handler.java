/*
 * Runnable kept under the button-4 code in the down map; fireButtonDown runs it on a matching
 * press.
 */
package com.peltanex.littlewaronline.joystick;

import com.peltanex.littlewaronline.championselect.BattleHud;

/**
 * Presses slot 4 on the HUD
 */
final class ButtonDown4Handler implements Runnable {
    private BaseControllerMapping owner;
    private BattleHud actionTarget;
    ButtonDown4Handler(final BaseControllerMapping owner, final BattleHud actionTarget) {
        this.owner = owner;
        this.actionTarget = actionTarget;
    }
    @Override
    public final void run() {
        // Under GenericControllerMapping this entry is replaced by ButtonDown6Handler, since both
        // buttons use code 0.
        this.actionTarget.touchDownSlot(4);
    }
}
