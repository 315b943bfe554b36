/*
 * Global listener that reacts only to connection changes: a connect is logged and makes the owning
 * JoystickInput choose a controller and mapping again, while a disconnect is only logged. The
 * input callbacks all return false without acting, because axis and button events are handled by
 * the ControllerAxisListener on the chosen controller.
 */
package com.peltanex.littlewaronline.joystick;

import com.badlogic.gdx.controllers.Controller;
import com.badlogic.gdx.controllers.ControllerListener;
import com.badlogic.gdx.controllers.PovDirection;
import com.badlogic.gdx.math.Vector3;
import com.peltanex.littlewaronline.util.GameLog;

/**
 * Logs controller connections and refreshes the joystick input when one connects
 */
public final class ControllerConnectionListener implements ControllerListener {
    
    private JoystickInput owner;

    public ControllerConnectionListener(final JoystickInput owner) {
        this.owner = owner;
    }

    @Override
    public final boolean accelerometerMoved(final Controller controller, final int accelerometerCode, final Vector3 accelerometerValue) {
        return false; // Unused
    }

    @Override
    public final boolean axisMoved(final Controller controller, final int axisCode, final float axisValue) {
        return false; // Unused
    }

    @Override
    public final boolean buttonDown(final Controller controller, final int buttonCode) {
        return false; // Unused
    }

    @Override
    public final boolean buttonUp(final Controller controller, final int buttonCode) {
        return false; // Unused
    }

    @Override
    public final void connected(final Controller controller) {
        GameLog.getInstance().log("Joystick Controller Connected!");
        
        // refreshController takes the first controller in the list, not necessarily the one passed
        // here, and moves the axis listener onto it.
        this.owner.refreshController();
    }

    @Override
    public final void disconnected(final Controller controller) {
        // Nothing is detached here: the mapping and the axis listener stay on the disconnected
        // controller until a later connect calls refreshController.
        GameLog.getInstance().log("Problem: Joystick Controller Disconnected!");
    }

    @Override
    public final boolean povMoved(final Controller controller, final int povCode, final PovDirection povValue) {
        return false;
    }

    @Override
    public final boolean xSliderMoved(final Controller controller, final int xSliderCode, final boolean xSliderValue) {
        return false;
    }

    @Override
    public final boolean ySliderMoved(final Controller controller, final int ySliderCode, final boolean ySliderValue) {
        return false;
    }

}
