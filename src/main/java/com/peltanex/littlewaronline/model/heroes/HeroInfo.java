/*
 * One hero summary read from a JSON object; name, classType and level are all required keys.
 */
package com.peltanex.littlewaronline.model.heroes;

public final class HeroInfo
{
  public String name;
  public int classType;
  public int level;
  
  public HeroInfo(com.badlogic.gdx.utils.JsonValue heroJson)
  {
    this.name = heroJson.getString("name");
    this.classType = heroJson.getInt("classType");
    this.level = heroJson.getInt("level");
  }
}
