/*
 * Adds a pooled particle effect, chosen by name, centered on the wrapped sprite and advanced by
 * the time between renders.
 */
package com.peltanex.littlewaronline.model.sprites;

import com.badlogic.gdx.graphics.g2d.ParticleEffectPool;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.peltanex.littlewaronline.animation2.ParticleEffectCache;
import com.peltanex.littlewaronline.model.effects.Spawnable;

public final class EffectSprite
  extends SpriteDecorator
  implements Spawnable
{
  private String effectName;
  private ParticleEffectPool.PooledEffect effect;
  private float lastTime;
  
  public EffectSprite(Renderable internal, String effectName)
  {
    super(internal);
    this.effectName = effectName;
  }
  
  public final void onDraw(SpriteBatch batch, float time)
  {
    // The first render steps by zero; after that each render steps by the time since the previous
    // one, e.g. times 3.0 then 3.016 step 0.016.
    if (this.lastTime == 0.0F) {
      this.lastTime = time;
    }
    this.effect.setPosition(getX() + getWidth() / 2.0F, getY() + getHeight() / 2.0F);
    this.effect.draw(batch, time - this.lastTime);
    this.lastTime = time;
  }
  
  protected final void onReset() {}
  
  protected final void onTick(float time) {}
  
  public final void spawn()
  {
    // Must run before the first render; until then effect is null.
    this.effect = ParticleEffectCache.obtainEnvironmentEffect(this.effectName);
  }
}
