/*
 * Codes for controllers whose name contains "PS3/USB Cordless Gamepad". Axis 1 is vertical (UP
 * below -0.25, DOWN above 0.25) and axis 0 horizontal (LEFT, RIGHT), with both keys released in
 * between. Buttons 1, 0, 3, 2 and 6 drive HUD slots 1, 2, 3, 4 and 6.
 */
package com.peltanex.littlewaronline.joystick;

import com.peltanex.littlewaronline.controller.InputHandler;
import com.peltanex.littlewaronline.championselect.BattleHud;

/**
 * Mapping for controllers whose name contains "PS3/USB Cordless Gamepad"
 * 
 *
 */
public final class Ps3CordlessControllerMapping extends BaseControllerMapping {


    public Ps3CordlessControllerMapping(final InputHandler gameInput, final BattleHud actionTarget) {
        super(gameInput, actionTarget);
    }
    
    @Override
    protected int getSecondAxisCode() {
        // Axis code 0 and button code 0 do not clash: buttons are looked up in the handler maps,
        // while axes are compared separately in onAxisMoved.
        return 0;
    }

    @Override
    protected boolean isSecondAxisPositive(float secondAxisValue) {
        return secondAxisValue > 0.25f;
    }

    @Override
    protected int getFirstAxisCode() {
        return 1;
    }

    @Override
    protected boolean isSecondAxisNegative(float secondAxisValue) {
        return secondAxisValue < -0.25f;
    }

    @Override
    protected int getButton1Code() {
        return 1;
    }

    @Override
    protected boolean isFirstAxisPositive(float firstAxisValue) {
        return firstAxisValue > 0.25f;
    }

    @Override
    protected int getButton2Code() {
        return 0;
    }

    @Override
    protected boolean isFirstAxisNegative(float firstAxisValue) {
        return firstAxisValue < -0.25f;
    }

    @Override
    protected int getButton3Code() {
        return 3;
    }

    @Override
    protected int getButton4Code() {
        return 2;
    }

    @Override
    protected int getButton6Code() {
        return 6;
    }
}
