/*
 * Death step for one CharacterBase. It runs as a Runnable and works directly on the owner's fields
 * and components.
 */
package com.peltanex.littlewaronline.model.characters;

final class DeathTask implements Runnable {
   private CharacterBase owner;

   DeathTask(CharacterBase owner) {
      this.owner = owner;
   }

   @Override
   public final void run() {
      // Runs only once: marks the owner dead and starts its dying sequence.
      if (!this.owner.dead) {
         this.owner.dead = true;
         this.owner.components.startDying();
         // The animations are pointed at the owner after startDying, so they pick up its dying
         // state; state then goes back to 0.
         this.owner.components.getAnimations().setCharacter(this.owner);
         this.owner.state = 0;
      }

   }
}
