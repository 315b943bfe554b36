/*
 * Floating heal text in the shared white outline font, rising at a fixed 0.5 units per draw, so it
 * is drawn for 40 frames.
 */
package com.peltanex.littlewaronline.model.effects;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.peltanex.littlewaronline.animation2.GameFonts;

public final class HealText
  extends FloatingText
{
  public HealText(String text, float x, float y, float aTime, float moveSpeed)
  {
    super(text, x, y, 0.5F);
  }
  
  protected final BitmapFont createFont()
  {
    return GameFonts.getInstance().outlineFontWhite;
  }
}
