/*
 * Drawable placeholder that draws nothing and has nothing to reset; its timing comes from
 * TimedAttack with NONE.
 */
package com.peltanex.littlewaronline.model.characters.attacks;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public final class EmptyEffect extends TimedAttack implements DrawableEffect {
   public EmptyEffect() {
      super(NONE);
   }

   @Override
   public final void draw(SpriteBatch batch, float frameTime) {
   }

   @Override
   public final void reset() {
   }
}
