/*
 * Button and axis codes for controllers whose name contains "BBC", read by the
 * BaseControllerMapping constructor and by onAxisMoved. Axis 7 presses UP below -0.25 and DOWN
 * above 0.25; axis 6 does the same for LEFT and RIGHT, and values in between release both keys of
 * that axis. Codes 96, 99, 97, 100 and 109 drive HUD slots 1, 2, 3, 4 and 6.
 */
package com.peltanex.littlewaronline.joystick;

import com.peltanex.littlewaronline.controller.InputHandler;
import com.peltanex.littlewaronline.championselect.BattleHud;

/**
 * Mapping for controllers whose name contains "BBC"
 * 
 *
 */
public final class BbcControllerMapping extends BaseControllerMapping {


    public BbcControllerMapping(final InputHandler gameInput, final BattleHud actionTarget) {
        super(gameInput, actionTarget);
    }
    
    @Override
    protected int getSecondAxisCode() {
        return 6;
    }

    @Override
    protected boolean isSecondAxisPositive(float secondAxisValue) {
        // Strict comparison: exactly 0.25 counts as neutral and releases LEFT and RIGHT, while 0.3
        // presses RIGHT.
        return secondAxisValue > 0.25f;
    }

    @Override
    protected int getFirstAxisCode() {
        return 7;
    }

    @Override
    protected boolean isSecondAxisNegative(float secondAxisValue) {
        return secondAxisValue < -0.25f;
    }

    @Override
    protected int getButton1Code() {
        return 96;
    }

    @Override
    protected boolean isFirstAxisPositive(float firstAxisValue) {
        return firstAxisValue > 0.25f;
    }

    @Override
    protected int getButton2Code() {
        return 99;
    }

    @Override
    protected boolean isFirstAxisNegative(float firstAxisValue) {
        return firstAxisValue < -0.25f;
    }

    @Override
    protected int getButton3Code() {
        return 97;
    }

    @Override
    protected int getButton4Code() {
        return 100;
    }

    @Override
    protected int getButton6Code() {
        return 109;
    }
}
