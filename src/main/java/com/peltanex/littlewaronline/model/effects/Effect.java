/*
 * Something drawn each frame with the elapsed frame time until it reports itself finished.
 */
package com.peltanex.littlewaronline.model.effects;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public abstract interface Effect
{
  public abstract void draw(SpriteBatch batch, float frameTime);
  
  public abstract boolean isFinished();
}
