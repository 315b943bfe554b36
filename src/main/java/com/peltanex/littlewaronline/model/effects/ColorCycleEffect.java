/*
 * A pulsing OrbitEffect light that also blends its RGB through a list of colors in order, wrapping
 * from the last back to the first. OrbitEffect.update calls onUpdate after it sets the pulsing
 * alpha, so the blend keeps that alpha.
 */
package com.peltanex.littlewaronline.model.effects;

import box2dLight.RayHandler;

import com.badlogic.gdx.graphics.Color;

public final class ColorCycleEffect
  extends OrbitEffect
{
  private java.util.ArrayList colors;
  private int colorStep;
  private int colorI;
  private int colorJ;
  
  public ColorCycleEffect(RayHandler battleSim, float x, float y, float size, float amplitude, float angularSpeed, float jitter, java.util.ArrayList colors, float pulseSpeed)
  {
    super(battleSim, x, y, 40.0F, 100.0F, 0.05F, 0.0F, (Color)colors.get(0), 0.01F);
    this.colors = colors;
    this.colorStep = 0;
    this.colorI = 0;
    // With one color, colorJ is also 0 and the light stays that color; an empty list fails already
    // at colors.get(0).
    this.colorJ = ((this.colorI + 1) % colors.size());
  }
  
  // Blends from the current color to the next over 100 updates
  protected final void onUpdate()
  {
    float a = this.colorStep / 100.0F;
    
    float r = ((Color)this.colors.get(this.colorI)).r * (1.0F - a) + ((Color)this.colors.get(this.colorJ)).r * a;
    
    float g = ((Color)this.colors.get(this.colorI)).g * (1.0F - a) + ((Color)this.colors.get(this.colorJ)).g * a;
    
    float b = ((Color)this.colors.get(this.colorI)).b * (1.0F - a) + ((Color)this.colors.get(this.colorJ)).b * a;
    
    this.particle.setColor(r, g, b, this.particle.getColor().a);
    
    this.colorStep += 1;
    // Steps 0 through 100 are drawn, so each pair spans 101 updates and the last shows the next
    // color exactly; with three colors the pairs go 0 to 1, 1 to 2, then 2 to 0.
    if (this.colorStep > 100)
    {
      this.colorStep = 0;
      this.colorI = this.colorJ;
      this.colorJ = ((this.colorI + 1) % this.colors.size());
    }
  }
}
