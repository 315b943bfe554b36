/*
 * An Effect that draws a supplied animation frame for its owner, optionally mirrored horizontally.
 */
package com.peltanex.littlewaronline.model.characters.attacks;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public interface RegionEffect extends Effect {
   void draw(TextureRegion frame, boolean flipX, SpriteBatch batch);
}
