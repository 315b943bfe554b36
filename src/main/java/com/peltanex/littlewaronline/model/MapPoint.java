/*
 * Base for effects tied to a map position, carrying an owner id and a damage value. pathTo turns
 * two points into a list of DamagePoint steps that share this point's owner and damage.
 */
package com.peltanex.littlewaronline.model;

import java.util.ArrayList;

public abstract class MapPoint implements Effect {
    protected float posX;
    protected float posY;
    public int ownerId;
    protected int damage;

    public MapPoint(int ownerId, int damage, float x, float y) {
        this.posX = x;
        this.posY = y;
        this.ownerId = ownerId;
        this.damage = damage;
    }

    public final ArrayList pathTo(boolean fewerSteps, MapPoint target) {
        ArrayList points = new ArrayList();
        if ((this.posX == target.posX) && (this.posY == target.posY)) {
            points.add(new DamagePoint(this.ownerId, this.damage, this.posX, this.posY));
            return points;
        }
        float stepX = target.posX - this.posX;
        float stepY = target.posY - this.posY;
        // The squared distance is rounded before the root; for a gap of (3, 4) this gives 5, so
        // the normal count is 5 * 13 / 10 = 6 and the fewer-steps count is 5 / 2 = 2, both in
        // integer math.
        double targetDistance = Math.sqrt(Math.round(stepX * stepX + stepY * stepY));
        int maximumSteps;
        if (!fewerSteps) {
            maximumSteps = (int) targetDistance * 13 / 10;
        } else {
            maximumSteps = (int) targetDistance / 2;
        }
        // Clamped to 1 through 23, so a fewer-steps distance of 1 still yields one step.
        if (maximumSteps > 23) {
            maximumSteps = 23;
        } else if (maximumSteps <= 0) {
            maximumSteps = 1;
        }

        float if_all_rounded_to_absolute_zero = (this.posX - target.posX) / maximumSteps;
        float stepY2 = (this.posY - target.posY) / maximumSteps;

        // Steps start at the target and move back toward this point, so the first entry is the
        // target and this point's own position is never included.
        for (int i = 0; i < maximumSteps; i++) {
            points.add(new DamagePoint(this.ownerId, this.damage, target.posX + if_all_rounded_to_absolute_zero * i, target.posY + stepY2 * i));
        }
        return points;
    }
}
