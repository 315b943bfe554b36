/*
 * A timer task that sets the manager's current delay back to its configured showDelay when it
 * runs.
 */
package com.peltanex.littlewaronline.bank;

import com.badlogic.gdx.utils.Timer;

final class TooltipResetTask extends Timer.Task
{
    private GameTooltipManager owner;

    TooltipResetTask (GameTooltipManager manager)
    {
        owner = manager;
    }

    @Override
    public final void run ()
    {
        owner.delay = owner.showDelay;
    }

}
