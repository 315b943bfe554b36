/*
 * Turns a JSON array into GridCells in array order; getCells returns the list field itself, so
 * changes callers make show up here.
 */
package com.peltanex.littlewaronline.model.responses;

import java.util.Iterator;

public final class GridCellList
{
  private java.util.ArrayList cells = new java.util.ArrayList();
  
  public GridCellList(com.badlogic.gdx.utils.JsonValue rootJson)
  {
    Iterator iterator = rootJson.iterator();
    while (iterator.hasNext())
    {
      com.badlogic.gdx.utils.JsonValue cellJson = (com.badlogic.gdx.utils.JsonValue)iterator.next();
      this.cells.add(new GridCell(cellJson));
    }
  }
  
  public final java.util.ArrayList getCells()
  {
    return this.cells;
  }
}
