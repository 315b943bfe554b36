/*
 * Queued task that resets the local player's skills and then calls the HUD's onHide. It does
 * nothing when there is no local player.
 */
package com.peltanex.littlewaronline.controller;

import com.peltanex.littlewaronline.util.Callback;

final class ResetSkillsTask implements Callback {

    private BaseController controller;

    ResetSkillsTask(BaseController controller) {
        this.controller = controller;
    }

    @Override
    public final void execute() {
        if (controller.model.getLocalPlayer() == null) {
            return;
        }
        controller.model.getLocalPlayer().resetSkills();
        controller.screen.onHide();
    }
}
