/*
 * One kill record with name, class type and level, read from a JSON object, or left at defaults by
 * the empty constructor.
 */
package com.peltanex.littlewaronline.model;

import com.badlogic.gdx.utils.JsonValue;

public class Kill {
  public String name;
  public int classType;
  public int level;
  
  public Kill() {}
  
  public Kill(JsonValue json) {
    name = json.getString("name");
    classType = json.getInt("classType");
    level = json.getInt("level");
  }
}
