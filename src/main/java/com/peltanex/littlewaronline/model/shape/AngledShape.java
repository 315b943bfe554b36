/*
 * Computes the four corner offsets, from the shape's centre, of a box turned to one of several
 * fixed orientations chosen by an angle index. Indices 0, 1, 3, 5 and 7 give an axis-aligned box.
 * Indices 2, 4, 6 and 8 turn it by π/4, and the other indices use π/8 offsets. Shape.setPosition
 * later adds these offsets to the centre.
 */
package com.peltanex.littlewaronline.model.shape;

public final class AngledShape extends Shape {

    public AngledShape(float p_x, float p_y) {
        super(p_x, p_y);
    }

    @Override
    protected final void computeCorners(int p_halfWidth, int p_halfHeight, int p_angleIndex) {
        // Both sizes are stored as full width and height. Index 3, 7, 9 and above, or any other
        // unlisted value, swaps them, so 4 by 3 becomes width 3 and height 4.
        if (p_angleIndex == 0 || p_angleIndex == 1 || p_angleIndex == 5 || p_angleIndex == 2 || p_angleIndex == 6 || p_angleIndex == 8 || p_angleIndex == 4) {
            this.width = p_halfWidth;
            this.height = p_halfHeight;
        } else {
            this.width = p_halfHeight;
            this.height = p_halfWidth;
        }
        // Halving is done in floating point, so a width of 5 gives 2.5, not 2.
        this.halfWidth = (float) ((double) this.width / 2.0D);
        this.halfHeight = (float) ((double) this.height / 2.0D);
        // In the axis-aligned case, x offsets are minus and plus half the width and y offsets are
        // plus and minus half the height; corners 2 and 3 repeat corners 0 and 1.
        if (p_angleIndex == 0 || p_angleIndex == 1 || p_angleIndex == 5 || p_angleIndex == 3 || p_angleIndex == 7) {
            this.x0 = (double) (-this.halfWidth);
            this.x1 = (double) this.halfWidth;
            this.x2 = this.x0;
            this.x3 = this.x1;
            this.y0 = (double) this.halfHeight;
            this.y1 = (double) (-this.halfHeight);
            this.y2 = this.y0;
            this.y3 = this.y1;
        } else {
            // corners of the rotated box, from its diagonal length and angle
            double boxLength = Math.sqrt((double) (this.height * this.height + this.width * this.width));
            // A square box gets all eight offsets set to zero.
            if (this.height == this.width) {
                this.x0 = 0.0D;
                this.x1 = 0.0D;
                this.x2 = 0.0D;
                this.x3 = 0.0D;
                this.y0 = 0.0D;
                this.y1 = 0.0D;
                this.y2 = 0.0D;
                this.y3 = 0.0D;
            } else {
                // boxAngle is the angle of the diagonal against the width side, between 0 and π/2.
                // For width 4 and height 3 the diagonal is 5 and boxAngle is about 0.6435.
                double boxAngle = Math.asin((double) this.height / boxLength);
                if (p_angleIndex == 2 || p_angleIndex == 6 || p_angleIndex == 8 || p_angleIndex == 4) {
                    // Half the diagonal is turned by π/4. Continuing 4 by 3, the angle is about
                    // 1.4289, which gives leftBottomX of about 0.354 and leftBottomY of about
                    // 2.475.
                    double leftBottomX = boxLength * Math.cos(boxAngle + 0.7853981633974483D) / 2.0D;
                    double leftBottomY = boxLength * Math.sin(boxAngle + 0.7853981633974483D) / 2.0D;
                    // Indices 8 and 4 use this layout, and 2 and 6 use the same values with the
                    // x0, x3, y1 and y2 signs flipped.
                    if (p_angleIndex != 2 && p_angleIndex != 6) {
                        this.x0 = leftBottomX;
                        this.x1 = -leftBottomY;
                        this.x2 = leftBottomY;
                        this.x3 = -leftBottomX;
                        this.y0 = leftBottomY;
                        this.y1 = leftBottomX;
                        this.y2 = -leftBottomX;
                        this.y3 = -leftBottomY;
                    } else {
                        this.x0 = -leftBottomX;
                        this.x1 = -leftBottomY;
                        this.x2 = leftBottomY;
                        this.x3 = leftBottomX;
                        this.y0 = leftBottomY;
                        this.y1 = -leftBottomX;
                        this.y2 = leftBottomX;
                        this.y3 = -leftBottomY;
                    }
                } else {
                    // Left and right offsets come from π/8 minus and plus boxAngle. For width 3
                    // and height 4 they give leftTopX of about -1.274, leftTopY of 2.151,
                    // rightTopX of 2.422 and rightTopY of 0.621.
                    double leftTopY = boxLength * Math.cos(0.39269908169872414D - boxAngle) / 2.0D;
                    double leftTopX = boxLength * Math.sin(0.39269908169872414D - boxAngle) / 2.0D;
                    double rightTopY = boxLength * Math.cos(0.39269908169872414D + boxAngle) / 2.0D;
                    double rightTopX = boxLength * Math.sin(0.39269908169872414D + boxAngle) / 2.0D;
                    // The pairs 10 and 14, 9 and 13, and 15 and 11 each share a layout. Index 12
                    // and any unlisted value use the final one.
                    if (p_angleIndex == 10 || p_angleIndex == 14) {
                        this.x0 = rightTopY;
                        this.x1 = leftTopY;
                        this.x2 = -leftTopY;
                        this.x3 = -rightTopY;
                        this.y0 = rightTopX;
                        this.y1 = -leftTopX;
                        this.y2 = leftTopX;
                        this.y3 = -rightTopX;
                    } else if (p_angleIndex == 9 || p_angleIndex == 13) {
                        this.x0 = leftTopX;
                        this.x1 = rightTopX;
                        this.x2 = -rightTopX;
                        this.x3 = -leftTopX;
                        this.y0 = leftTopY;
                        this.y1 = -rightTopY;
                        this.y2 = rightTopY;
                        this.y3 = -leftTopY;
                    } else if (p_angleIndex == 15 || p_angleIndex == 11) {
                        this.x0 = rightTopY;
                        this.x1 = leftTopY;
                        this.x2 = -leftTopY;
                        this.x3 = -rightTopY;
                        this.y0 = -rightTopX;
                        this.y1 = leftTopX;
                        this.y2 = -leftTopX;
                        this.y3 = rightTopX;
                    } else {
                        this.x0 = -leftTopX;
                        this.x1 = -rightTopX;
                        this.x2 = rightTopX;
                        this.x3 = leftTopX;
                        this.y0 = leftTopY;
                        this.y1 = -rightTopY;
                        this.y2 = rightTopY;
                        this.y3 = -leftTopY;
                    }
                }

            }
        }
    }
}
