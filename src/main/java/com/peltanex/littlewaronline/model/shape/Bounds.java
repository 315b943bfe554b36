/*
 * Holds a position plus an integer width and height, with y as the vertical centre. Top and bottom
 * sit half the height, rounded down by the shift, below and above y. For example, y 100 and height
 * 7 give a top of 97 and a bottom of 103.
 */
package com.peltanex.littlewaronline.model.shape;

public final class Bounds {
    private float x;
    private float y;
    public int width;
    public int height;


    public Bounds(float p_x, float p_y, int p_width, int p_height) {
        this.width = p_width;
        this.height = p_height;
        this.setPosition(p_x, p_y);
    }

    public final float getX() {
        return this.x;
    }

    public final void setPosition(float p_x, float p_y) {
        this.x = p_x;
        this.y = p_y;
    }

    public final float getY() {
        return this.y;
    }

    public final float getBottom() {
        return this.y + (float) (this.height >> 1);
    }

    public final float getTop() {
        return this.y - (float) (this.height >> 1);
    }
}
