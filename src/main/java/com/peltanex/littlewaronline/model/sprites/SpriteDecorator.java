/*
 * Wraps another Renderable and forwards the map, position, size, depth and blocking queries to it
 * unchanged. tick, reset and renderLayer run the wrapped sprite first and then this class's hook,
 * so extra drawing lands on top of the inner sprite. Since the wrapped object is itself a
 * Renderable, decorators can be stacked.
 */
package com.peltanex.littlewaronline.model.sprites;

public abstract class SpriteDecorator
  implements Renderable
{
  private Renderable wrapped;
  
  public SpriteDecorator(Renderable inner)
  {
    // The decorator keeps no position of its own, so moves of the inner sprite show through every
    // query.
    this.wrapped = inner;
  }
  
  public final com.peltanex.littlewaronline.model.Zone getMap()
  {
    return this.wrapped.getMap();
  }
  
  public final void tick(float time)
  {
    this.wrapped.tick(time);
    onTick(time);
  }
  
  protected abstract void onDraw(com.badlogic.gdx.graphics.g2d.SpriteBatch batch, float time);
  
  public final void setMap(com.peltanex.littlewaronline.model.Zone map)
  {
    this.wrapped.setMap(map);
  }
  
  public final void reset()
  {
    this.wrapped.reset();
    onReset();
  }
  
  protected abstract void onTick(float time);
  
  public final void renderLayer(com.badlogic.gdx.graphics.g2d.SpriteBatch spriteBatch, float time)
  {
    this.wrapped.renderLayer(spriteBatch, time);
    onDraw(spriteBatch, time);
  }
  
  protected abstract void onReset();
  
  public final float getY()
  {
    return this.wrapped.getY();
  }
  
  public final float getX()
  {
    return this.wrapped.getX();
  }
  
  public final int getDepth()
  {
    return this.wrapped.getDepth();
  }
  
  public final boolean isBlocking()
  {
    return this.wrapped.isBlocking();
  }
  
  public final float getWidth()
  {
    return this.wrapped.getWidth();
  }
  
  public final float getHeight()
  {
    return this.wrapped.getHeight();
  }
}
