package com.peltanex.littlewaronline.stubs;

import com.badlogic.gdx.controllers.Controller;
import com.badlogic.gdx.controllers.ControllerListener;
import com.badlogic.gdx.controllers.PovDirection;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.IntFloatMap;
import com.badlogic.gdx.utils.IntSet;

/**
 * Stands in for a gamepad plugged into the phone: a named controller whose axes and buttons the
 * device's "pad" lines move and press. Each event goes to the pad's own listeners and to the
 * manager's, as gdx-controllers' backends do.
 */
public final class Pad implements Controller {

    private final String name;
    private final PadControllerManager manager;
    private final Array<ControllerListener> listeners = new Array<>();
    private final IntFloatMap axes = new IntFloatMap();
    private final IntSet buttons = new IntSet();

    Pad(String name, PadControllerManager manager) {
        this.name = name;
        this.manager = manager;
    }

    /** Moves an axis to value, -1 to 1. */
    public void move(int axis, float value) {
        axes.put(axis, value);
        for (ControllerListener listener : all()) {
            listener.axisMoved(this, axis, value);
        }
    }

    /** Presses (down) or releases a button. */
    public void press(int button, boolean down) {
        if (down) {
            buttons.add(button);
        } else {
            buttons.remove(button);
        }
        for (ControllerListener listener : all()) {
            if (down) {
                listener.buttonDown(this, button);
            } else {
                listener.buttonUp(this, button);
            }
        }
    }

    private Array<ControllerListener> all() {
        Array<ControllerListener> all = new Array<>(listeners);
        all.addAll(manager.getListeners());
        return all;
    }

    @Override
    public boolean getButton(int buttonCode) {
        return buttons.contains(buttonCode);
    }

    @Override
    public float getAxis(int axisCode) {
        return axes.get(axisCode, 0f);
    }

    @Override
    public PovDirection getPov(int povCode) {
        // The pov always reads center, the sliders false and the accelerometer zero, and the
        // sensitivity set is ignored, unlike a real pad.
        return PovDirection.center;
    }

    @Override
    public boolean getSliderX(int sliderCode) {
        return false;
    }

    @Override
    public boolean getSliderY(int sliderCode) {
        return false;
    }

    @Override
    public Vector3 getAccelerometer(int accelerometerCode) {
        return Vector3.Zero;
    }

    @Override
    public void setAccelerometerSensitivity(float sensitivity) {
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void addListener(ControllerListener listener) {
        listeners.add(listener);
    }

    @Override
    public void removeListener(ControllerListener listener) {
        listeners.removeValue(listener, true);
    }
}
