/*
 * Adds a light emitter built by PacketCodec from the wrapped sprite's position, size and
 * emitterType once a RayHandler is attached; each tick starts and steps it, and reset stops it.
 */
package com.peltanex.littlewaronline.model.sprites;

import box2dLight.RayHandler;
import com.peltanex.littlewaronline.core.PacketCodec;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.peltanex.littlewaronline.model.effects.Attachable;
import com.peltanex.littlewaronline.model.effects.Emitter;

public final class EmitterSprite
  extends SpriteDecorator
  implements Attachable
{
  private int emitterType;
  private Emitter emitter;
  
  public EmitterSprite(Renderable internal, int emitterType)
  {
    super(internal);
    this.emitterType = emitterType;
  }
  
  public final void attach(RayHandler context)
  {
    // Must run before any tick or reset, which use the emitter without a null check.
    this.emitter = PacketCodec.createEmitter(context, getX(), getY(), getWidth(), getHeight(), this.emitterType);
  }
  
  protected final void onDraw(SpriteBatch batch, float time) {}
  
  protected final void onTick(float time)
  {
    this.emitter.start();
    this.emitter.update();
  }
  
  protected final void onReset()
  {
    this.emitter.stop();
  }
}
