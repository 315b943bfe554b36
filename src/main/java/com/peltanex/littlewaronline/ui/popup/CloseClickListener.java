/*
 * Handles the click for popups that only need dismissing. It queues the table's removal on the
 * stage, clears the popup's table field and tells the owning screen the popup has closed.
 */
package com.peltanex.littlewaronline.ui.popup;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.peltanex.littlewaronline.util.GameLog;

final class CloseClickListener extends ClickListener {
   private MessagePopup popup;

   CloseClickListener(MessagePopup popup) {
      this.popup = popup;
   }

   public final void clicked(InputEvent event, float x, float y) {
      // Removal runs as a stage action, so the table leaves on a later `act`. The field is cleared
      // now.
      this.popup.stage.addAction(Actions.removeActor(this.popup.table));
      this.popup.table = null;
      // A null screen is only logged; execution still continues to the callback.
      if (this.popup.screen == null) {
         GameLog.getInstance().log("Screen is NULL");
      }

      this.popup.screen.onPopupClosed();
   }
}
