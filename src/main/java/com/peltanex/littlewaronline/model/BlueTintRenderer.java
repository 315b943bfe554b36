/*
 * Draws a map tile tinted blue by setting the sprite batch color to blue around the base tile's
 * draw, then setting it back to white so later sprites in the same batch are untinted.
 */
package com.peltanex.littlewaronline.model;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.peltanex.littlewaronline.util.translation.Tile;

public final class BlueTintRenderer extends Tile {
  public BlueTintRenderer(int x, int y, int type) {
    super(x, y, type);
  }

  @Override
  public final void draw(SpriteBatch spriteBatch, float delta) {
    spriteBatch.setColor(Color.BLUE);
    super.draw(spriteBatch, delta);
    spriteBatch.setColor(Color.WHITE);
  }
}
