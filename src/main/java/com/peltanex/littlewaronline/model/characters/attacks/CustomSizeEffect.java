/*
 * Draws a frame centred on the owner, using the width and height from indexes 0 and 1 of the array
 * passed in. With flipX it starts at the right edge and draws with a negative width to mirror the
 * frame.
 */
package com.peltanex.littlewaronline.model.characters.attacks;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public final class CustomSizeEffect extends SizedEffect {
   public CustomSizeEffect(EffectParams params, float[] sizes) {
      super(params, NONE);
      this.offsetX = sizes[0];
      this.offsetY = sizes[1];
   }

   @Override
   public final void draw(TextureRegion frame, boolean flipX, SpriteBatch batch) {
      batch.draw(frame, flipX ? this.owner.getX() - this.offsetX / 2.0F + this.offsetX : this.owner.getX() - this.offsetX / 2.0F, this.owner.getY() - this.offsetY / 2.0F, flipX ? -this.offsetX : this.offsetX, this.offsetY);
   }
}
