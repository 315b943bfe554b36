package com.peltanex.littlewaronline.stubs;

import com.badlogic.gdx.controllers.Controller;
import com.badlogic.gdx.controllers.ControllerListener;
import com.badlogic.gdx.controllers.ControllerManager;
import com.badlogic.gdx.utils.Array;

/**
 * Stands in for gdx-controllers-android's gamepad backend, which Maven Central does not serve.
 * Device points Controllers.preferredManager at this class. It keeps the listeners the game
 * registers and the pads that the device's "pad connect NAME" lines plug in.
 */
public final class PadControllerManager implements ControllerManager {

    /** The manager that libGDX made last, i.e. the running app's. */
    static PadControllerManager current;

    private final Array<Controller> controllers = new Array<>();
    private final Array<ControllerListener> listeners = new Array<>();

    public PadControllerManager() {
        current = this;
    }

    /** Plugs in a pad of that name and tells the listeners. */
    public Pad connect(String name) {
        // Pads appear only through this call, never from the phone's input devices, and none is
        // ever taken out of the list.
        Pad pad = new Pad(name, this);
        controllers.add(pad);
        for (ControllerListener listener : new Array<>(listeners)) {
            listener.connected(pad);
        }
        return pad;
    }

    @Override
    public Array<Controller> getControllers() {
        return controllers;
    }

    @Override
    public void addListener(ControllerListener listener) {
        listeners.add(listener);
    }

    @Override
    public void removeListener(ControllerListener listener) {
        listeners.removeValue(listener, true);
    }

    @Override
    public Array<ControllerListener> getListeners() {
        return listeners;
    }

    @Override
    public void clearListeners() {
        listeners.clear();
    }
}
