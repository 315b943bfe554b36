/*
 * Runnable kept under the button-3 code in the down map; BaseControllerMapping.fireButtonDown runs
 * it on a matching press.
 */
package com.peltanex.littlewaronline.joystick;

import com.peltanex.littlewaronline.championselect.BattleHud;

/**
 * Presses slot 3 on the HUD
 */
final class ButtonDown3Handler implements Runnable {
    private BaseControllerMapping owner;
    private BattleHud actionTarget;
    ButtonDown3Handler(final BaseControllerMapping owner, final BattleHud actionTarget) {
        this.owner = owner;
        this.actionTarget = actionTarget;
    }
    @Override
    public final void run() {
        // Fixed slot 3, independent of the controller's raw button code.
        this.actionTarget.touchDownSlot(3);
    }
}
