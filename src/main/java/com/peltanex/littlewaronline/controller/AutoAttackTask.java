/*
 * Timer task for AutoAttack. On each run it logs, calls isActionPending(0) on the owner's
 * InputHandler and restarts the owner's attack animation, using the package-private fields battle
 * and attackTimer.
 */
package com.peltanex.littlewaronline.controller;

import com.badlogic.gdx.utils.Timer;

final class AutoAttackTask extends Timer.Task{
    private AutoAttack owner;

    AutoAttackTask(AutoAttack autoAttack) {
        this.owner = autoAttack;
    }

    @Override
    public void run() {
        com.peltanex.littlewaronline.util.GameLog.getInstance().log("sending auto attack");
        owner.battle.isActionPending(0);
        owner.attackTimer.restart();
    }
}
