/*
 * Queued task that applies a server combat-state update to the local player. It stores the four
 * ints through setCombatState, resets spells and refreshes the HUD's cooldowns and stats. With no
 * local player it only logs and changes nothing.
 */
package com.peltanex.littlewaronline.controller;

import com.peltanex.littlewaronline.util.Callback;
import com.peltanex.littlewaronline.util.GameLog;

final class ApplyPlayerActionTask implements Callback {

    private BaseController controller;
    private int actionId;
    private int targetId;
    private int value;
    private int extra;

    ApplyPlayerActionTask(BaseController controller, int actionId, int targetId, int value, int extra) {
        this.controller = controller;
        this.actionId = actionId;
        this.targetId = targetId;
        this.value = value;
        this.extra = extra;
    }

    @Override
    public final void execute() {
        if (controller.model.getLocalPlayer() != null) {
            controller.model.getLocalPlayer().setCombatState(actionId, targetId, value, extra);
            controller.model.getLocalPlayer().resetSpells();
            controller.screen.updateCooldowns();
            controller.screen.updateStats();
            // A world turn of -1 hides the action slots; any other turn leaves them as they are.
            if (controller.model.getTurn() == -1) {
                controller.screen.hideSlots();
            }
        }
        else {
            GameLog.getInstance().log("Player Local Null cant process message");
        }
    }
}
