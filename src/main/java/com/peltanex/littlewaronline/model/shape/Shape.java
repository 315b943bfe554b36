/*
 * Abstract base for a positioned box. A subclass's computeCorners fills the relative corner
 * offsets and halves, and setPosition adds the offsets to the centre to store absolute corners.
 * Call updateCorners before setPosition. setPosition is the only place where absolute corners are
 * recomputed, so new offsets stay unapplied until the next move.
 */
package com.peltanex.littlewaronline.model.shape;

public abstract class Shape {

    public int width;
    public int height;
    public float halfWidth;
    public float halfHeight;
    protected double x0;
    protected double x1;
    protected double x2;
    protected double x3;
    protected double y0;
    protected double y1;
    protected double y2;
    protected double y3;
    private double absX0;
    private double absX1;
    private double absX2;
    private double absX3;
    private double absY0;
    private double absY1;
    private double absY2;
    private double absY3;
    private float x;
    private float y;

    /**
     * The constructor sets the centre without computing absolute corners, which stay 0 until
     * setPosition runs.
     */
    public Shape(float p_x, float p_y) {
        this.x = p_x;
        this.y = p_y;
    }

    public final float getWidth() {
        // This works out to twice halfWidth, so a halfWidth of 2.5 gives 5, apart from float
        // rounding.
        return this.x + this.halfWidth - (this.x - this.halfWidth);
    }

    /**
     * Absolute corners use whatever offsets the last computeCorners call left, or zero if it was
     * never called.
     */
    public final void setPosition(float p_x, float p_y) {
        this.x = p_x;
        this.y = p_y;

        this.absX0 = (double) this.x + this.x0;
        this.absX1 = (double) this.x + this.x1;
        this.absX2 = (double) this.x + this.x2;
        this.absX3 = (double) this.x + this.x3;

        this.absY0 = (double) this.y + this.y0;
        this.absY1 = (double) this.y + this.y1;
        this.absY2 = (double) this.y + this.y2;
        this.absY3 = (double) this.y + this.y3;
    }

    public final float getHeight() {
        return this.y + this.halfHeight - (this.y - this.halfHeight);
    }

    public final void updateCorners(int p_halfWidth, int p_halfHeight, int p_angleIndex) {
        this.computeCorners(p_halfWidth, p_halfHeight, p_angleIndex);
    }

    protected abstract void computeCorners(int p_halfWidth, int p_halfHeight, int p_angleIndex);

    public final float getX() {
        return this.x;
    }

    public final float getY() {
        return this.y;
    }
}
