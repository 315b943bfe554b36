package com.peltanex.littlewaronline.joystick;

import com.badlogic.gdx.Input.Keys;
import com.peltanex.littlewaronline.controller.InputHandler;
import com.peltanex.littlewaronline.championselect.BattleHud;

import java.util.HashMap;

/**
 * Meta-mapping for switching between various joysticks and controllers
 * 
 * Also handles different directional input techniques
 *
 */
public abstract class BaseControllerMapping {
    
    private InputHandler gameInput;
    private BattleHud actionTarget;
    /**
     * Keys are boxed button codes and values are Runnable handlers. fireButtonDown ignores any
     * code that is not in the map.
     */
    private HashMap downHandlers;
    private HashMap upHandlers;

    /**
     * Hook-up the action target and the game input to this controller mapping
     * 
     * @param gameInput Input handler that receives the directional keys
     * @param actionTarget HUD that receives the slot buttons
     */
    public BaseControllerMapping(final InputHandler gameInput, final BattleHud actionTarget) {
        this.gameInput = gameInput;
        this.actionTarget = actionTarget;
        
        // The code getters run inside this superclass constructor, before any subclass field is
        // set, so they must return constants. If two getters return the same code, the later put
        // replaces the earlier handler.
        this.downHandlers = new HashMap();
        this.downHandlers.put(this.getButton1Code(), new ButtonDown1Handler(this, actionTarget));
        this.downHandlers.put(this.getButton2Code(), new ButtonDown2Handler(this, actionTarget));
        this.downHandlers.put(this.getButton3Code(), new ButtonDown3Handler(this, actionTarget));
        this.downHandlers.put(this.getButton4Code(), new ButtonDown4Handler(this, actionTarget));
        this.downHandlers.put(this.getButton6Code(), new ButtonDown6Handler(this, actionTarget));
        
        this.upHandlers = new HashMap();
        this.upHandlers.put(this.getButton1Code(), new ButtonUp1Handler(this, actionTarget));
        this.upHandlers.put(this.getButton2Code(), new ButtonUp2Handler(this, actionTarget));
        this.upHandlers.put(this.getButton3Code(), new ButtonUp3Handler(this, actionTarget));
        this.upHandlers.put(this.getButton4Code(), new ButtonUp4Handler(this, actionTarget));
        this.upHandlers.put(this.getButton6Code(), new ButtonUp6Handler(this, actionTarget));
    }
    
    /**
     * Press the button on the gamepad specified
     * 
     * @param button Integer of the assigned button code
     * 
     * @see #getButton1Code()
     * @see #getButton2Code()
     * @see #getButton3Code()
     * @see #getButton4Code()
     * @see #getButton6Code()
     */
    public final void fireButtonDown(final int button) {
        // A code with no registered handler does nothing. This includes any unmapped button and
        // slot 5, which is never registered.
        if (this.downHandlers.containsKey(button)) {
            ((Runnable)this.downHandlers.get(button)).run();
        }
    }
    
    /**
     * Release the button on the gamepad specified
     * 
     * @param button Integer of the assigned button code
     * 
     * @see #getButton1Code()
     * @see #getButton2Code()
     * @see #getButton3Code()
     * @see #getButton4Code()
     * @see #getButton6Code()
     */
    public final void fireButtonUp(final int button) {
        if (this.upHandlers.containsKey(button)) {
            ((Runnable)this.upHandlers.get(button)).run();
        }
    }
    
    /**
     * Input moved on a specific axis
     * 
     * @param axisCode Integer of axis
     * @param axisValue Float value of the current position of the axis
     */
    public final void onAxisMoved(final int axisCode, final float axisValue) {
        
        // Only the two configured axis codes are handled, and any other axis is ignored. A value
        // inside the dead zone releases both keys of that axis. With the usual 0.25 thresholds,
        // -0.6 presses UP, 0.6 presses DOWN and 0.1 releases both. Each subclass decides which
        // sign counts as negative.
        if (axisCode == this.getFirstAxisCode()) {
            if (this.isFirstAxisNegative(axisValue)) {
                this.gameInput.pressKey(Keys.UP);
            } else if (this.isFirstAxisPositive(axisValue)) { 
                this.gameInput.pressKey(Keys.DOWN);
            } else {
                this.gameInput.releaseKey(Keys.UP);
                this.gameInput.releaseKey(Keys.DOWN);
            }
        } else if (axisCode == this.getSecondAxisCode()) {
            // The second axis follows the same rule: negative presses LEFT, positive presses
            // RIGHT, and the centre releases both.
            if (this.isSecondAxisNegative(axisValue)) {
                this.gameInput.pressKey(Keys.LEFT);
            } else if (this.isSecondAxisPositive(axisValue)) {
               this.gameInput.pressKey(Keys.RIGHT); 
            } else {
                this.gameInput.releaseKey(Keys.LEFT);
                this.gameInput.releaseKey(Keys.RIGHT);
            }
        }
    }
    
    /**
     * The negative and positive predicates should leave a gap between them. Values in that gap
     * count as centered.
     */
    protected abstract int getSecondAxisCode();
    
    protected abstract boolean isSecondAxisPositive(float secondAxisValue);
    
    protected abstract int getFirstAxisCode();
    
    protected abstract boolean isSecondAxisNegative(float secondAxisValue);
    
    protected abstract int getButton1Code();
    
    protected abstract boolean isFirstAxisPositive(float firstAxisValue);
    
    protected abstract int getButton2Code();
    
    protected abstract boolean isFirstAxisNegative(float firstAxisValue);
    
    protected abstract int getButton3Code();
    
    protected abstract int getButton4Code();

    protected abstract int getButton6Code();
}
