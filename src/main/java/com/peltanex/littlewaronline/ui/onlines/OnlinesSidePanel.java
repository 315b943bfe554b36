/*
 * Places the online-list toggle button near the right edge of the stage after the base layout has
 * sized the popup.
 */
package com.peltanex.littlewaronline.ui.onlines;

import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.peltanex.littlewaronline.util.UiHelper;

public final class OnlinesSidePanel extends OnlinesPanelBase {
  public OnlinesSidePanel(Skin skin) {
    super(skin);
  }
  @Override
  protected final void layout(float width, float height) {
    super.layout(width, height);
    // Sort out onlines button
    float onBtnWidth = width * 0.1f;
    float onHeight = onBtnWidth * UiHelper.regionAspect("onlinesOff", skin);
    // The button is 10% of the stage width with a 1% right margin, so with width 1000 it is 100
    // wide at x 890. Its top sits 25% of the height below the stage top.
    toggleButton.setBounds(width-onBtnWidth-width*0.01f, height - onHeight - height*0.25f, onBtnWidth, onHeight);
  }
}
