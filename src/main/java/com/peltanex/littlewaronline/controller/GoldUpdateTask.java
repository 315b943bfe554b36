/*
 * Queued task that stores the gold amount in the local player's inventory through setTime. The HUD
 * then shows the value read back with getTime, not the raw argument. It does nothing without a
 * local player.
 */
package com.peltanex.littlewaronline.controller;

import com.peltanex.littlewaronline.model.characters.players.PlayerLocal;
import com.peltanex.littlewaronline.util.Callback;

final class GoldUpdateTask implements Callback {
    private BaseController controller;
    private long gold;

    GoldUpdateTask(BaseController controller, long gold) {
        this.controller = controller;
        this.gold = gold;
    }

    @Override
    public final void execute() {
        PlayerLocal local = controller.model.getLocalPlayer();
        if (local == null) {
            return;
        }
        local.getInventory().setTime(gold);
        controller.screen.setGold(local.getInventory().getTime());
    }
}
