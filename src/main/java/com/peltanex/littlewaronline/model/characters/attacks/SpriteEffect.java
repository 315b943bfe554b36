/*
 * An Effect that draws itself to a SpriteBatch without being given a frame.
 */
package com.peltanex.littlewaronline.model.characters.attacks;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public interface SpriteEffect extends Effect {
   void draw(SpriteBatch batch);
}
