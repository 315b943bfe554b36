/*
 * One grid position from JSON, with key i read as column and j as row.
 */
package com.peltanex.littlewaronline.model.responses;

public final class GridCell
{
  public final int row;
  public final int column;
  
  public GridCell(com.badlogic.gdx.utils.JsonValue cellJson)
  {
    this.column = cellJson.getInt("i");
    this.row = cellJson.getInt("j");
  }
}
