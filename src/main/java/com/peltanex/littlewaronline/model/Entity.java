/*
 * Contract for a world object that draws itself, still or animated, advances by a time delta,
 * answers hit tests, takes a position with depth, and can be reset or disposed.
 */
package com.peltanex.littlewaronline.model;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public interface Entity {

    public void draw(SpriteBatch batch);

    public void drawAnimated(SpriteBatch batch, float delta);

    public void update(float delta);

    public boolean containsPoint(float x, float y);

    public void setPosition(float x, float y, float z);

    public void setState2(int state);

    public void dispose();

    public void reset();

    public float getWidth3();

    public float getHeight3();
}
