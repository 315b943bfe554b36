/*
 * Timer task that runs three per-tick checks on the world: it clears an out-of-range target,
 * closes an out-of-range trade and runs the callback's next step.
 */
package com.peltanex.littlewaronline.model;

import com.badlogic.gdx.utils.Timer.Task;

final class UpdateTask extends Task {

    private GameWorld owner;



    UpdateTask(GameWorld p_owner) {
        owner = p_owner;
    }

    @Override
    public final void run() {
        // Each step is skipped while its field is null, so the task can run before the world sets
        // them up.
        if (owner.characterEvents != null)
            owner.characterEvents.clearTargetIfOutOfRange();
        if (owner.turnListener != null)
            owner.turnListener.closeTradeIfOutOfRange();
        if (owner.callback != null)
            owner.callback.runNext();
    }
}
