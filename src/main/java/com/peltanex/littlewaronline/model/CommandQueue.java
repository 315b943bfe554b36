/*
 * Holds item ids in arrival order and hands them one at a time, oldest first, to the game client's
 * removeItem; runNext does nothing when no id is waiting.
 */
package com.peltanex.littlewaronline.model;

import java.util.ArrayList;

public final class CommandQueue {
  private ArrayList pending;
  private GameClientHandler game;

  public CommandQueue(GameClientHandler client) {
    this.game = client;
    this.pending = new ArrayList();
  }

  public void runNext() {
    if (this.pending.size() > 0) {
      this.game.removeItem(((Integer) this.pending.remove(0)).intValue());
    }
  }

  public void enqueue(int value) {
    this.pending.add(value);
  }
}
