/*
 * Base for region effects. It copies the draw width, height and owner from EffectParams into
 * protected fields that subclasses may adjust, and makes reset a final no-op.
 */
package com.peltanex.littlewaronline.model.characters.attacks;

import com.peltanex.littlewaronline.model.shape.Bounds;

public abstract class SizedEffect extends TimedAttack implements RegionEffect {
   protected float offsetX;
   protected float offsetY;
   protected Bounds owner;

   public SizedEffect(EffectParams params, float duration) {
      super(duration);
      this.offsetX = params.x;
      this.offsetY = params.y;
      this.owner = params.owner;
   }

   @Override
   public final void reset() {
   }
}
