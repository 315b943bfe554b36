/*
 * Shared queue handling. add(CharacterBase) binds the owner and creates a fresh queue, which must
 * happen before update or any point is added. The default update takes at most one queued Effect
 * per call and applies it to the owner. markFinished sets the finished flag and reset clears it.
 */
package com.peltanex.littlewaronline.model.characters.interpolation;

import com.peltanex.littlewaronline.model.Effect;
import com.peltanex.littlewaronline.model.characters.CharacterBase;

import java.util.ArrayList;

public abstract class InterpolatorBase implements Interpolator {
   protected ArrayList queue;
   protected CharacterBase owner;
   protected boolean finished = false;

   @Override
   public final void markFinished() {
      this.finished = true;
   }

   @Override
   public void update(float delta) {
      if (!this.queue.isEmpty()) {
         Effect effect = (Effect)this.queue.remove(0);
         effect.applyTo(this.owner);
      }

   }

   @Override
   public final void add(CharacterBase owner) {
      this.queue = new ArrayList();
      this.owner = owner;
   }

   @Override
   public final void reset() {
      this.finished = false;
   }
}
