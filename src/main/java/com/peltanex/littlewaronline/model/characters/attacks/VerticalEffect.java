/*
 * Draws a bar above the owner: first a full attackRegion background, then a deathRegion fill whose
 * width is the half-width scaled by the Health amountRatio. Both start a quarter-width left of the
 * owner's x.
 */
package com.peltanex.littlewaronline.model.characters.attacks;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.peltanex.littlewaronline.model.characters.Health;

public final class VerticalEffect extends SpriteAttack {
   public VerticalEffect(EffectParams params, Health health) {
      super(params, health, TimedAttack.NONE);
   }

   @Override
   public final void draw(SpriteBatch batch) {
      batch.draw(this.attackRegion, this.model.getX() - this.quarterWidth, this.model.getY() + this.halfHeight - 1.0F, this.halfWidth, this.sixthHeight);
      batch.draw(this.deathRegion, this.model.getX() - this.quarterWidth, this.model.getY() + this.halfHeight - 1.0F, this.halfWidth * this.character.amountRatio, this.sixthHeight);
   }

   @Override
   public final void reset() {
   }
}
