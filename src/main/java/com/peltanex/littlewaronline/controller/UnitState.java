/*
 * Lifecycle base that holds a GameWorld and a Connector set through bind, and two numbers set
 * through onSizeChanged. getEffectiveValue returns the model's current turn. It falls back to the
 * stored default when no model is bound or the turn is 0.
 */
package com.peltanex.littlewaronline.controller;

import com.peltanex.littlewaronline.connection.Connector;
import com.peltanex.littlewaronline.model.GameWorld;

public abstract class UnitState implements ControllerLifecycle{



    protected GameWorld model;
    protected Connector view;
    private int attackValue;
    private int defaultValue;


    /**
     * The two arguments are stored as the attack value and the default value, not as a size.
     */
    @Override
    public final void onSizeChanged(int coronas, int def) {
        attackValue = coronas;
        defaultValue = def;
    }

    protected final void bind(GameWorld model, Connector view){
        this.model = model;
        this.view = view;
    }

    public final int getAttackValue(){
        return attackValue;
    }

    public final int getEffectiveValue(){
        // For example, with a default of 3 a turn of 0 returns 3 and a turn of 5 returns 5; before
        // bind the default is used.
        if(model == null  || model.getTurn()== 0){
            return defaultValue;
        }
        return model.getTurn();
    }

    }
