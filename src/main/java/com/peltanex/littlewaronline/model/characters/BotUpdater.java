/*
 * Defers an update of one Npc. When run, it hands the stored Npc to the stored ObjectCallback, so
 * the update can be queued as a Runnable and carried out later.
 */
package com.peltanex.littlewaronline.model.characters;

import com.peltanex.littlewaronline.model.characters.bots.Npc;
import com.peltanex.littlewaronline.util.ObjectCallback;

final class BotUpdater implements Runnable {
   private CharacterFactory owner;
   private ObjectCallback updater;
   private Npc npc;

   BotUpdater(CharacterFactory owner, ObjectCallback updater, Npc npc) {
      this.owner = owner;
      this.updater = updater;
      this.npc = npc;
   }

   @Override
   public final void run() {
      this.updater.accept(this.npc);
   }
}
