/*
 * Draws like PlainEffect, but the constructor enlarges both configured dimensions by a quarter,
 * e.g. 40 by 60 becomes 50 by 75, and the frame stays centred on the owner.
 */
package com.peltanex.littlewaronline.model.characters.attacks;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public final class ScaledEffect extends SizedEffect {
   public ScaledEffect(EffectParams params) {
      super(params, NONE);
      this.offsetX *= 1.25F;
      this.offsetY *= 1.25F;
   }

   @Override
   public final void draw(TextureRegion frame, boolean flipX, SpriteBatch batch) {
      batch.draw(frame, flipX ? this.owner.getX() - this.offsetX / 2.0F + this.offsetX : this.owner.getX() - this.offsetX / 2.0F, this.owner.getY() - this.offsetY / 2.0F, flipX ? -this.offsetX : this.offsetX, this.offsetY);
   }
}
