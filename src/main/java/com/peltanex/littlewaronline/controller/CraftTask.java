/*
 * Queued task that finishes a craft for the local player. The crafting sound plays only when
 * success is true, but the inventory's mixer is always cleared and the action panel and stats
 * reset. It does nothing when there is no local player.
 */
package com.peltanex.littlewaronline.controller;

import com.peltanex.littlewaronline.sonourus.SoundManagerGame;
import com.peltanex.littlewaronline.util.Callback;

final class CraftTask implements Callback {

    private BaseController controller;
    private boolean success;

    CraftTask(BaseController controller, boolean success) {
        this.controller = controller;
        this.success = success;
    }

    @Override
    public final void execute() {
        if (controller.model.getLocalPlayer() == null) {
            return;
        }

        if (success) {
            SoundManagerGame.getInstance().playSoundCrafting();
        }

        controller.model.getLocalPlayer().getInventory().clearMixer();
        controller.screen.resetActionPanel();
        controller.screen.refreshStats();
    }
}
