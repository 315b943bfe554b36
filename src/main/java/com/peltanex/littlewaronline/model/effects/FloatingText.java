/*
 * Text that rises by a fixed speed on each draw, drifts sideways by a random whole-number factor,
 * scales with the summed frame time and finishes once it has risen past 20 units. Subclasses only
 * choose the font.
 */
package com.peltanex.littlewaronline.model.effects;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.peltanex.littlewaronline.util.GameUtils;

public abstract class FloatingText
  implements Effect
{
  private BitmapFont font;
  private String text;
  private float elapsed;
  private float speed;
  private float time;
  private float x;
  private float y;
  private float textWidth;
  private float baseScale;
  private boolean finished;
  private int jitter;
  
  /**
   * Called from the constructor before subclass fields are set, so implementations must not depend
   * on their own fields.
   */
  protected abstract BitmapFont createFont();
  
  public FloatingText(String textDamage, float x, float y, float speed)
  {
    this.x = x;
    this.y = y;
    this.speed = speed;
    
    this.text = textDamage;
    this.font = createFont();
    
    this.time = 0.0F;
    
    this.baseScale = this.font.getData().scaleX;
    
    this.jitter = GameUtils.randomOffset(-1, 1);
  }
  
  public final void draw(SpriteBatch batch, float frameTime)
  {
    this.time += frameTime;
    if (this.textWidth == 0.0F) {
      this.textWidth = (this.font.getSpaceXadvance() * this.text.length());
    }
    // Lifetime is counted in draws, not seconds: at speed 0.5 the 41st draw reaches 20.5 and ends
    // the effect without drawing.
    this.elapsed += this.speed;
    if (this.elapsed > 20.0F)
    {
      this.finished = true;
      return;
    }
    float scale = GameUtils.curveValue(this.time, -4.9093866F, 3.1334922F, 0.5F);
    scale *= this.baseScale;
    // Keeps the scale positive when the curve dips to or below zero.
    if (scale <= 0.0F) {
      scale = 0.01F;
    }
    // The font comes from a shared holder, so this scale applies only to this draw and is restored
    // right after.
    this.font.getData().setScale(scale);
    this.font.draw(batch, this.text, this.x + this.jitter * this.elapsed * scale * 4.0F, this.y + this.elapsed);
    this.font.getData().setScale(this.baseScale);
  }
  
  public final boolean isFinished()
  {
    return this.finished;
  }
}
