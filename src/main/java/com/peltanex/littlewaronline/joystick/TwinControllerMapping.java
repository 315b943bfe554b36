/*
 * Codes for controllers whose name contains "Twin": axis 7 is vertical (UP below -0.25, DOWN above
 * 0.25) and axis 6 horizontal (LEFT, RIGHT), with both keys released in between. Buttons 14, 15,
 * 13, 12 and 20 drive slots 1, 2, 3, 4 and 6.
 */
package com.peltanex.littlewaronline.joystick;

import com.peltanex.littlewaronline.controller.InputHandler;
import com.peltanex.littlewaronline.championselect.BattleHud;

/**
 * Mapping for controllers whose name contains "Twin"
 * 
 *
 */
public final class TwinControllerMapping extends BaseControllerMapping {


    /**
     * The base constructor calls the getters below while building its handler maps, before this
     * class is set up, so they must stay plain constants.
     */
    public TwinControllerMapping(final InputHandler gameInput, final BattleHud actionTarget) {
        super(gameInput, actionTarget);
    }
    
    @Override
    protected int getSecondAxisCode() {
        return 6;
    }

    @Override
    protected boolean isSecondAxisPositive(float secondAxisValue) {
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
        return 14;
    }

    @Override
    protected boolean isFirstAxisPositive(float firstAxisValue) {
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
        return 20;
    }
}
