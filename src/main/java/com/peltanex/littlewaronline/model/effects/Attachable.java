package com.peltanex.littlewaronline.model.effects;

import box2dLight.RayHandler;

/**
 * Objects that build their runtime parts from a RayHandler when attached.
 */
public abstract interface Attachable
{
  public abstract void attach(RayHandler battleContext);
}
