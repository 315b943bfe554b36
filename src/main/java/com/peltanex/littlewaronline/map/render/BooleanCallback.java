/*
 * Adapts the generic object callback to the outline setting: each value is cast to Boolean and
 * switches outlines on the screen's map renderer.
 */
package com.peltanex.littlewaronline.map.render;

import com.peltanex.littlewaronline.util.ObjectCallback;

final class BooleanCallback
  implements ObjectCallback
{
  private GameScreen screen;

  BooleanCallback(GameScreen screen) {
    this.screen = screen;
  }

  @Override
  public final void accept(Object value) {
    Boolean val = (Boolean)value;
    this.screen.gameRenderer.setOutlineEnabled(val.booleanValue());
  }
}
