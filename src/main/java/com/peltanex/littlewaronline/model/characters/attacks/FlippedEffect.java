/*
 * Draws a bar above the owner: first a full hurtRegion background, then a jumpRegion fill whose
 * width is the half-width scaled by hpRatio. Both start a quarter-width left of the owner's x, so
 * at an hpRatio of 0.5 the fill covers half the background.
 */
package com.peltanex.littlewaronline.model.characters.attacks;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.peltanex.littlewaronline.model.characters.Health;

public final class FlippedEffect extends SpriteAttack {
   public FlippedEffect(EffectParams params, Health health) {
      super(params, health, TimedAttack.NONE);
   }

   @Override
   public final void draw(SpriteBatch batch) {
      batch.draw(this.hurtRegion, this.model.getX() - this.quarterWidth, this.model.getY() + this.halfHeight - 1.0F, this.halfWidth, this.sixthHeight);
      batch.draw(this.jumpRegion, this.model.getX() - this.quarterWidth, this.model.getY() + this.halfHeight - 1.0F, this.halfWidth * this.character.hpRatio, this.sixthHeight);
   }

   @Override
   public final void reset() {
   }
}
