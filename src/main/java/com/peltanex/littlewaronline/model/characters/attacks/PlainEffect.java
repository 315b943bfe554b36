/*
 * Draws the frame centred on the owner at the configured size with no tint. With flipX it starts
 * at the right edge and uses a negative width to mirror the frame.
 */
package com.peltanex.littlewaronline.model.characters.attacks;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public final class PlainEffect extends SizedEffect {
   public PlainEffect(EffectParams params) {
      super(params, NONE);
   }

   @Override
   public final void draw(TextureRegion frame, boolean flipX, SpriteBatch batch) {
      batch.draw(frame, flipX ? this.owner.getX() - this.offsetX / 2.0F + this.offsetX : this.owner.getX() - this.offsetX / 2.0F, this.owner.getY() - this.offsetY / 2.0F, flipX ? -this.offsetX : this.offsetX, this.offsetY);
   }
}
