/*
 * Runnable given to Health as its empty callback; running it makes the state machine restore its
 * default overlay.
 */
package com.peltanex.littlewaronline.model.characters.attacks;

final class StateFinisher implements Runnable {
   private CharacterStateMachine machine;

   StateFinisher(CharacterStateMachine machine) {
      this.machine = machine;
   }

   @Override
   public final void run() {
      this.machine.restoreDefault();
   }
}
