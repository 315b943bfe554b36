/*
 * A tooltip listener that records the actor receiving hover events. GameTooltipManager.show uses
 * it through getTarget to find the stage.
 */
package com.peltanex.littlewaronline.bank;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;

public final class TooltipTargetListener extends TooltipListener
{

    private boolean pinned2 = false;
    private Actor anchor;
    private Actor target2;

    public final Actor getTarget ()
    {
        return target2;
    }

    public final void setAnchor (Actor a)
    {
        anchor = a;
    }

    public final void pin ()
    {
        pinned = true;
    }

    @Override
    public final boolean mouseMoved (InputEvent event, float x, float y)
    {
        target2 = event.getListenerActor();
        return super.mouseMoved(event, x, y);
    }

    @Override
    public final void enter (InputEvent event, float x, float y, int pointer, Actor fromActor)
    {
        // target2 must be set before super.enter, because that call runs GameTooltipManager.show,
        // which reads getTarget.
        target2 = event.getListenerActor();
        super.enter(event, x, y, pointer, fromActor);
    }

    public TooltipTargetListener (Actor target)
    {
        // The listener uses the shared GameTooltipManager instance for its placement settings.
        super(target, GameTooltipManager.getInstance());
    }

}
