/*
 * Base for effect handlers. Each one reacts to an effect being applied or removed by calling into
 * the GameWorld given at construction.
 */
package com.peltanex.littlewaronline.controller;

import com.peltanex.littlewaronline.model.GameWorld;

public abstract class ActionHandler {
    protected GameWorld model;

    public ActionHandler(GameWorld model) {

        this.model = model;
    }

    public abstract void onEffectRemoved(int effect);

    public abstract void onEffectApplied(int effect, int targetId, int probability);
}
