/*
 * Callbacks the game client exposes for the running session: connection loss and return, pause and
 * resume, opening and closing of shop, inventory, stats and menu panels, HUD refresh and end
 * screens, and a long run of setters that take stats as bytes, byte pairs or ints. It also extends
 * the controller lifecycle contract. CommandQueue drives removeItem, passing ids one at a time in
 * the order they were queued.
 */
package com.peltanex.littlewaronline.model;

import com.peltanex.littlewaronline.controller.ControllerLifecycle;
import com.peltanex.littlewaronline.model.item.Droppable;

public interface GameClientHandler extends ControllerLifecycle {

  void clearState();

  void onDisconnect();

  void onReconnect();

  void pauseGame();

  void resumeGame();

  void openShop();

  void openInventory();

  void openStats();

  void openMenu();

  void closeMenu();

  void closeShop();

  void closeStats();

  void closeInventory();

  void refreshHud();

  void showDeathScreen();

  void showVictoryScreen();

  void saveProgress();

  void showMessage(String title, String message);

  int getAttackValue();

  void setSlotItem(byte slot, int itemId);

  void showHazard(Droppable item);

  void setVolume(float volume);

  void setTilePosition(int x, int y);

  void setColor(byte red, byte green, byte blue);

  void clearBoard();

  void setTeamColor(byte red, byte green, byte blue);

  void setRank(byte rank);

  void setRgb(byte red, byte green, byte blue);

  void setFlag(byte flag);

  void setMode(byte mode);

  void setPair(byte first, byte second);

  void setStage(byte stage);

  void setRange(byte first, byte second);

  boolean hasItem(int itemId);

  void setLevel(byte level);

  void setBounds(byte first, byte second);

  void setHealth(int health);

  void setSpeed(byte first, byte second);

  void setPower(int power);

  void setArmor(byte first, byte second);

  void setXp(int xp);

  void setCooldown(byte first, byte second);

  /**
   * Called by CommandQueue.runNext with the oldest queued id.
   */
  void removeItem(int itemId);

  void setDamage(byte first, byte second);

  void setKills(int kills);

  void setGold(int gold);

  void setScore(int score);

  void endTurn();

}
