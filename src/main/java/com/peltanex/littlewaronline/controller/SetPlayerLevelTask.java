/*
 * Queued task that passes its level value to the local player's setExperience and refreshes the
 * health bar. With no local player nothing changes. BaseController.queueSetLevel creates it.
 */
package com.peltanex.littlewaronline.controller;

import com.peltanex.littlewaronline.model.characters.players.PlayerLocal;
import com.peltanex.littlewaronline.util.Callback;

final class SetPlayerLevelTask implements Callback {

    private BaseController controller;
    private int level;

    SetPlayerLevelTask(BaseController controller, int level) {
        this.controller = controller;
        this.level = level;
    }

    @Override
    public final void execute() {
        PlayerLocal local = controller.model.getLocalPlayer();
        if (local != null) {
            local.setExperience(level);
            controller.screen.updateHealthBar();
        }
    }
}
