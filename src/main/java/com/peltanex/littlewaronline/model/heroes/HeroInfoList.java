/*
 * Wraps each child of a JSON array in a HeroInfo, keeping the array's order; an empty array gives
 * an empty list.
 */
package com.peltanex.littlewaronline.model.heroes;

import java.util.Iterator;

public final class HeroInfoList
{
  public java.util.List infos = new java.util.ArrayList();
  
  public HeroInfoList(com.badlogic.gdx.utils.JsonValue rootJson)
  {
    Iterator iterator = rootJson.iterator();
    while (iterator.hasNext())
    {
      com.badlogic.gdx.utils.JsonValue heroJson = (com.badlogic.gdx.utils.JsonValue)iterator.next();
      this.infos.add(new HeroInfo(heroJson));
    }
  }
}
