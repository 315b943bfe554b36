/*
 * Gives read and write access to the current map zone.
 */
package com.peltanex.littlewaronline.model;

public interface MapHolder {
  Zone getMap();

  void setMap(Zone zone);
}
