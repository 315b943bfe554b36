/*
 * Click handler shared by the online list's close and toggle buttons: it hides an open panel, or
 * calls host.sendQuit and then shows a closed one, reading the panel's package-private fields.
 */
package com.peltanex.littlewaronline.ui.onlines;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class OnlinesToggleListener extends ClickListener {
  private OnlinesPanelBase panel;
  OnlinesToggleListener(OnlinesPanelBase panel) {
    this.panel = panel;
  }

  @Override public final void clicked(InputEvent event, float x, float y) {
    if (panel.panel.isVisible()) {
      panel.hide();
    } else {
      panel.host.sendQuit();
      panel.panel.setVisible(true);
    }
  }
}
