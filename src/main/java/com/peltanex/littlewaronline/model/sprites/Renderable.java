/*
 * A drawable map layer with position and size, plus tick and reset hooks that implementations and
 * decorators fill in.
 */
package com.peltanex.littlewaronline.model.sprites;

import com.peltanex.littlewaronline.model.MapHolder;
import com.peltanex.littlewaronline.model.Layer;

public abstract interface Renderable
  extends MapHolder, Layer
{
  public abstract void tick(float time);
  
  public abstract void reset();
  
  public abstract float getY();
  
  public abstract float getX();
  
  public abstract float getWidth();
  
  public abstract float getHeight();
}
