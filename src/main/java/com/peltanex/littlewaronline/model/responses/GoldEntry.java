/*
 * One gold leaderboard row from JSON; name, gold and level are required and lowercase classtype is
 * optional, defaulting to 0.
 */
package com.peltanex.littlewaronline.model.responses;

public final class GoldEntry
{
  public String name;
  public int level;
  public int gold;
  public int classType;
  
  GoldEntry(com.badlogic.gdx.utils.JsonValue entityJson)
  {
    this.name = entityJson.getString("name");
    this.gold = entityJson.getInt("gold");
    this.level = entityJson.getInt("level");
    if (entityJson.has("classtype")) {
      this.classType = entityJson.getInt("classtype");
    }
  }
}
