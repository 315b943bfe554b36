/*
 * Holds, as a single shared instance, the tooltip placement settings that TooltipListener reads:
 * the pointer offsets and the edge margin. It also has static helpers that add a listener's
 * container to the stage or remove it. show only works with a TooltipTargetListener whose target
 * was recorded by enter or mouseMoved. dismiss and hide do the same thing.
 */
package com.peltanex.littlewaronline.bank;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.TooltipManager;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Timer;

public final class GameTooltipManager extends TooltipManager
{

    public float showDelay = 2.0f;
    private float elapsed = 0;
    private float fadeDelay = 1.5f;
    private boolean enabled = true;
    private boolean instant = true;
    private float lastShown = 2.1474836E9f;
    public float offsetX = 15;
    // offset from the mouse position
    public float offsetY = 19;
    // distance from the edge of the screen the tip must be shown.
    public float edgeMargin = 7;
    private Array<ActorBounds> pending = new Array<ActorBounds>();

    /**
     * delay starts from showDelay. TooltipResetTask sets it back to that value when it runs.
     */
    float delay = showDelay;
    private Timer.Task resetTask = new TooltipResetTask(this);


    private static GameTooltipManager instance;

    /**
     * The instance is created on the first call and reused after that.
     */
    public static GameTooltipManager getInstance ()
    {
        if (instance == null)
        {
            instance = new GameTooltipManager();
        }
        return instance;
    }

    /**
     * This casts to TooltipTargetListener and takes the stage from its recorded target. Any other
     * listener type, or a target with no stage, fails here.
     */
    public static void show (TooltipListener listener)
    {
        TooltipTargetListener t = (TooltipTargetListener) listener;
        Actor a = t.getTarget();
        Stage s = a.getStage();
        s.addActor(listener.container);
    }

    public static void dismiss (TooltipListener listener)
    {
        listener.container.remove();

    }

    public static void hide (TooltipListener listener)
    {
        listener.container.remove();
    }

}
