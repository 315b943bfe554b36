/*
 * Queued task that has the local player learn the given skill id and then selects that same id in
 * the HUD. With no local player it logs and changes nothing.
 */
package com.peltanex.littlewaronline.controller;

import com.peltanex.littlewaronline.util.Callback;
import com.peltanex.littlewaronline.util.GameLog;

final class SelectSkillTask implements Callback {

    private BaseController controller;
    private int skillId;

    SelectSkillTask(BaseController baseController, int skillId) {
        this.controller = baseController;
        this.skillId = skillId;
    }

    @Override
    public final void execute() {
        if (controller.model.getLocalPlayer() != null) {
            controller.model.getLocalPlayer().learnSkill(skillId);
            controller.screen.selectMode(skillId);
        }
        else {
            GameLog.getInstance().log("Player Local Null cant process message");
        }
    }
}
