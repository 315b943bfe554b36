/*
 * Queued task that plays the equip sound and loads the given item list into the local player's
 * inventory, then refreshes both stat views. It stops before the sound when there is no local
 * player. The list is kept as passed until the task runs.
 */
package com.peltanex.littlewaronline.controller;

import com.peltanex.littlewaronline.model.characters.players.PlayerLocal;
import com.peltanex.littlewaronline.sonourus.SoundManagerGame;
import com.peltanex.littlewaronline.util.Callback;

import java.util.List;

final class EquipItemsTask implements Callback {

    private BaseController controller;
    private List items;

    EquipItemsTask(BaseController controller, List items) {
        this.controller = controller;
        this.items = items;
    }

    @Override
    public final void execute() {
        if (controller.model.getLocalPlayer() == null) {
            return;
        }
        SoundManagerGame.getInstance().playSoundEquip();

        PlayerLocal local = controller.model.getLocalPlayer();
        if (local != null) {
            local.getInventory().loadItems(items);
        }
        controller.screen.refreshStats();
        controller.screen.updateStats();
    }
}
