/*
 * Queued task that ends an enchant for the local player. The enchant contents are cleared and the
 * panels and stats refreshed whatever the outcome. With no local player nothing runs.
 */
package com.peltanex.littlewaronline.controller;

import com.peltanex.littlewaronline.sonourus.SoundManagerGame;
import com.peltanex.littlewaronline.util.Callback;

final class EnchantTask implements Callback {

    private BaseController controller;
    private boolean playSuccess;
    private boolean enchantSucceeded;

    EnchantTask(BaseController controller, boolean playSuccess, boolean enchantSucceeded) {
        this.controller = controller;
        this.playSuccess = playSuccess;
        this.enchantSucceeded = enchantSucceeded;
    }

    @Override
    public final void execute() {
        if (controller.model.getLocalPlayer() == null) {
            return;
        }

        // enchantSucceeded only picks the success or fail sound. BaseController.queueEnchant
        // passes its second argument as playSuccess, so that argument alone decides whether any
        // sound plays.
        if (playSuccess) {
            if (enchantSucceeded) {
                SoundManagerGame.getInstance().playSoundEnchanterSuccess();
            }
            else {
                SoundManagerGame.getInstance().playSoundEnchanterFail();
            }
        }

        controller.model.getLocalPlayer().getInventory().clearEnchant();
        controller.screen.resetPanels();
        controller.screen.refreshStats();
    }
}
