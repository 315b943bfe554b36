/*
 * Codes for controllers whose name contains "XBOX 360 For Windows". Axis 0 is vertical, pressing
 * UP below -0.25 and DOWN above 0.25, and axis 1 horizontal, pressing LEFT and RIGHT; readings in
 * between release both keys. Buttons 0, 2, 1, 3 and 6 drive HUD slots 1, 2, 3, 4 and 6.
 */
package com.peltanex.littlewaronline.joystick;

import com.peltanex.littlewaronline.controller.InputHandler;
import com.peltanex.littlewaronline.championselect.BattleHud;

/**
 * Mapping for controllers whose name contains "XBOX 360 For Windows"
 * 
 *
 */
public final class Xbox360WindowsControllerMapping extends BaseControllerMapping {


    public Xbox360WindowsControllerMapping(final InputHandler gameInput, final BattleHud actionTarget) {
        super(gameInput, actionTarget);
    }
    
    @Override
    protected int getSecondAxisCode() {
        // Axis 1 is horizontal: -0.5 presses LEFT, while 0.1 releases both LEFT and RIGHT.
        return 1;
    }
    @Override
    protected boolean isSecondAxisPositive(float secondAxisValue) {
        return secondAxisValue > 0.25f;
    }
    @Override
    protected int getFirstAxisCode() {
        return 0;
    }
    @Override
    protected boolean isSecondAxisNegative(float secondAxisValue) {
        return secondAxisValue < -0.25f;
    }
    @Override
    protected int getButton1Code() {
        return 0;
    }
    @Override
    protected boolean isFirstAxisPositive(float firstAxisValue) {
        return firstAxisValue > 0.25f;
    }
    @Override
    protected int getButton2Code() {
        return 2;
    }
    @Override
    protected boolean isFirstAxisNegative(float firstAxisValue) {
        return firstAxisValue < -0.25f;
    }
    @Override
    protected int getButton3Code() {
        return 1;
    }
    @Override
    protected int getButton4Code() {
        return 3;
    }
    @Override
    protected int getButton6Code() {
        return 6;
    }
}
