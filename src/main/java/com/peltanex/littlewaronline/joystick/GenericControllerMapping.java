/*
 * Fallback mapping, used by JoystickInput for names containing "Generic" and for any unrecognized
 * name. Axis 2 is vertical and axis 3 horizontal, with a neutral band from -0.25 to 0.25; buttons
 * 2, 3 and 1 drive slots 1 to 3.
 */
package com.peltanex.littlewaronline.joystick;

import com.peltanex.littlewaronline.controller.InputHandler;
import com.peltanex.littlewaronline.championselect.BattleHud;

/**
 * Generic controller mapping
 * 
 *
 */
public final class GenericControllerMapping extends BaseControllerMapping {


    public GenericControllerMapping(final InputHandler gameInput, final BattleHud actionTarget) {
        super(gameInput, actionTarget);
    }
    
    @Override
    protected int getSecondAxisCode() {
        return 3;
    }

    @Override
    protected boolean isSecondAxisPositive(float secondAxisValue) {
        return secondAxisValue > 0.25f;
    }

    @Override
    protected int getFirstAxisCode() {
        return 2;
    }

    @Override
    protected boolean isSecondAxisNegative(float secondAxisValue) {
        return secondAxisValue < -0.25f;
    }

    @Override
    protected int getButton1Code() {
        return 2;
    }

    @Override
    protected boolean isFirstAxisPositive(float firstAxisValue) {
        // Inverted compared with the other mappings: a value such as -0.6 presses DOWN, and a
        // value above 0.25 presses UP.
        return firstAxisValue < -0.25f;
    }

    @Override
    protected int getButton2Code() {
        return 3;
    }

    @Override
    protected boolean isFirstAxisNegative(float firstAxisValue) {
        return firstAxisValue > 0.25f;
    }

    @Override
    protected int getButton3Code() {
        return 1;
    }

    @Override
    protected int getButton4Code() {
        return 0;
    }

    @Override
    protected int getButton6Code() {
        // Same code as button 4; the handler maps keep the later put, so button 0 presses and
        // releases slot 6 and slot 4 has no button.
        return 0;
    }
}
