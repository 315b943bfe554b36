/*
 * Handles the click for popups that lead elsewhere. It removes the table, clears the popup's table
 * field and calls `navigate` on the screen's navigator.
 */
package com.peltanex.littlewaronline.ui.popup;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class NavigateClickListener extends ClickListener {
   private MessagePopup popup;

   NavigateClickListener(MessagePopup popup) {
      this.popup = popup;
   }

   public final void clicked(InputEvent event, float x, float y) {
      // The action goes on the table itself, so it is removed when that table is next acted on.
      this.popup.table.addAction(Actions.removeActor());
      this.popup.table = null;
      this.popup.screen.navigator.navigate();
   }
}
