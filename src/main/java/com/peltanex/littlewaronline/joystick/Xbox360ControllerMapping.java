/*
 * Codes for controllers whose name contains "Xbox 360". Axis 3 is vertical, pressing UP below
 * -0.25 and DOWN above 0.25, and axis 2 horizontal, pressing LEFT and RIGHT; readings in between
 * release both keys. Buttons 11, 13, 12, 14 and 6 drive HUD slots 1, 2, 3, 4 and 6.
 */
package com.peltanex.littlewaronline.joystick;

import com.peltanex.littlewaronline.controller.InputHandler;
import com.peltanex.littlewaronline.championselect.BattleHud;

/**
 * Mapping for controllers whose name contains "Xbox 360"
 * 
 *
 */
public final class Xbox360ControllerMapping extends BaseControllerMapping {


    /**
     * The name test is case-sensitive, so "XBOX 360 For Windows" controllers never match "Xbox
     * 360" and get Xbox360WindowsControllerMapping instead.
     */
    public Xbox360ControllerMapping(final InputHandler gameInput, final BattleHud actionTarget) {
        super(gameInput, actionTarget);
    }
    
    @Override
    protected int getSecondAxisCode() {
        return 2;
    }
    @Override
    protected boolean isSecondAxisPositive(float secondAxisValue) {
        return secondAxisValue > 0.25f;
    }
    @Override
    protected int getFirstAxisCode() {
        return 3;
    }
    @Override
    protected boolean isSecondAxisNegative(float secondAxisValue) {
        return secondAxisValue < -0.25f;
    }
    @Override
    protected int getButton1Code() {
        return 11;
    }
    @Override
    protected boolean isFirstAxisPositive(float firstAxisValue) {
        return firstAxisValue > 0.25f;
    }
    @Override
    protected int getButton2Code() {
        return 13;
    }
    @Override
    protected boolean isFirstAxisNegative(float firstAxisValue) {
        return firstAxisValue < -0.25f;
    }
    @Override
    protected int getButton3Code() {
        return 12;
    }
    @Override
    protected int getButton4Code() {
        return 14;
    }
    @Override
    protected int getButton6Code() {
        return 6;
    }
}
