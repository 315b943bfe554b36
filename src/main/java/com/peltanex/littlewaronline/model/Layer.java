/*
 * Something drawn as a map layer, with a depth value and a flag for whether it blocks.
 */
package com.peltanex.littlewaronline.model;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public interface Layer {

  public abstract void renderLayer(SpriteBatch batch, float delta);

  public abstract int getDepth();

  public abstract boolean isBlocking();
}
