/*
 * Contract for a map drop: a map holder, entity, painter and layer that also exposes its bounds,
 * its drop id, a picked-up flag and a pickUp action.
 */
package com.peltanex.littlewaronline.model.item;

import com.peltanex.littlewaronline.model.Entity;
import com.peltanex.littlewaronline.model.Layer;
import com.peltanex.littlewaronline.model.MapHolder;
import com.peltanex.littlewaronline.model.Painter;

public interface Droppable extends MapHolder, Entity, Painter, Layer {
    float getY();

    float getX();

    float getWidth2();

    float getHeight2();

    int getDropId();

    boolean isPickedUp();

    void pickUp();
}
