/*
 * Mutable value holder. The constructor stores the three ints as given, with no range check on the
 * id, level or progress.
 */
package com.peltanex.littlewaronline.model.profession;

/**
 * The local player's profession as the server reports it: profession id (-1 for none), its level
 * and the experience reached in that level.
 */
public class ProfessionInfo {
  public int professionId;
  public int level;
  public int progress;

  public ProfessionInfo(int professionId, int level, int progress) {
    this.professionId = professionId;
    this.level = level;
    this.progress = progress;
  }
}
