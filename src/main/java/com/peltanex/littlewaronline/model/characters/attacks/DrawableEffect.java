/*
 * An Effect that also draws itself to a SpriteBatch, given the frame time.
 */
package com.peltanex.littlewaronline.model.characters.attacks;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public interface DrawableEffect extends Effect {
   @Override
   void update(float delta);

   void draw(SpriteBatch batch, float frameTime);
}
