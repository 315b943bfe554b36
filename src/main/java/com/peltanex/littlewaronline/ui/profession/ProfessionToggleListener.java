/*
 * Help-button handler that shows or hides the panel's tier window based on its current visibility,
 * reading the package-private tierPanel field.
 */
package com.peltanex.littlewaronline.ui.profession;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class ProfessionToggleListener extends ClickListener {
  private ProfessionPanel panel;
  ProfessionToggleListener(ProfessionPanel panel) {
    this.panel = panel;
  }
  @Override public final void clicked(InputEvent event, float x, float y) {
    if (panel.tierPanel.isShown()) {
      panel.tierPanel.hide();
    } else {
      panel.tierPanel.show();
    }
  }
}
