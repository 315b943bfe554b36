/*
 * Parses a leaderboard reply with three sections, topKill, topGold and topArena, each holding a
 * top10 array and an optional me entry. Each section fills its list in array order and sets its my
 * field only when me is present, otherwise leaving it null.
 */
package com.peltanex.littlewaronline.model.responses;

import java.util.Iterator;

public final class Leaderboard
{
  public java.util.ArrayList topKills;
  public KillEntry myKill;
  public java.util.ArrayList topGold;
  public GoldEntry myGold;
  public java.util.ArrayList topArena;
  public ArenaEntry myArena;
  
  public Leaderboard(com.badlogic.gdx.utils.JsonValue rootJson)
  {
    this.topKills = new java.util.ArrayList();
    // The section and its top10 array must exist; get returns null for a missing key, and the next
    // call on that null throws.
    com.badlogic.gdx.utils.JsonValue killsJson = rootJson.get("topKill");
    com.badlogic.gdx.utils.JsonValue topKillsJson = killsJson.get("top10");
    if (killsJson.has("me")) {
      this.myKill = new KillEntry(killsJson.get("me"));
    }
    Iterator killsIterator = topKillsJson.iterator();
    while (killsIterator.hasNext())
    {
      com.badlogic.gdx.utils.JsonValue entityJson = (com.badlogic.gdx.utils.JsonValue)killsIterator.next();
      this.topKills.add(new KillEntry(entityJson));
    }
    this.topGold = new java.util.ArrayList();
    com.badlogic.gdx.utils.JsonValue goldJson = rootJson.get("topGold");
    com.badlogic.gdx.utils.JsonValue topGoldJson = goldJson.get("top10");
    if (goldJson.has("me")) {
      this.myGold = new GoldEntry(goldJson.get("me"));
    }
    Iterator goldIterator = topGoldJson.iterator();
    while (goldIterator.hasNext())
    {
      com.badlogic.gdx.utils.JsonValue entityJson = (com.badlogic.gdx.utils.JsonValue)goldIterator.next();
      this.topGold.add(new GoldEntry(entityJson));
    }
    this.topArena = new java.util.ArrayList();
    com.badlogic.gdx.utils.JsonValue arenaJson = rootJson.get("topArena");
    com.badlogic.gdx.utils.JsonValue topArenaJson = arenaJson.get("top10");
    if (arenaJson.has("me")) {
      this.myArena = new ArenaEntry(arenaJson.get("me"));
    }
    Iterator arenaIterator = topArenaJson.iterator();
    while (arenaIterator.hasNext())
    {
      com.badlogic.gdx.utils.JsonValue entityJson = (com.badlogic.gdx.utils.JsonValue)arenaIterator.next();
      this.topArena.add(new ArenaEntry(entityJson));
    }
  }
}
