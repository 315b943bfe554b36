package com.peltanex.littlewaronline.controller;

import com.peltanex.littlewaronline.connection.QuadRecord;
import com.peltanex.littlewaronline.model.GameWorld;
import com.peltanex.littlewaronline.model.characters.players.PlayerLocal;
import com.peltanex.littlewaronline.util.Callback;
import com.peltanex.littlewaronline.util.GameLog;

/**
 * Unknown players are always added and a known non-local player is ignored. A known local player
 * is re-added only after the revive reset below; otherwise only gold and XP are redrawn.
 */
final class ProcessPlayerAddTask implements Callback {

    private BaseController controller;
    private QuadRecord player;

    ProcessPlayerAddTask(BaseController controller, QuadRecord player) {
        this.controller = controller;
        this.player = player;
    }

    @Override
    public final void execute() {
        if (controller.model.hasCharacter(player.kind)) {
            if (player.kind != controller.getAttackValue()) {
                return;
            }

            // A known local player is only re-added after a revive, which clears the world first
            boolean playerWasRevived = false;
            GameWorld gameWorld = controller.model;
            int dungeonRound = player.score;
            PlayerLocal local = gameWorld.getLocalPlayer();
            // A revive needs a local player that is dead and a score above 0. A score of 0 keeps
            // the world.
            if ((local != null) && local.dead && dungeonRound > 0) {
                playerWasRevived = true;
                GameLog.getInstance().log("Clearing all bc revive");
                gameWorld.reset();
            }

            if (playerWasRevived == false) {
                controller.refreshPlayerUi();
                return;
            }

            GameLog.getInstance().log("Player revived so cleared all");
        }
        else {
            System.out.println("Controller::ProcessAddPlayer player to add id: " + player.kind);
        }

        // Reached for new players and after a revive reset.
        controller.onPlayerAdded(player);
    }
}
