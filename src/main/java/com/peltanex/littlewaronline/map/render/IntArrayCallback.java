/*
 * Single-method callback that receives an array of int values.
 */
package com.peltanex.littlewaronline.map.render;

public abstract interface IntArrayCallback
{
  public abstract void handleIntArray(int[] values);
}
