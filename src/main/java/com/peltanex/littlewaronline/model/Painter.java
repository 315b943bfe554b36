/*
 * Draws something onto the given sprite batch.
 */
package com.peltanex.littlewaronline.model;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public interface Painter {

    void paint(SpriteBatch batch);
}
