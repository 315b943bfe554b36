/*
 * Queued task that applies a ProfessionInfo to the local player and then refreshes the HUD score.
 * With no local player it only logs.
 */
package com.peltanex.littlewaronline.controller;

import com.peltanex.littlewaronline.model.profession.ProfessionInfo;
import com.peltanex.littlewaronline.util.Callback;
import com.peltanex.littlewaronline.util.GameLog;

final class ProfessionLevelTask implements Callback {

    private BaseController controller;
    private ProfessionInfo professionInfo;

    ProfessionLevelTask(BaseController controller, ProfessionInfo professionInfo) {
        this.controller = controller;
        this.professionInfo = professionInfo;
    }

    @Override
    public final void execute() {
        if (controller.model.getLocalPlayer() != null) {
            // hasClass is read before applyLevelInfo, so both checks use the state from before
            // this update. Without a class, a profession id other than -1 sends id, level and
            // progress to a HUD slot. With a class, a level-up posts a chat line such as
            // "Profession level up! Level: 5".
            boolean hasClass = controller.model.getLocalPlayer().hasClass();
            if (hasClass == false && professionInfo.professionId != -1) {
                controller.screen.setSlotCooldown(professionInfo.professionId, professionInfo.level, professionInfo.progress);
            }

            boolean leveledUp = controller.model.getLocalPlayer().applyLevelInfo(professionInfo);
            controller.screen.updateScore();
            if (leveledUp && hasClass) {
                controller.screen.replaceChat("Server", "Profession level up! Level: " + professionInfo.level);
            }
        }
        else {
            GameLog.getInstance().log("Player Local Null cant process message");
        }
    }
}
