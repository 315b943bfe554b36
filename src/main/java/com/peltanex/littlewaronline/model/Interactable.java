/*
 * Contract for a drawable control that is activated, deactivated, hit-tested, aimed at a point
 * with a radius, and released.
 */
package com.peltanex.littlewaronline.model;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public interface Interactable {

    void activate();

    void render(SpriteBatch batch);

    boolean isHit(float x, float y);

    void setTarget(float x, float y, float r);

    void deactivate();

    void onRelease();

    float getRange();

}
