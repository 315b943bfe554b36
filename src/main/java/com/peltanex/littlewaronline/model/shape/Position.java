/*
 * Mutable centre point with a fixed whole-number radius. x and y can change freely; the radius is
 * set only in the constructor.
 */
package com.peltanex.littlewaronline.model.shape;

/**
 * Circle around a centre point. The centre is public so that it can be moved in place.
 */
public final class Position {
    public float x;
    public float y;
    private int radius;


    public Position(float p_x, float p_y, int p_radius) {
        this.x = p_x;
        this.y = p_y;
        this.radius = p_radius;
    }

    public final int getRadius() {
        return this.radius;
    }
}
