/*
 * Floating damage number drawn with the shared plain outline font; rise, drift, scaling and
 * lifetime all come from FloatingText.
 */
package com.peltanex.littlewaronline.model.effects;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.peltanex.littlewaronline.animation2.GameFonts;

public final class DamageText
  extends FloatingText
{
  public DamageText(String textDamage, float x, float y, float frameTime, float speed)
  {
    super(textDamage, x, y, speed);
  }
  
  protected final BitmapFont createFont()
  {
    return GameFonts.getInstance().outlineFont;
  }
}
