/*
 * Runnable kept under the button-2 code in the up map; fireButtonUp runs it when that button is
 * released.
 */
package com.peltanex.littlewaronline.joystick;

import com.peltanex.littlewaronline.championselect.BattleHud;

/**
 * Releases slot 2 on the HUD
 */
final class ButtonUp2Handler implements Runnable {
    private BaseControllerMapping owner;
    private BattleHud actionTarget;
    ButtonUp2Handler(final BaseControllerMapping owner, final BattleHud actionTarget) {
        this.owner = owner;
        this.actionTarget = actionTarget;
    }
    @Override
    public final void run() {
        // Releases slot 2, matching the press made by ButtonDown2Handler.
        this.actionTarget.touchUpSlot(2);
    }
}
