/*
 * Queued task that sets the level of any character the world knows by id. For an unknown id it
 * logs, requests that character's info through the controller and returns, so this level value is
 * not applied.
 */
package com.peltanex.littlewaronline.controller;

import com.peltanex.littlewaronline.util.Callback;
import com.peltanex.littlewaronline.util.GameLog;

final class LevelUpTask implements Callback {

    private BaseController controller;
    private int playerId;
    private int level;

    LevelUpTask(BaseController controller, int playerId, int level) {
        this.controller = controller;
        this.playerId = playerId;
        this.level = level;
    }

    @Override
    public final void execute() {
        if (controller.model.hasCharacter(playerId) == false) {
            GameLog.getInstance().log("Unknown player level up");
            controller.requestCharacterInfo(playerId);
            return;
        }
        controller.model.setCharacterState(playerId, level);
    }
}
