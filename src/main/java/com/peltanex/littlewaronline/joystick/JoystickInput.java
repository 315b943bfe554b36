/*
 * Connects the first game controller found by libGDX to the game: it picks a BaseControllerMapping
 * subclass by the controller's name, then attaches a ControllerAxisListener that forwards that
 * controller's events to the mapping, which turns them into direction keys on the InputHandler and
 * slot presses on the BattleHud. The constructor also registers a global
 * ControllerConnectionListener, so each later connection calls refreshController again and swaps
 * controller, mapping and listener together.
 */
package com.peltanex.littlewaronline.joystick;

import com.badlogic.gdx.controllers.Controller;
import com.badlogic.gdx.controllers.ControllerAdapter;
import com.badlogic.gdx.controllers.Controllers;
import com.peltanex.littlewaronline.controller.InputHandler;
import com.peltanex.littlewaronline.championselect.BattleHud;
import com.peltanex.littlewaronline.util.GameLog;

/**
 * Joystick or controller input handling, as opposed to keyboard or touch input
 * 
 *
 */
public final class JoystickInput {
    
    private InputHandler gameInput;
    private BattleHud actionTarget;
    private Controller controller;
    private ControllerAdapter axisListener;
    
    /**
     * Package-visible so ControllerAxisListener can read it on every event; it stays null until a
     * controller is found, and refreshController replaces it whole.
     */
    BaseControllerMapping mapping;

    /**
     * Constructor which receives the two objects being communicated between
     * @param gameInput receives the directional keys
     * @param actionTarget receives the slot buttons
     */
    public JoystickInput(final InputHandler gameInput, final BattleHud actionTarget) {
        this.gameInput = gameInput;
        this.actionTarget = actionTarget;

        GameLog.getInstance().log("UI from Joystick:" + actionTarget.hashCode());

        // Registered before the first refresh so a controller plugged in later still reaches
        // refreshController through the connected callback.
        Controllers.addListener(new ControllerConnectionListener(this));
        this.refreshController();
    }

    private void addAxisListener() {

        this.axisListener = new ControllerAxisListener(this);
        this.controller.addListener(this.axisListener);
    }

    /**
     * Takes the first connected controller and chooses a mapping by its name
     */
    public final void refreshController() {

        // With no controller attached, the current controller, mapping and listener are kept as
        // they were and only a message is logged.
        if (Controllers.getControllers().size > 0) {
            // Detaches the listener from the previous controller first; otherwise a refresh for
            // the same controller would leave two listeners on it and each event would reach the
            // mapping twice.
            if (this.controller != null && this.axisListener != null) {
                this.controller.removeListener(this.axisListener);
            }
            // Always index 0, so after a connect event the chosen controller is the first in the
            // list, which need not be the one that just connected.
            this.controller = Controllers.getControllers().get(0);
            GameLog.getInstance().log("Joystick Controller joystick recognized, name: " + this.controller.getName());
            
            BaseControllerMapping newMapping;
            // Names are tested in this order with case-sensitive contains and the first match
            // wins; a name holding both "Generic" and "Twin", for example, gets
            // GenericControllerMapping.
            if ( this.controller.getName().contains("USB Gamepad")) {
                newMapping = new UsbGamepadControllerMapping(this.gameInput, this.actionTarget);
            } else if ( this.controller.getName().contains("Generic") ) {
                newMapping = new GenericControllerMapping(this.gameInput, this.actionTarget);
            } else if ( this.controller.getName().contains("XBOX 360 For Windows") ) {
                newMapping = new Xbox360WindowsControllerMapping(this.gameInput, this.actionTarget);
            } else if ( this.controller.getName().contains("Xbox 360") ) {
                newMapping = new Xbox360ControllerMapping(this.gameInput, this.actionTarget);
            } else if ( this.controller.getName().contains("Sony PLAYSTATION(R)3") ) {
                newMapping = new Ps3ControllerMapping(this.gameInput, this.actionTarget);
            } else if ( this.controller.getName().contains("PS3/USB Cordless Gamepad") ) {
                newMapping = new Ps3CordlessControllerMapping(this.gameInput, this.actionTarget);
            } else if ( this.controller.getName().contains("Twin") ) {
                newMapping = new TwinControllerMapping(this.gameInput, this.actionTarget);
            } else if ( this.controller.getName().contains("BBC") ) {
                newMapping = new BbcControllerMapping(this.gameInput, this.actionTarget);
            } else if ( this.controller.getName().contains("SteelSeries") ) {
                newMapping = new SteelSeriesControllerMapping(this.gameInput, this.actionTarget);
            } else {
                GameLog.getInstance().log("Unrecognized controller mapping, using generic");
                newMapping = new GenericControllerMapping(this.gameInput, this.actionTarget);
            }
            // Assigned before the new listener is attached, so the first event that listener
            // forwards already finds this mapping.
            this.mapping = newMapping;
            this.addAxisListener();
        } else {
            GameLog.getInstance().log("No Joystick controller connected");
        }
    }

    /**
     * Removes all controller listeners
     */
    public final void dispose() {
        // Clears every listener registered through Controllers, including the connection listener
        // added by the constructor, then detaches the axis listener from the current controller.
        Controllers.clearListeners();
        if (this.controller != null) {
            if (this.axisListener != null) {
                this.controller.removeListener(this.axisListener);
            }
        }
    }
}
