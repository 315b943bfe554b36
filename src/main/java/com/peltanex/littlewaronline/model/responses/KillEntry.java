/*
 * One kill leaderboard row from JSON; unlike the other rows, camel-case classType is required
 * along with name, kills and level.
 */
package com.peltanex.littlewaronline.model.responses;

public final class KillEntry
{
  public String name;
  public int classType;
  public int level;
  public int kills;
  
  KillEntry(com.badlogic.gdx.utils.JsonValue entityJson)
  {
    this.name = entityJson.getString("name");
    this.classType = entityJson.getInt("classType");
    this.kills = entityJson.getInt("kills");
    this.level = entityJson.getInt("level");
  }
}
