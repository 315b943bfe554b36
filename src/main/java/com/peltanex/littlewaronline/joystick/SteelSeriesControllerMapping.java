/*
 * Codes for controllers whose name contains "SteelSeries". Axis 2 is vertical, pressing UP below
 * -0.25 and DOWN above 0.25, and axis 3 horizontal, pressing LEFT and RIGHT; values in between
 * release both keys. Buttons 0, 3, 1, 4 and 11 drive HUD slots 1, 2, 3, 4 and 6.
 */
package com.peltanex.littlewaronline.joystick;

import com.peltanex.littlewaronline.controller.InputHandler;
import com.peltanex.littlewaronline.championselect.BattleHud;

/**
 * Mapping for controllers whose name contains "SteelSeries"
 * 
 *
 */
public final class SteelSeriesControllerMapping extends BaseControllerMapping {

    public SteelSeriesControllerMapping(final InputHandler gameInput, final BattleHud actionTarget) {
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
        return 0;
    }

    @Override
    protected boolean isFirstAxisPositive(float firstAxisValue) {
        return firstAxisValue > 0.25f;
    }

    @Override
    protected int getButton2Code() {
        return 3;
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
        return 4;
    }

    @Override
    protected int getButton6Code() {
        // Button 11 drives slot 6; slot 5 has no button, since the base class builds handlers only
        // for slots 1, 2, 3, 4 and 6.
        return 11;
    }
}
