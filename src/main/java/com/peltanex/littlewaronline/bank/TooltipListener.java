/*
 * Shows a tooltip container near the mouse while an actor is hovered and takes it away on exit, or
 * on a press when the tooltip is not pinned. enter places the container with showAt and then asks
 * GameTooltipManager to add it to the target's stage. showAt clamps the position using the
 * manager's offsets and margin. The container is not touchable, so it never takes pointer events
 * from the actor under it.
 */
package com.peltanex.littlewaronline.bank;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Container;
import com.badlogic.gdx.scenes.scene2d.ui.TooltipManager;

public class TooltipListener extends InputListener
{

    boolean pinned;
    Actor target;
    final Container container;
    /**
     * This one vector is shared by all listeners. Each coordinate conversion overwrites it, so a
     * result must be read before the next conversion.
     */
    private static Vector2 tmpVector = new Vector2();
    private final GameTooltipManager manager;

    public final TooltipManager getManager ()
    {
        return manager;
    }

    @Override
    public void enter (InputEvent event, float x, float y, int pointer, Actor fromActor)
    {
        // In scene2d, hover events from plain mouse movement carry pointer −1. Touch-driven
        // enters, or enters while a touch is held down, show nothing.
        if (pointer != -1) return;
        if (Gdx.input.isTouched()) return;

        Actor actor = event.getListenerActor();
        // Moving from a child of the listener's actor into the actor itself is not a new enter.
        // The same check in exit ignores moving into a child.
        if (fromActor != null && fromActor.isDescendantOf(actor)) return;

        showAt(actor, x, y);
        GameTooltipManager.show(this);

    }

    @Override
    public void exit (InputEvent event, float x, float y, int pointer, Actor toActor)
    {
        if (toActor != null && toActor.isDescendantOf(event.getListenerActor())) return;
        GameTooltipManager.dismiss(this);
    }

    @Override
    public boolean mouseMoved (InputEvent event, float x, float y)
    {
        // Once the container is on the stage it stays where it was first placed. mouseMoved only
        // repositions it while it is not shown.
        if (container.hasParent()) return false;
        showAt(event.getListenerActor(), x, y);
        return true;
    }

    private void showAt (Actor actor, float x, float y)
    {
        target = actor;
        // Show at designated location.

        Stage stage = actor.getStage();
        if (stage == null) return;

        try
        {
            // pack sizes the container to its contents, so the getHeight and getWidth calls below
            // use real sizes.
            container.pack();

        } catch (Exception ex)
        {
            ex.printStackTrace();
        }

        float offsetX = manager.offsetX;
        float offsetY = manager.offsetY;
        float margin = manager.edgeMargin;

        // Prefer a spot below the pointer; flip above it when too close to the bottom edge, then clamp to the stage.
        Vector2 stagePos = actor.localToStageCoordinates(tmpVector.set(x - offsetX, y - offsetY - container.getHeight()));
        // Example: pointer at local (100, 50), offsets 15 and 19, container height 40. The first
        // try puts the bottom at y = −9 local. If that is below the margin on the stage, it moves
        // to y = 69 instead.
        if (stagePos.y < margin)
            stagePos = actor.localToStageCoordinates(tmpVector.set(x - offsetX, y + offsetY));

        if (stagePos.x < margin) stagePos.x = margin;
        if (stagePos.x + container.getWidth() > stage.getWidth() - margin)
            stagePos.x = stage.getWidth() - margin - container.getWidth();
        if (stagePos.y + container.getHeight() > stage.getHeight() - margin)
            stagePos.y = stage.getHeight() - margin - container.getHeight();
        // The container is placed at the clamped position.
        container.setPosition(stagePos.x, stagePos.y);

        // The origin is set to the target's centre, measured from the container, so any scale or
        // rotation pivots around the hovered actor.
        Vector2 origin = actor.localToStageCoordinates(tmpVector.set(actor.getWidth() / 2, actor.getHeight() / 2));
        origin.sub(container.getX(), container.getY());
        container.setOrigin(origin.x, origin.y);
    }

    public final void pin (boolean pin)
    {
        pinned = pin;
    }

    @Override
    public boolean touchDown (InputEvent even, float x, float y, int pointer, int button)
    {

        if (pinned)
        {
            container.toFront();
        } else
        {
            GameTooltipManager.hide(this);

        }
        // Returning false leaves the touch free for the actor's other listeners.
        return false;
    }

    public TooltipListener (Actor contents, GameTooltipManager manager)
    {
        this.manager = manager;

        container = new TooltipContainer(this, contents);
        container.setTouchable(Touchable.disabled);
    }


}
