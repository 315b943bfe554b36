/*
 * Open/close handler for ProfessionPanel, attached to its close button and handed out by
 * getClickListener: it hides a visible panel, or calls host.sendSave and then shows the panel and
 * close button.
 */
package com.peltanex.littlewaronline.ui.profession;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.peltanex.littlewaronline.controller.InputHandler;

final class ProfessionOpenListener extends ClickListener {
  private ProfessionPanel panel;
  private InputHandler host;
  ProfessionOpenListener(ProfessionPanel panel, InputHandler host) {
    this.panel = panel;
    this.host = host;
  }

  @Override public final void clicked(InputEvent event, float x, float y) {
    if (panel.panel.isVisible()) {
      panel.hide();
    } else {
      host.sendSave();
      panel.panel.setVisible(true);
      panel.closeButton.setVisible(true);
    }
  }
}
