/*
 * One map cell: it draws its tile as a layer and keeps the characters, projectiles and dropped
 * objects currently in it. Each add or remove puts the item in its own list and in a combined
 * entity list, which getAllEntities sorts in place before returning. The cell's pixel position is
 * fixed at construction and also serves as its drawing depth.
 */
package com.peltanex.littlewaronline.model;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.peltanex.littlewaronline.model.item.Droppable;
import com.peltanex.littlewaronline.model.characters.CharacterBase;
import com.peltanex.littlewaronline.model.sprites.Renderable;
import com.peltanex.littlewaronline.util.GameUtils;
import com.peltanex.littlewaronline.util.translation.Tile;

import java.util.ArrayList;

public final class Zone implements Layer {

  public boolean visible;
  /**
   * Set on the cells the server marks as arena.
   */
  public boolean inArena;
  public int column;
  private final int mapType;
  private Tile renderer;
  public int row;
  private ArrayList characters;
  private ArrayList projectiles;
  private ArrayList objects;
  private ArrayList entities;

  private int[] coords = new int[2];
  private final int pixelX;
  private final int pixelY;

  public Zone(int index, int assetIndex, int row, boolean visible) {
    this.column = assetIndex;
    this.row = row;
    this.visible = visible;
    // Cells are 22 pixels; pixelY counts down from GameWorld.nextSpawnId - 1, so with nextSpawnId
    // 10 and assetIndex 2 it is (10 - 1 - 2) * 22 = 154, and a larger assetIndex gives a smaller
    // y.
    this.pixelX = (row * 22);
    this.pixelY = ((GameWorld.nextSpawnId - 1 - assetIndex) * 22);
    this.mapType = index;
    this.renderer = new Tile(this.pixelX, this.pixelY, this.mapType);
    this.characters = new ArrayList();
    this.projectiles = new ArrayList();
    this.objects = new ArrayList();
    this.entities = new ArrayList();
  }

  public ArrayList getProjectiles() {
    return this.projectiles;
  }

  public void addObject(Droppable item) {
    this.objects.add(item);
    this.entities.add(item);
  }

  public void addCharacter(CharacterBase character) {
    this.characters.add(character);
    this.entities.add(character);
  }

  public void addProjectile(Renderable child) {
    this.projectiles.add(child);
    this.entities.add(child);
  }

  public ArrayList getCharacters() {
    return this.characters;
  }

  @Override
  public void renderLayer(SpriteBatch batch, float delta) {
    this.renderer.draw(batch, delta);
  }

  public void removeObject(Droppable item) {
    this.objects.remove(item);
    this.entities.remove(item);
  }

  public void removeCharacter(CharacterBase character) {
    this.characters.remove(character);
    this.entities.remove(character);
  }

  /**
   * Reuses one array for every call, so a caller that keeps it sees its values change on the next
   * call.
   */
  public int[] getPosition() {
    this.coords[0] = this.column;
    this.coords[1] = this.row;
    return this.coords;
  }

  public ArrayList getObjects() {
    return this.objects;
  }

  @Override
  public int getDepth() {
    return this.pixelY;
  }

  @Override
  public boolean isBlocking() {
    return false;
  }

  public ArrayList getAllEntities() {
    // The sort changes the stored list itself, so its new order also holds for the next read.
    GameUtils.sortByValue(this.entities);
    return this.entities;
  }

  /**
   * Swaps in the blue-tinted tile at the same pixel position and type; the old renderer is
   * dropped.
   */
  public void useTintedRenderer() {
    this.renderer = null;
    this.renderer = new BlueTintRenderer(this.pixelX, this.pixelY, this.mapType);
  }
}
