/*
 * Draws the frame centred on the owner at the configured size, tinted green, then sets the batch
 * colour back to white so later draws are not tinted. Flipping starts at the right edge with a
 * negative width.
 */
package com.peltanex.littlewaronline.model.characters.attacks;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public final class HealEffect extends SizedEffect {
   public HealEffect(EffectParams params) {
      super(params, NONE);
   }

   @Override
   public final void draw(TextureRegion frame, boolean flipX, SpriteBatch batch) {
      batch.setColor(Color.GREEN);
      batch.draw(frame, flipX ? this.owner.getX() - this.offsetX / 2.0F + this.offsetX : this.owner.getX() - this.offsetX / 2.0F, this.owner.getY() - this.offsetY / 2.0F, flipX ? -this.offsetX : this.offsetX, this.offsetY);
      batch.setColor(Color.WHITE);
   }
}
