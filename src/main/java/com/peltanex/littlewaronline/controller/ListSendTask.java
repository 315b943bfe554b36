/*
 * Callback whose execute passes the list given at construction to the owner's model through
 * executeMoves.
 */
package com.peltanex.littlewaronline.controller;

import com.peltanex.littlewaronline.util.Callback;

import java.util.List;

final class ListSendTask implements Callback {

   private List items;
   private BaseController owner;


   ListSendTask( BaseController owner, List list ) {
      this.owner = owner;
      this.items = list;
   }


   @Override
   public final void execute() {
      owner.model.executeMoves( this.items );
   }

}
