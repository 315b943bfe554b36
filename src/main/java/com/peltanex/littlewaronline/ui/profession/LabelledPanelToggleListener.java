/*
 * Close-button handler for LabelledPanel that uses the table's visibility as the state and calls
 * show or hide, keeping the table and the button in step.
 */
package com.peltanex.littlewaronline.ui.profession;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class LabelledPanelToggleListener extends ClickListener {
  private LabelledPanel panel;
  LabelledPanelToggleListener(LabelledPanel panel) {
    this.panel = panel;
  }
  @Override public final void clicked(InputEvent event, float x, float y) {
    if (panel.table.isVisible()) {
      panel.hide();
    } else {
      panel.show();
    }
  }
}
