/*
 * Sprite effect that draws nothing and keeps no state; the state machine installs it as its first
 * overlay.
 */
package com.peltanex.littlewaronline.model.characters.attacks;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.peltanex.littlewaronline.model.characters.Health;

public final class NullEffect extends SpriteAttack {
   public NullEffect(EffectParams params, Health character) {
      super(params, character, TimedAttack.NONE);
   }

   @Override
   public final void draw(SpriteBatch batch) {
   }

   @Override
   public final void reset() {
   }

}
