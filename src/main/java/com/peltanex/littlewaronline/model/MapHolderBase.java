/*
 * Stores the zone in a field that subclasses can reach, behind final getter and setter.
 */
package com.peltanex.littlewaronline.model;

public class MapHolderBase implements MapHolder {
  protected Zone map;

  @Override
  public final Zone getMap() {
    return this.map;
  }

  @Override
  public final void setMap(Zone map2) {
    this.map = map2;
  }
}
