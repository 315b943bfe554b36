/*
 * Queued task that empties the trade contents of the local player's inventory and refreshes both
 * stat views. It returns at once when there is no local player. BaseController.queueResetSkills is
 * what queues it.
 */
package com.peltanex.littlewaronline.controller;

import com.peltanex.littlewaronline.model.characters.players.PlayerLocal;
import com.peltanex.littlewaronline.util.Callback;

final class RefreshInventoryTask implements Callback {

    private BaseController controller;

    RefreshInventoryTask(BaseController controller) {
        this.controller = controller;
    }

    @Override
    public final void execute() {
        if (controller.model.getLocalPlayer() == null) {
            return;
        }
        PlayerLocal local = controller.model.getLocalPlayer();
        if (local != null) {
            local.getInventory().clearTrade();
        }
        controller.screen.refreshStats();
        controller.screen.updateStats();
    }
}
