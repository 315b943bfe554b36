/*
 * HashMap whose get returns the constructor's default for absent keys; a key explicitly mapped to
 * null still yields null, because containsKey is true for it.
 */
package com.peltanex.littlewaronline.championselect;

import java.util.HashMap;

public final class DefaultValueMap extends HashMap {

  private Object defaultValue;

  public DefaultValueMap(Object defaultValue) {
    this.defaultValue = defaultValue;
  }

  @Override
  public Object get(Object key) {
    if (containsKey(key)) {
      return super.get(key);
    } else {
      return defaultValue;
    }
  }
}
