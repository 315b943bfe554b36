/*
 * Something whose runtime effect is created by a separate spawn call.
 */
package com.peltanex.littlewaronline.model.effects;

public abstract interface Spawnable
{
  public abstract void spawn();
}
