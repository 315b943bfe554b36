package com.peltanex.littlewaronline.model.characters;

final class ReactivateTask implements Runnable {
   private CharacterBase owner;

   ReactivateTask(CharacterBase owner) {
      this.owner = owner;
   }

   @Override
   public final void run() {
      // Runs only once: marks the owner active and starts its dying sequence.
      if (!this.owner.active) {
         this.owner.active = true;
         this.owner.components.startDying();
         this.owner.components.getAnimations().setCharacter(this.owner);
         this.owner.state = 0;
      }

   }
}
