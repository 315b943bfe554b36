/*
 * One arena leaderboard row from JSON; name, rating and level are required, while lowercase
 * classtype is optional and stays 0 when absent.
 */
package com.peltanex.littlewaronline.model.responses;

public final class ArenaEntry
{
  public String name;
  public int level;
  public int rating;
  public int classType;
  
  ArenaEntry(com.badlogic.gdx.utils.JsonValue entityJson)
  {
    this.name = entityJson.getString("name");
    this.rating = entityJson.getInt("rating");
    this.level = entityJson.getInt("level");
    if (entityJson.has("classtype")) {
      this.classType = entityJson.getInt("classtype");
    }
  }
}
