/*
 * Defers adding an Npc's name tag. When run, it appends a new NameTag to the list passed in at
 * construction, built from the cached floating-chat texture region, the Npc's name and the Npc
 * itself.
 */
package com.peltanex.littlewaronline.model.characters;

import com.peltanex.littlewaronline.animation2.AnimationCache;
import com.peltanex.littlewaronline.model.characters.bots.Npc;
import com.peltanex.littlewaronline.model.effects.NameTag;

import java.util.ArrayList;

final class BotAdder implements Runnable {
   private CharacterFactory owner;
   private ArrayList list;
   private Npc npc;

   BotAdder(CharacterFactory owner, ArrayList list, Npc npc) {
      this.owner = owner;
      this.list = list;
      this.npc = npc;
   }

   @Override
   public final void run() {
      this.list.add(new NameTag(AnimationCache.getInstance().floatingChatRegion, this.npc.getNpcName(), this.npc));
   }
}
