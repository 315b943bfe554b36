/*
 * A source that is started, stopped, stepped by update, moved by moveTo and released by dispose.
 */
package com.peltanex.littlewaronline.model.effects;

public abstract interface Emitter
{
  public abstract void update();
  
  public abstract void moveTo(float lifePercent, float x, float y);
  
  public abstract void start();
  
  public abstract void stop();
  
  public abstract void dispose();
}
