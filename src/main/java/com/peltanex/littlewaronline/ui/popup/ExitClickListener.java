/*
 * Exits the whole process with status 0 when clicked, whatever the popup shows.
 */
package com.peltanex.littlewaronline.ui.popup;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class ExitClickListener extends ClickListener {
   private MessagePopup popup;

   ExitClickListener(MessagePopup popup) {
      this.popup = popup;
   }

   public final void clicked(InputEvent event, float x, float y) {
      System.exit(0);
   }
}
