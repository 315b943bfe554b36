/*
 * Lifecycle shared by effects: advance by a time step, report completion, reset.
 */
package com.peltanex.littlewaronline.model.characters.attacks;

public interface Effect {
   void update(float delta);

   boolean isFinished();

   void reset();
}
