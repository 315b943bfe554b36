/*
 * Holds a height that grows from a 54-unit base by a percentage of that base. Once the height
 * passes 54 it tells its Interpolator it is finished. setListener must be called before reset or
 * scroll.
 */
package com.peltanex.littlewaronline.model.characters;

import com.peltanex.littlewaronline.model.characters.interpolation.Interpolator;

public final class ScrollGauge {
   private Interpolator listener;
   private float baseHeight = 54.0F;
   public float height = this.baseHeight;

   ScrollGauge() {
   }

   public final void reset() {
      this.height = this.baseHeight;
      this.listener.reset();
   }

   public final void scroll(float percent) {
      float progress = percent / 100.0F;
      float progressHeight = progress * this.baseHeight;
      this.height = this.baseHeight + progressHeight;
      // Any percent above zero exceeds the base, e.g. 50 gives a height of 81.
      if (this.height > 54.0F) {
         this.listener.markFinished();
      }

   }

   public final void setListener(Interpolator listener) {
      this.listener = listener;
   }
}
