/*
 * Listener that JoystickInput attaches to the active controller; each axis or button event goes
 * straight to the owner's mapping field, read again on every call so a mapping swapped in by
 * refreshController takes effect at once. The controller argument is ignored, and each method
 * returns false so libGDX keeps offering the event to other listeners.
 */
package com.peltanex.littlewaronline.joystick;

import com.badlogic.gdx.controllers.Controller;
import com.badlogic.gdx.controllers.ControllerAdapter;

/**
 * Forwards axis and button events of the active controller to the current mapping
 */
final class ControllerAxisListener extends ControllerAdapter {
    private JoystickInput owner;
    ControllerAxisListener(final JoystickInput owner) {
        this.owner = owner;
    }
    @Override
    public final boolean axisMoved(final Controller controller, final int axisCode, final float axisValue) {
        this.owner.mapping.onAxisMoved(axisCode, axisValue);
        return false;
    }
    @Override
    public final boolean buttonDown(final Controller controller, final int buttonCode) {
        this.owner.mapping.fireButtonDown(buttonCode);
        return false;
    }
    @Override
    public final boolean buttonUp(final Controller controller, final int buttonCode) {
        this.owner.mapping.fireButtonUp(buttonCode);
        return false;
    }
}
