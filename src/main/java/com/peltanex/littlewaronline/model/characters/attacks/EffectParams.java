/*
 * Carries the owner bounds plus the base draw width (x) and height (y), which SizedEffect
 * subclasses copy into their offsets.
 */
package com.peltanex.littlewaronline.model.characters.attacks;

import com.peltanex.littlewaronline.model.shape.Bounds;

public final class EffectParams {
   public float x;
   public float y;
   public Bounds owner;

   public EffectParams(Bounds owner, float x, float y) {
      this.x = x;
      this.y = y;
      this.owner = owner;
   }
}
