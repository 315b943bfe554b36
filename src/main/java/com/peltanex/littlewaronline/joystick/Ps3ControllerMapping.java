/*
 * Codes for controllers whose name contains "Sony PLAYSTATION(R)3". Axis 1 is vertical, pressing
 * UP below -0.25 and DOWN above 0.25, and axis 0 horizontal, pressing LEFT and RIGHT the same way;
 * readings in between release both keys of that axis. Buttons 14, 15, 13, 12 and 6 drive HUD slots
 * 1, 2, 3, 4 and 6.
 */
package com.peltanex.littlewaronline.joystick;

import com.peltanex.littlewaronline.controller.InputHandler;
import com.peltanex.littlewaronline.championselect.BattleHud;

/**
 * Mapping for controllers whose name contains "Sony PLAYSTATION(R)3"
 * 
 *
 */
public final class Ps3ControllerMapping extends BaseControllerMapping {


    public Ps3ControllerMapping(final InputHandler gameInput, final BattleHud actionTarget) {
        super(gameInput, actionTarget);
    }
    
    @Override
    protected int getSecondAxisCode() {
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
        return 14;
    }

    @Override
    protected boolean isFirstAxisPositive(float firstAxisValue) {
        // A reading of 0.8 on axis 1 returns true here, so onAxisMoved presses DOWN.
        return firstAxisValue > 0.25f;
    }

    @Override
    protected int getButton2Code() {
        return 15;
    }

    @Override
    protected boolean isFirstAxisNegative(float firstAxisValue) {
        return firstAxisValue < -0.25f;
    }

    @Override
    protected int getButton3Code() {
        return 13;
    }

    @Override
    protected int getButton4Code() {
        return 12;
    }

    @Override
    protected int getButton6Code() {
        return 6;
    }
}
