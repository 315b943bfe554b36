/*
 * Registers named texture regions, pixel sizes and region arrays into a shared scene2d Skin, so
 * that UI code can later fetch each graphic by a string key. The constructor stores the skin, and
 * the single loadAtlases call reads graphics from fifteen already loaded atlases and adds each one
 * under a fixed or computed name. The skin is changed in place and nothing is returned, so every
 * atlas must be loaded before the call, and a key can only be looked up after the call has passed
 * it. Entries are added in one straight sequence, so a lookup that throws stops every later entry
 * from being registered.
 */
package com.peltanex.littlewaronline.skin;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.utils.Array;
import com.peltanex.littlewaronline.chat.ListType;
import com.peltanex.littlewaronline.util.GameLog;
import com.peltanex.littlewaronline.util.UiHelper;

/**
 * Manages aspects of a skin that apply to general game play.
 * Requires that all atlases used for the skin be available, and will add resources to the referenced skin.
 */
public final class BaseSkinInitializer implements AtlasLoader {
  /**
   * The skin that receives every entry. It is assigned only in the constructor and is the caller's
   * own object, so each add is visible through the caller's reference as soon as it returns.
   */
  private Skin skin;
  
  /**
   * Stores the given skin as is, with no null check. A null skin only shows up as a
   * NullPointerException on the first add inside loadAtlases.
   */
  public BaseSkinInitializer(Skin skin) {
    this.skin = skin;
  }

  /**
   * Adds each entry with Skin.add(name, resource, type), and the Skin keeps a separate name space
   * for each type. A lookup must therefore pass the same class given here: TextureRegion for
   * single images, Integer for sizes, Array for frame sequences. findRegion returns null when no
   * region has the name, and Skin.add rejects a null resource with IllegalArgumentException.
   * findRegions(...).get(i) throws IndexOutOfBoundsException when fewer than i+1 regions share the
   * name. Either failure aborts the rest of the method.
   */
  @Override
  public final void loadAtlases(TextureAtlas main, TextureAtlas inventory, TextureAtlas menu, TextureAtlas buttons, TextureAtlas levels, TextureAtlas stats, TextureAtlas claim, TextureAtlas pvp, TextureAtlas rank, TextureAtlas skills, TextureAtlas maps, TextureAtlas items, TextureAtlas itemPoints, TextureAtlas Coins, final TextureAtlas craftAtlas) {
    
    // Paired with the completion message at the end. If only this start message appears in the
    // log, one of the lookups below threw partway through.
    GameLog.getInstance().log("Starting initializeSkin");

    
    
    // findRegions("barlife") returns every region named barlife, ordered by index, so indices 0 to
    // 11 require at least twelve such regions. Each frame is stored with its width and height,
    // autoboxed to Integer, under W and H suffixes. For example, a 40 by 8 frame at index 0 gives
    // barlife_01, barlife_01W = 40 and barlife_01H = 8. Each call rescans the atlas and builds a
    // new Array.
    skin.add("barlife_01", main.findRegions("barlife").get(0), TextureRegion.class);
    skin.add("barlife_01W", main.findRegions("barlife").get(0).getRegionWidth(), Integer.class);
    skin.add("barlife_01H", main.findRegions("barlife").get(0).getRegionHeight(), Integer.class);
    skin.add("barlife_02", main.findRegions("barlife").get(1), TextureRegion.class);
    skin.add("barlife_02W", main.findRegions("barlife").get(1).getRegionWidth(), Integer.class);
    skin.add("barlife_02H", main.findRegions("barlife").get(1).getRegionHeight(), Integer.class);
    skin.add("barlife_03", main.findRegions("barlife").get(2), TextureRegion.class);
    skin.add("barlife_03W", main.findRegions("barlife").get(2).getRegionWidth(), Integer.class);
    skin.add("barlife_03H", main.findRegions("barlife").get(2).getRegionHeight(), Integer.class);
    skin.add("barlife_04", main.findRegions("barlife").get(3), TextureRegion.class);
    skin.add("barlife_04W", main.findRegions("barlife").get(3).getRegionWidth(), Integer.class);
    skin.add("barlife_04H", main.findRegions("barlife").get(3).getRegionHeight(), Integer.class);
    skin.add("barlife_05", main.findRegions("barlife").get(4), TextureRegion.class);
    skin.add("barlife_05W", main.findRegions("barlife").get(4).getRegionWidth(), Integer.class);
    skin.add("barlife_05H", main.findRegions("barlife").get(4).getRegionHeight(), Integer.class);
    skin.add("barlife_06", main.findRegions("barlife").get(5), TextureRegion.class);
    skin.add("barlife_06W", main.findRegions("barlife").get(5).getRegionWidth(), Integer.class);
    skin.add("barlife_06H", main.findRegions("barlife").get(5).getRegionHeight(), Integer.class);
    skin.add("barlife_07", main.findRegions("barlife").get(6), TextureRegion.class);
    skin.add("barlife_07W", main.findRegions("barlife").get(6).getRegionWidth(), Integer.class);
    skin.add("barlife_07H", main.findRegions("barlife").get(6).getRegionHeight(), Integer.class);
    skin.add("barlife_08", main.findRegions("barlife").get(7), TextureRegion.class);
    skin.add("barlife_08W", main.findRegions("barlife").get(7).getRegionWidth(), Integer.class);
    skin.add("barlife_08H", main.findRegions("barlife").get(7).getRegionHeight(), Integer.class);
    skin.add("barlife_09", main.findRegions("barlife").get(8), TextureRegion.class);
    skin.add("barlife_09W", main.findRegions("barlife").get(8).getRegionWidth(), Integer.class);
    skin.add("barlife_09H", main.findRegions("barlife").get(8).getRegionHeight(), Integer.class);
    skin.add("barlife_10", main.findRegions("barlife").get(9), TextureRegion.class);
    skin.add("barlife_10W", main.findRegions("barlife").get(9).getRegionWidth(), Integer.class);
    skin.add("barlife_10H", main.findRegions("barlife").get(9).getRegionHeight(), Integer.class);
    skin.add("barlife_11", main.findRegions("barlife").get(10), TextureRegion.class);
    skin.add("barlife_11W", main.findRegions("barlife").get(10).getRegionWidth(), Integer.class);
    skin.add("barlife_11H", main.findRegions("barlife").get(10).getRegionHeight(), Integer.class);
    // The frame at index 11 is stored as barlife_13, and unlike the earlier frames it gets no W or
    // H entries.
    skin.add("barlife_13", main.findRegions("barlife").get(11), TextureRegion.class);

    // These use findRegion, which returns the first region with the exact name, and null if there
    // is none.
    skin.add("kill_pitlord", main.findRegion("kill_pitlord"), TextureRegion.class);
    skin.add("kill_yeti", main.findRegion("kill_yeti"), TextureRegion.class);
    skin.add("kill_venesa", main.findRegion("kill_venesa"), TextureRegion.class);

    // A single width and height, read from button_skill01, is registered for the skill buttons as
    // a whole. No per-button size keys are added. These reads touch only the atlas, so measuring
    // before the region itself is added makes no difference.
    skin.add("buttonskillW", skills.findRegion("button_skill01").getRegionWidth(), Integer.class);
    skin.add("buttonskillH", skills.findRegion("button_skill01").getRegionHeight(), Integer.class);
    // Each skill button is registered with an "off" variant under the atlas name plus "off". Both
    // names must exist in the skills atlas.
    skin.add("button_skill01", skills.findRegion("button_skill01"), TextureRegion.class);
    skin.add("button_skill01off", skills.findRegion("button_skill01off"), TextureRegion.class);
    skin.add("button_skill02", skills.findRegion("button_skill02"), TextureRegion.class);
    skin.add("button_skill02off", skills.findRegion("button_skill02off"), TextureRegion.class);
    skin.add("button_skill03", skills.findRegion("button_skill03"), TextureRegion.class);
    skin.add("button_skill03off", skills.findRegion("button_skill03off"), TextureRegion.class);
    skin.add("button_skill04", skills.findRegion("button_skill04"), TextureRegion.class);
    skin.add("button_skill04off", skills.findRegion("button_skill04off"), TextureRegion.class);
    // The lock buttons follow the same on and off pairing as the skill buttons, with keys equal to
    // the atlas names.
    skin.add("button_lock5", skills.findRegion("button_lock5"), TextureRegion.class);
    skin.add("button_lock5off", skills.findRegion("button_lock5off"), TextureRegion.class);
    skin.add("button_lock20", skills.findRegion("button_lock20"), TextureRegion.class);
    skin.add("button_lock20off", skills.findRegion("button_lock20off"), TextureRegion.class);
    skin.add("button_lock40", skills.findRegion("button_lock40"), TextureRegion.class);
    skin.add("button_lock40off", skills.findRegion("button_lock40off"), TextureRegion.class);
    
    // Stores the whole frame sequence under Array.class, so consumers must request Array.class to
    // get it. findRegions returns an empty Array rather than null when nothing matches. An atlas
    // without button_autoattack therefore still registers an empty array here and does not throw.
    skin.add("button_autoattack", skills.findRegions("button_autoattack"), Array.class);
    

    // Also stored as an Array, but the size keys read frame 0. So, unlike the autoattack entry, an
    // empty result throws IndexOutOfBoundsException here.
    skin.add("button_coldown", main.findRegions("button_coldown"), Array.class);
    skin.add("button_coldownW", main.findRegions("button_coldown").get(0).getRegionWidth(), Integer.class);
    skin.add("button_coldownH", main.findRegions("button_coldown").get(0).getRegionHeight(), Integer.class);

    // Read from the skills atlas rather than the main one, and stored with its width and height.
    skin.add("portrait", skills.findRegion("portrait"), TextureRegion.class);
    skin.add("portraitW", skills.findRegion("portrait").getRegionWidth(), Integer.class);
    skin.add("portraitH", skills.findRegion("portrait").getRegionHeight(), Integer.class);

    // Each stats graphic takes the first region of its name. The keys name the button state:
    // "presed" maps to Down, "off" to Up, "on" to Over and "disable" to Disable.
    skin.add("StatsWoodPanel", stats.findRegions("stats01").get(0), TextureRegion.class);
    skin.add("StatsButtonDown", stats.findRegions("statspointspresed").get(0), TextureRegion.class);
    skin.add("StatsButtonUp", stats.findRegions("statspointsoff").get(0), TextureRegion.class);
    skin.add("StatsButtonOver", stats.findRegions("statspointson").get(0), TextureRegion.class);
    skin.add("StatsButtonDisable", stats.findRegions("statspointsdisable").get(0), TextureRegion.class);

    // The cancel button has three states with the same off, on and pressed mapping to Up, Over and
    // Down. No disabled state is registered.
    skin.add("CancelButtonDown", main.findRegions("cancelpresed").get(0), TextureRegion.class);
    skin.add("CancelButtonUp", main.findRegions("canceloff").get(0), TextureRegion.class);
    skin.add("CancelButtonOver", main.findRegions("cancelon").get(0), TextureRegion.class);

    // The mute button states keep their atlas names as keys.
    skin.add("muteon", main.findRegions("muteon").get(0), TextureRegion.class);
    skin.add("mutepresed", main.findRegions("mutepresed").get(0), TextureRegion.class);
    skin.add("muteoff", main.findRegions("muteoff").get(0), TextureRegion.class);

    // Fetched once only to size the loop. The loop body fetches the chat regions again by index.
    Array<AtlasRegion> chats = main.findRegions("chat");

    // The counter runs from 1 to size, so keys start at chat_01 while the region index is i - 1.
    // With three regions it adds chat_01, chat_01W, chat_01H up to chat_03H. With none, the loop
    // body never runs and no chat keys exist. From the tenth region on, the plain concatenation
    // gives keys such as chat_010.
    for (int i = 1; i <= chats.size; i++) {
      // Each key is "chat_0" plus the counter, and the matching W and H keys append a suffix to
      // that same string. Consumers must build the name the same way.
      skin.add("chat_0" + i, main.findRegions("chat").get(i - 1), TextureRegion.class);
      skin.add("chat_0" + i + "W", main.findRegions("chat").get(i - 1).getRegionWidth(), Integer.class);
      skin.add("chat_0" + i + "H", main.findRegions("chat").get(i - 1).getRegionHeight(), Integer.class);
    }
    
    // Stored with its width and height.
    skin.add("floatingchat", main.findRegion("floatingchat"), TextureRegion.class);
    skin.add("floatingchatW", main.findRegion("floatingchat").getRegionWidth(), Integer.class);
    skin.add("floatingchatH", main.findRegion("floatingchat").getRegionHeight(), Integer.class);

    // The text cursor and the selection image are single regions whose keys equal their atlas
    // names.
    skin.add("cursortextfield", main.findRegion("cursortextfield"), TextureRegion.class);

    skin.add("selection", main.findRegion("selection"), TextureRegion.class);

    // Indices 0 to 2 of the regions named "pvp" become the panel and its button up and over
    // states, and index 3 is used for the clock below. The atlas therefore needs at least four
    // "pvp" regions. The checked state comes from a separately named region.
    skin.add("pvp_panel", pvp.findRegions("pvp").get(0), TextureRegion.class);
    skin.add("pvp_panel_button_up", pvp.findRegions("pvp").get(1), TextureRegion.class);
    skin.add("pvp_panel_button_over", pvp.findRegions("pvp").get(2), TextureRegion.class);
    skin.add("pvp_panel_button_checked", pvp.findRegion("pvp_03_presed"), TextureRegion.class);

    // The PvP icon and its buttons. The join button has three states taken from the first region
    // of each name. The other button has only up and over states.
    skin.add("pvp_icon", pvp.findRegion("pvp_icon"), TextureRegion.class);
    skin.add("pvp_join_up", pvp.findRegions("pvpjoinoff").get(0), TextureRegion.class);
    skin.add("pvp_join_down", pvp.findRegions("pvpjoinpresed").get(0), TextureRegion.class);
    skin.add("pvp_join_over", pvp.findRegions("pvpjoinon").get(0), TextureRegion.class);
    skin.add("pvp_button_up", pvp.findRegion("pvp_014_off"), TextureRegion.class);
    skin.add("pvp_button_over", pvp.findRegion("pvp_014_on"), TextureRegion.class);

    // The fourth "pvp" region, index 3.
    skin.add("pvp_clock", pvp.findRegions("pvp").get(3), TextureRegion.class);

    // The rank window background and the up and over states of its category and list buttons.
    skin.add("RankBack", rank.findRegions("rank").get(0), TextureRegion.class);
    skin.add("RankButtonCategOver", rank.findRegions("rank_02on").get(0), TextureRegion.class);
    skin.add("RankButtonCategUp", rank.findRegions("rank_02off").get(0), TextureRegion.class);
    skin.add("RankButtonListOver", rank.findRegions("rank_03on").get(0), TextureRegion.class);
    skin.add("RankButtonListUp", rank.findRegions("rank_03off").get(0), TextureRegion.class);
    // Each RankChar key has two digits. The first is fixed per region family: warrior 0, necro 1,
    // lanzer 2, knight 3, pala 4, archer 5. The second copies the 01, 02 or 03 suffix of the
    // region name. For example, warrior02 gives RankChar02 and archer03 gives RankChar53.
    skin.add("RankChar01", rank.findRegions("warrior01").get(0), TextureRegion.class);
    skin.add("RankChar11", rank.findRegions("necro01").get(0), TextureRegion.class);
    skin.add("RankChar21", rank.findRegions("lanzer01").get(0), TextureRegion.class);
    skin.add("RankChar51", rank.findRegions("archer01").get(0), TextureRegion.class);

    skin.add("RankChar31", rank.findRegions("knight01").get(0), TextureRegion.class);
    skin.add("RankChar41", rank.findRegions("pala01").get(0), TextureRegion.class);

    skin.add("RankChar02", rank.findRegions("warrior02").get(0), TextureRegion.class);
    skin.add("RankChar12", rank.findRegions("necro02").get(0), TextureRegion.class);
    skin.add("RankChar22", rank.findRegions("lanzer02").get(0), TextureRegion.class);
    skin.add("RankChar52", rank.findRegions("archer02").get(0), TextureRegion.class);

    skin.add("RankChar32", rank.findRegions("knight02").get(0), TextureRegion.class);
    skin.add("RankChar42", rank.findRegions("pala02").get(0), TextureRegion.class);

    skin.add("RankChar03", rank.findRegions("warrior03").get(0), TextureRegion.class);
    skin.add("RankChar13", rank.findRegions("necro03").get(0), TextureRegion.class);
    skin.add("RankChar23", rank.findRegions("lanzer03").get(0), TextureRegion.class);
    skin.add("RankChar53", rank.findRegions("archer03").get(0), TextureRegion.class);

    skin.add("RankChar33", rank.findRegions("knight03").get(0), TextureRegion.class);
    skin.add("RankChar43", rank.findRegions("pala03").get(0), TextureRegion.class);

    // Each key joins "RankButton", the string form of the ListType value and "Over" or "Up".
    // Lookups must concatenate the same ListType value to find these entries.
    skin.add("RankButton" + ListType.killsList + "Over", rank.findRegions("pkoff").get(0), TextureRegion.class);
    skin.add("RankButton" + ListType.killsList + "Up", rank.findRegions("pkon").get(0), TextureRegion.class);
    skin.add("RankButton" + ListType.arenaList + "Over", rank.findRegions("arenaoff").get(0), TextureRegion.class);
    skin.add("RankButton" + ListType.arenaList + "Up", rank.findRegions("arenaon").get(0), TextureRegion.class);
    skin.add("RankButton" + ListType.goldList + "Over", rank.findRegions("goldoff").get(0), TextureRegion.class);
    skin.add("RankButton" + ListType.goldList + "Up", rank.findRegions("goldon").get(0), TextureRegion.class);

    // Uses findRegion instead of findRegions(...).get(0). A missing region therefore fails with
    // IllegalArgumentException from Skin.add rather than IndexOutOfBoundsException.
    skin.add("RankButton" + ListType.gladiators + "Over", rank.findRegion("gladiatoroff"), TextureRegion.class);
    skin.add("RankButton" + ListType.gladiators + "Up", rank.findRegion("gladiatoron"), TextureRegion.class);

    // Only the off state of the OK button gets width and height keys. The on and pressed states
    // are registered as regions only.
    skin.add("ok_off", buttons.findRegions("ok_off").get(0), TextureRegion.class);
    skin.add("ok_offW", buttons.findRegions("ok_off").get(0).getRegionWidth(), Integer.class);
    skin.add("ok_offH", buttons.findRegions("ok_off").get(0).getRegionHeight(), Integer.class);
    skin.add("ok_on", buttons.findRegions("ok_on").get(0), TextureRegion.class);
    skin.add("ok_presed", buttons.findRegions("ok_presed").get(0), TextureRegion.class);

    // The game popup background, stored with its width and height.
    skin.add("popup_game", buttons.findRegions("popup_game").get(0), TextureRegion.class);
    skin.add("popup_gameW", buttons.findRegions("popup_game").get(0).getRegionWidth(), Integer.class);
    skin.add("popup_gameH", buttons.findRegions("popup_game").get(0).getRegionHeight(), Integer.class);

    // Read from the levels atlas together with its width and height.
    skin.add("lvl20", levels.findRegions("lvl20").get(0), TextureRegion.class);
    skin.add("lvl20W", levels.findRegions("lvl20").get(0).getRegionWidth(), Integer.class);
    skin.add("lvl20H", levels.findRegions("lvl20").get(0).getRegionHeight(), Integer.class);

    // The keys rename the atlas regions. Each rightbox_0N group of off, on and presed becomes a
    // named tab in the order opt, inv, stats, pvp, rank, prof. For example, rightbox_03on becomes
    // rightbox_stats_on.
    skin.add("down_surface", main.findRegion("superficieinferior"), TextureRegion.class);
    skin.add("rightbox_back", main.findRegion("rightbox"), TextureRegion.class);
    skin.add("rightbox_opt_off", main.findRegion("rightbox_01off"), TextureRegion.class);
    skin.add("rightbox_opt_on", main.findRegion("rightbox_01on"), TextureRegion.class);
    skin.add("rightbox_opt_presed", main.findRegion("rightbox_01presed"), TextureRegion.class);

    // The second rightbox group, index 02, becomes the inv tab.
    skin.add("rightbox_inv_off", main.findRegion("rightbox_02off"), TextureRegion.class);
    skin.add("rightbox_inv_on", main.findRegion("rightbox_02on"), TextureRegion.class);
    skin.add("rightbox_inv_presed", main.findRegion("rightbox_02presed"), TextureRegion.class);

    // The third group, index 03, becomes the stats tab.
    skin.add("rightbox_stats_off", main.findRegion("rightbox_03off"), TextureRegion.class);
    skin.add("rightbox_stats_on", main.findRegion("rightbox_03on"), TextureRegion.class);
    skin.add("rightbox_stats_presed", main.findRegion("rightbox_03presed"), TextureRegion.class);

    // The fourth group, index 04, becomes the pvp tab.
    skin.add("rightbox_pvp_off", main.findRegion("rightbox_04off"), TextureRegion.class);
    skin.add("rightbox_pvp_on", main.findRegion("rightbox_04on"), TextureRegion.class);
    skin.add("rightbox_pvp_presed", main.findRegion("rightbox_04presed"), TextureRegion.class);

    // The fifth group, index 05, becomes the rank tab.
    skin.add("rightbox_rank_off", main.findRegion("rightbox_05off"), TextureRegion.class);
    skin.add("rightbox_rank_on", main.findRegion("rightbox_05on"), TextureRegion.class);
    skin.add("rightbox_rank_presed", main.findRegion("rightbox_05presed"), TextureRegion.class);

    // The sixth group, index 06, becomes the prof tab.
    skin.add("rightbox_prof_off", main.findRegion("rightbox_06off"), TextureRegion.class);
    skin.add("rightbox_prof_on", main.findRegion("rightbox_06on"), TextureRegion.class);
    skin.add("rightbox_prof_presed", main.findRegion("rightbox_06presed"), TextureRegion.class);

    // ClaimCoin1 to ClaimCoin7 take the first region of coin01 to coin07, so the key number equals
    // the region suffix.
    skin.add("ClaimCoin1", claim.findRegions("coin01").get(0), TextureRegion.class);
    skin.add("ClaimCoin2", claim.findRegions("coin02").get(0), TextureRegion.class);
    skin.add("ClaimCoin3", claim.findRegions("coin03").get(0), TextureRegion.class);
    skin.add("ClaimCoin4", claim.findRegions("coin04").get(0), TextureRegion.class);
    skin.add("ClaimCoin5", claim.findRegions("coin05").get(0), TextureRegion.class);
    skin.add("ClaimCoin6", claim.findRegions("coin06").get(0), TextureRegion.class);
    skin.add("ClaimCoin7", claim.findRegions("coin07").get(0), TextureRegion.class);

    // The container, box and lit box come from the claim atlas, each as the first region of its
    // name.
    skin.add("ClaimContainer", claim.findRegions("contenedor").get(0), TextureRegion.class);

    skin.add("ClaimBox", claim.findRegions("box").get(0), TextureRegion.class);
    skin.add("ClaimBoxLight", claim.findRegions("boxlight").get(0), TextureRegion.class);

    // The claim button uses the off, on and pressed regions as its Up, Over and Down states.
    skin.add("ClaimButtonUp", claim.findRegions("claimbottonoff").get(0), TextureRegion.class);
    skin.add("ClaimButtonOver", claim.findRegions("claimbottonon").get(0), TextureRegion.class);
    skin.add("ClaimButtonDown", claim.findRegions("claimbottonpressed").get(0), TextureRegion.class);

    // Inventory slot backgrounds. The keys are camel-cased and do not always match the atlas name;
    // for example, inventoryhands becomes inventoryGloves and inventoryleftsmall becomes
    // inventoryRingLeft.
    skin.add("inventory", inventory.findRegion("inventory"), TextureRegion.class);
    skin.add("inventoryOff", inventory.findRegion("inventoryoff"), TextureRegion.class);
    skin.add("inventoryOn", inventory.findRegion("inventoryon"), TextureRegion.class);
    skin.add("inventoryTrade", inventory.findRegion("inventorytrade"), TextureRegion.class);
    skin.add("inventoryAmulet", inventory.findRegion("inventoryamuletsmall"), TextureRegion.class);
    skin.add("inventoryArmor", inventory.findRegion("inventoryarmor"), TextureRegion.class);
    skin.add("inventoryBelt", inventory.findRegion("inventorybeltsmall"), TextureRegion.class);
    skin.add("inventoryBoots", inventory.findRegion("inventoryboots"), TextureRegion.class);
    skin.add("inventoryGloves", inventory.findRegion("inventoryhands"), TextureRegion.class);
    skin.add("inventoryHat", inventory.findRegion("inventoryhat"), TextureRegion.class);
    skin.add("inventoryRingLeft", inventory.findRegion("inventoryleftsmall"), TextureRegion.class);
    skin.add("inventoryRingRight", inventory.findRegion("inventoryringrightsmall"), TextureRegion.class);
    skin.add("inventorypet", inventory.findRegion("inventorypet"), TextureRegion.class);
    skin.add("inventorypet2", inventory.findRegion("inventorypet2"), TextureRegion.class);

    // The bank controls are keyed by role rather than by atlas name. For example, bank_leftoff
    // becomes decrease_off and bank_rightoff becomes increase_off.
    skin.add("tabLockBackground", inventory.findRegion("bank_dark"), TextureRegion.class);    
    skin.add("decrease_off", inventory.findRegion("bank_leftoff"), TextureRegion.class);
    skin.add("decrease_on", inventory.findRegion("bank_lefton"), TextureRegion.class);
    skin.add("increase_off", inventory.findRegion("bank_rightoff"), TextureRegion.class);
    skin.add("increase_on", inventory.findRegion("bank_righton"), TextureRegion.class);
    skin.add("tabLock", inventory.findRegion("bank_lock"), TextureRegion.class);
    skin.add("bankButtonContainer", inventory.findRegion("bank_conteiner"), TextureRegion.class);
    skin.add("tabLockTooltip", inventory.findRegion("tooltip"), TextureRegion.class);

    // The weapon slot keys end in a number from 0 to 5, so callers can build "inventoryWeapon" +
    // n. The mapping is 0 axe, 1 dagger, 2 spear, 3 sword, 4 mace and 5 bow.
    skin.add("inventoryWeapon0", inventory.findRegion("inventoryaxe"), TextureRegion.class);
    skin.add("inventoryWeapon5", inventory.findRegion("inventorybow"), TextureRegion.class);
    skin.add("inventoryWeapon1", inventory.findRegion("inventorydagger"), TextureRegion.class);
    skin.add("inventoryWeapon4", inventory.findRegion("inventorymace"), TextureRegion.class);
    skin.add("inventoryWeapon2", inventory.findRegion("inventoryspear"), TextureRegion.class);
    skin.add("inventoryWeapon3", inventory.findRegion("inventorysword"), TextureRegion.class);

    // The off-hand slot keys also end in 0 to 5: 0 bracer, 1 boneshield, 2 shoulder, 3 shield, 4
    // spellbook and 5 quiver.
    skin.add("inventoryHandoff5", inventory.findRegion("inventoryquiver"), TextureRegion.class);
    skin.add("inventoryHandoff3", inventory.findRegion("inventoryshield"), TextureRegion.class);
    skin.add("inventoryHandoff1", inventory.findRegion("inventoryboneshield"), TextureRegion.class);
    skin.add("inventoryHandoff0", inventory.findRegion("inventorybracer"), TextureRegion.class);
    skin.add("inventoryHandoff2", inventory.findRegion("inventoryshoulder"), TextureRegion.class);
    skin.add("inventoryHandoff4", inventory.findRegion("inventoryspellbook"), TextureRegion.class);

    // The item icons for tier 1 use keys equal to the atlas names, in the form slot_tierN_normal.
    // There are twenty slots, so callers can compose a key from a slot name and a tier number.
    skin.add("armor_tier1_normal", items.findRegion("armor_tier1_normal"), TextureRegion.class);
    skin.add("boots_tier1_normal",   items.findRegion("boots_tier1_normal"), TextureRegion.class);
    skin.add("hat_tier1_normal",   items.findRegion("hat_tier1_normal"), TextureRegion.class);
    skin.add("sword_tier1_normal",   items.findRegion("sword_tier1_normal"), TextureRegion.class);
    skin.add("mace_tier1_normal",   items.findRegion("mace_tier1_normal"), TextureRegion.class);
    skin.add("bow_tier1_normal",   items.findRegion("bow_tier1_normal"), TextureRegion.class);
    skin.add("axe_tier1_normal",   items.findRegion("axe_tier1_normal"), TextureRegion.class);
    skin.add("spear_tier1_normal",   items.findRegion("spear_tier1_normal"), TextureRegion.class);
    skin.add("dagger_tier1_normal",   items.findRegion("dagger_tier1_normal"), TextureRegion.class);
    skin.add("boneshield_tier1_normal",   items.findRegion("boneshield_tier1_normal"), TextureRegion.class);
    skin.add("shield_tier1_normal",   items.findRegion("shield_tier1_normal"), TextureRegion.class);
    skin.add("shoulder_tier1_normal",   items.findRegion("shoulder_tier1_normal"), TextureRegion.class);
    skin.add("quiver_tier1_normal",   items.findRegion("quiver_tier1_normal"), TextureRegion.class);
    skin.add("bracer_tier1_normal",   items.findRegion("bracer_tier1_normal"), TextureRegion.class);
    skin.add("spellbook_tier1_normal",   items.findRegion("spellbook_tier1_normal"), TextureRegion.class);
    skin.add("gloves_tier1_normal",   items.findRegion("gloves_tier1_normal"), TextureRegion.class);
    skin.add("belt_tier1_normal",   items.findRegion("belt_tier1_normal"), TextureRegion.class);
    skin.add("amulet_tier1_normal",   items.findRegion("amulet_tier1_normal"), TextureRegion.class);
    skin.add("ringright_tier1_normal",   items.findRegion("ringright_tier1_normal"), TextureRegion.class);
    skin.add("ringleft_tier1_normal",   items.findRegion("ringleft_tier1_normal"), TextureRegion.class);

    // The same twenty slots for tier 2, with the same naming.
    skin.add("armor_tier2_normal", items.findRegion("armor_tier2_normal"), TextureRegion.class);
    skin.add("boots_tier2_normal",   items.findRegion("boots_tier2_normal"), TextureRegion.class);
    skin.add("hat_tier2_normal",   items.findRegion("hat_tier2_normal"), TextureRegion.class);
    skin.add("sword_tier2_normal",   items.findRegion("sword_tier2_normal"), TextureRegion.class);
    skin.add("mace_tier2_normal",   items.findRegion("mace_tier2_normal"), TextureRegion.class);
    skin.add("bow_tier2_normal",   items.findRegion("bow_tier2_normal"), TextureRegion.class);
    skin.add("axe_tier2_normal",   items.findRegion("axe_tier2_normal"), TextureRegion.class);
    skin.add("spear_tier2_normal",   items.findRegion("spear_tier2_normal"), TextureRegion.class);
    skin.add("dagger_tier2_normal",   items.findRegion("dagger_tier2_normal"), TextureRegion.class);
    skin.add("boneshield_tier2_normal",   items.findRegion("boneshield_tier2_normal"), TextureRegion.class);
    skin.add("shield_tier2_normal",   items.findRegion("shield_tier2_normal"), TextureRegion.class);
    skin.add("shoulder_tier2_normal",   items.findRegion("shoulder_tier2_normal"), TextureRegion.class);
    skin.add("quiver_tier2_normal",   items.findRegion("quiver_tier2_normal"), TextureRegion.class);
    skin.add("bracer_tier2_normal",   items.findRegion("bracer_tier2_normal"), TextureRegion.class);
    skin.add("spellbook_tier2_normal",   items.findRegion("spellbook_tier2_normal"), TextureRegion.class);
    skin.add("gloves_tier2_normal",   items.findRegion("gloves_tier2_normal"), TextureRegion.class);
    skin.add("belt_tier2_normal",   items.findRegion("belt_tier2_normal"), TextureRegion.class);
    skin.add("amulet_tier2_normal",   items.findRegion("amulet_tier2_normal"), TextureRegion.class);
    skin.add("ringright_tier2_normal",   items.findRegion("ringright_tier2_normal"), TextureRegion.class);
    skin.add("ringleft_tier2_normal",   items.findRegion("ringleft_tier2_normal"), TextureRegion.class);

    // The same twenty slots for tier 3.
    skin.add("armor_tier3_normal", items.findRegion("armor_tier3_normal"), TextureRegion.class);
    skin.add("boots_tier3_normal",   items.findRegion("boots_tier3_normal"), TextureRegion.class);
    skin.add("hat_tier3_normal",   items.findRegion("hat_tier3_normal"), TextureRegion.class);
    skin.add("sword_tier3_normal",   items.findRegion("sword_tier3_normal"), TextureRegion.class);
    skin.add("mace_tier3_normal",   items.findRegion("mace_tier3_normal"), TextureRegion.class);
    skin.add("bow_tier3_normal",   items.findRegion("bow_tier3_normal"), TextureRegion.class);
    skin.add("axe_tier3_normal",   items.findRegion("axe_tier3_normal"), TextureRegion.class);
    skin.add("spear_tier3_normal",   items.findRegion("spear_tier3_normal"), TextureRegion.class);
    skin.add("dagger_tier3_normal",   items.findRegion("dagger_tier3_normal"), TextureRegion.class);
    skin.add("boneshield_tier3_normal",   items.findRegion("boneshield_tier3_normal"), TextureRegion.class);
    skin.add("shield_tier3_normal",   items.findRegion("shield_tier3_normal"), TextureRegion.class);
    skin.add("shoulder_tier3_normal",   items.findRegion("shoulder_tier3_normal"), TextureRegion.class);
    skin.add("quiver_tier3_normal",   items.findRegion("quiver_tier3_normal"), TextureRegion.class);
    skin.add("bracer_tier3_normal",   items.findRegion("bracer_tier3_normal"), TextureRegion.class);
    skin.add("spellbook_tier3_normal",   items.findRegion("spellbook_tier3_normal"), TextureRegion.class);
    skin.add("gloves_tier3_normal",   items.findRegion("gloves_tier3_normal"), TextureRegion.class);
    skin.add("belt_tier3_normal",   items.findRegion("belt_tier3_normal"), TextureRegion.class);
    skin.add("amulet_tier3_normal",   items.findRegion("amulet_tier3_normal"), TextureRegion.class);
    skin.add("ringright_tier3_normal",   items.findRegion("ringright_tier3_normal"), TextureRegion.class);
    skin.add("ringleft_tier3_normal",   items.findRegion("ringleft_tier3_normal"), TextureRegion.class);
    skin.add("ringleft_tier3_normal",   items.findRegion("ringleft_tier3_normal"), TextureRegion.class);

    // Pet keys are "pet_" plus a name that may contain spaces, while the atlas names have none.
    // For example, "pet_frog princess" reads pet_frogprincess, so lookups must include the space.
    skin.add("pet_bird", items.findRegion("pet_bird"), TextureRegion.class);
    skin.add("pet_bull", items.findRegion("pet_bull"), TextureRegion.class);
    skin.add("pet_centaur", items.findRegion("pet_centaur"), TextureRegion.class);
    skin.add("pet_chipmunk", items.findRegion("pet_chipmunk"), TextureRegion.class);
    skin.add("pet_deer", items.findRegion("pet_deer"), TextureRegion.class);
    skin.add("pet_dog", items.findRegion("pet_dog"), TextureRegion.class);
    skin.add("pet_dragon", items.findRegion("pet_dragon"), TextureRegion.class);
    skin.add("pet_drone", items.findRegion("pet_drone"), TextureRegion.class);
    skin.add("pet_eagle", items.findRegion("pet_eagle"), TextureRegion.class);
    skin.add("pet_fenix", items.findRegion("pet_fenix"), TextureRegion.class);
    skin.add("pet_frog princess", items.findRegion("pet_frogprincess"), TextureRegion.class);
    skin.add("pet_gargoyle", items.findRegion("pet_gargoyle"), TextureRegion.class);
    skin.add("pet_giraffe", items.findRegion("pet_giraffe"), TextureRegion.class);
    skin.add("pet_hopi cart", items.findRegion("pet_hopicart"), TextureRegion.class);
    skin.add("pet_horse", items.findRegion("pet_horse"), TextureRegion.class);
    skin.add("pet_humming bird", items.findRegion("pet_hummingbird"), TextureRegion.class);
    skin.add("pet_jelly fish", items.findRegion("pet_jellyfish"), TextureRegion.class);
    skin.add("pet_lion", items.findRegion("pet_lion"), TextureRegion.class);
    skin.add("pet_octopus", items.findRegion("pet_octopus"), TextureRegion.class);
    skin.add("pet_panda", items.findRegion("pet_panda"), TextureRegion.class);
    skin.add("pet_pig", items.findRegion("pet_pig"), TextureRegion.class);
    skin.add("pet_pinguin", items.findRegion("pet_pinguin"), TextureRegion.class);
    skin.add("pet_rabbit", items.findRegion("pet_rabbit"), TextureRegion.class);
    skin.add("pet_robot", items.findRegion("pet_robot"), TextureRegion.class);
    skin.add("pet_unicorn", items.findRegion("pet_unicorn"), TextureRegion.class);
    skin.add("pet_yellow robot", items.findRegion("pet_yellowrobot"), TextureRegion.class);
    skin.add("pet_chicken", items.findRegion("pet_chicken"), TextureRegion.class);
    skin.add("pet_red", items.findRegion("pet_red"), TextureRegion.class);
    skin.add("pet_blue", items.findRegion("pet_blue"), TextureRegion.class);
    skin.add("pet_black skeleton", items.findRegion("pet_blackskeleton"), TextureRegion.class);
    skin.add("pet_christmas", items.findRegion("pet_christmas"), TextureRegion.class);

    // The second pet group follows the same rule, as in "pet_earth golem" read from
    // pet_earthgolem.
    skin.add("pet_amazon",   items.findRegion("pet_amazon"), TextureRegion.class);
    skin.add("pet_baby demoniac",   items.findRegion("pet_babydemoniac"), TextureRegion.class);
    skin.add("pet_baby dragon",   items.findRegion("pet_babydragon"), TextureRegion.class);
    skin.add("pet_cow",   items.findRegion("pet_cow"), TextureRegion.class);
    skin.add("pet_councilor",   items.findRegion("pet_councilor"), TextureRegion.class);
    skin.add("pet_diablo",   items.findRegion("pet_diablo"), TextureRegion.class);
    skin.add("pet_earth golem",   items.findRegion("pet_earthgolem"), TextureRegion.class);
    skin.add("pet_fire golem",   items.findRegion("pet_firegolem"), TextureRegion.class);
    skin.add("pet_ice golem",   items.findRegion("pet_icegolem"), TextureRegion.class);
    skin.add("pet_general fedius",   items.findRegion("pet_generalfedius"), TextureRegion.class);
    skin.add("pet_grand father",   items.findRegion("pet_grandfather"), TextureRegion.class);
    skin.add("pet_goblins",   items.findRegion("pet_goblins"), TextureRegion.class);
    skin.add("pet_olin",   items.findRegion("pet_olin"), TextureRegion.class);
    skin.add("pet_scarab",   items.findRegion("pet_scarab"), TextureRegion.class);
    skin.add("pet_scorpion",   items.findRegion("pet_scorpion"), TextureRegion.class);
    skin.add("pet_zerg",   items.findRegion("pet_zerg"), TextureRegion.class);
    skin.add("pet_king hopi",   items.findRegion("pet_kinghopi"), TextureRegion.class);

    // Profession materials use keys equal to the atlas names:
    // prof_<mineral|potion|gem>_tier<1-3>_<normal|magic|rare|legendary>. That gives three kinds by
    // three tiers by four qualities, thirty-six entries in all.
    skin.add("prof_mineral_tier1_normal", items.findRegion("prof_mineral_tier1_normal"), TextureRegion.class);
    skin.add("prof_mineral_tier1_magic", items.findRegion("prof_mineral_tier1_magic"), TextureRegion.class);
    skin.add("prof_mineral_tier1_rare", items.findRegion("prof_mineral_tier1_rare"), TextureRegion.class);
    skin.add("prof_mineral_tier1_legendary", items.findRegion("prof_mineral_tier1_legendary"), TextureRegion.class);

    skin.add("prof_potion_tier1_normal", items.findRegion("prof_potion_tier1_normal"), TextureRegion.class);
    skin.add("prof_potion_tier1_magic", items.findRegion("prof_potion_tier1_magic"), TextureRegion.class);
    skin.add("prof_potion_tier1_rare", items.findRegion("prof_potion_tier1_rare"), TextureRegion.class);
    skin.add("prof_potion_tier1_legendary", items.findRegion("prof_potion_tier1_legendary"), TextureRegion.class);

    skin.add("prof_gem_tier1_normal", items.findRegion("prof_gem_tier1_normal"), TextureRegion.class);
    skin.add("prof_gem_tier1_magic", items.findRegion("prof_gem_tier1_magic"), TextureRegion.class);
    skin.add("prof_gem_tier1_rare", items.findRegion("prof_gem_tier1_rare"), TextureRegion.class);
    skin.add("prof_gem_tier1_legendary", items.findRegion("prof_gem_tier1_legendary"), TextureRegion.class);

    skin.add("prof_mineral_tier2_normal", items.findRegion("prof_mineral_tier2_normal"), TextureRegion.class);
    skin.add("prof_mineral_tier2_magic", items.findRegion("prof_mineral_tier2_magic"), TextureRegion.class);
    skin.add("prof_mineral_tier2_rare", items.findRegion("prof_mineral_tier2_rare"), TextureRegion.class);
    skin.add("prof_mineral_tier2_legendary", items.findRegion("prof_mineral_tier2_legendary"), TextureRegion.class);

    skin.add("prof_potion_tier2_normal", items.findRegion("prof_potion_tier2_normal"), TextureRegion.class);
    skin.add("prof_potion_tier2_magic", items.findRegion("prof_potion_tier2_magic"), TextureRegion.class);
    skin.add("prof_potion_tier2_rare", items.findRegion("prof_potion_tier2_rare"), TextureRegion.class);
    skin.add("prof_potion_tier2_legendary", items.findRegion("prof_potion_tier2_legendary"), TextureRegion.class);

    skin.add("prof_gem_tier2_normal", items.findRegion("prof_gem_tier2_normal"), TextureRegion.class);
    skin.add("prof_gem_tier2_magic", items.findRegion("prof_gem_tier2_magic"), TextureRegion.class);
    skin.add("prof_gem_tier2_rare", items.findRegion("prof_gem_tier2_rare"), TextureRegion.class);
    skin.add("prof_gem_tier2_legendary", items.findRegion("prof_gem_tier2_legendary"), TextureRegion.class);

    skin.add("prof_mineral_tier3_normal", items.findRegion("prof_mineral_tier3_normal"), TextureRegion.class);
    skin.add("prof_mineral_tier3_magic", items.findRegion("prof_mineral_tier3_magic"), TextureRegion.class);
    skin.add("prof_mineral_tier3_rare", items.findRegion("prof_mineral_tier3_rare"), TextureRegion.class);
    skin.add("prof_mineral_tier3_legendary", items.findRegion("prof_mineral_tier3_legendary"), TextureRegion.class);

    skin.add("prof_potion_tier3_normal", items.findRegion("prof_potion_tier3_normal"), TextureRegion.class);
    skin.add("prof_potion_tier3_magic", items.findRegion("prof_potion_tier3_magic"), TextureRegion.class);
    skin.add("prof_potion_tier3_rare", items.findRegion("prof_potion_tier3_rare"), TextureRegion.class);
    skin.add("prof_potion_tier3_legendary", items.findRegion("prof_potion_tier3_legendary"), TextureRegion.class);

    skin.add("prof_gem_tier3_normal", items.findRegion("prof_gem_tier3_normal"), TextureRegion.class);
    skin.add("prof_gem_tier3_magic", items.findRegion("prof_gem_tier3_magic"), TextureRegion.class);
    skin.add("prof_gem_tier3_rare", items.findRegion("prof_gem_tier3_rare"), TextureRegion.class);
    skin.add("prof_gem_tier3_legendary", items.findRegion("prof_gem_tier3_legendary"), TextureRegion.class);

    // The gold button maps off to Up, presed to Down and on to Over, the same state mapping used
    // by the button keys that follow.
    skin.add("GoldUp", inventory.findRegion("gold_off"), TextureRegion.class);
    skin.add("GoldDown", inventory.findRegion("gold_presed"), TextureRegion.class);
    skin.add("GoldOver", inventory.findRegion("gold_on"), TextureRegion.class);

    // The No and Yes buttons come from the buttons atlas through findRegion, so a missing name
    // fails in Skin.add.
    skin.add("NoUp", buttons.findRegion("no_off"), TextureRegion.class);
    skin.add("NoDown", buttons.findRegion("no_presed"), TextureRegion.class);
    skin.add("NoOver", buttons.findRegion("no_on"), TextureRegion.class);

    skin.add("YesUp", buttons.findRegion("yes_off"), TextureRegion.class);
    skin.add("YesDown", buttons.findRegion("yes_presed"), TextureRegion.class);
    skin.add("YesOver", buttons.findRegion("yes_on"), TextureRegion.class);

    skin.add("lvl20", levels.findRegion("lvl20"), TextureRegion.class);

    // The trade buttons come in two colours. The green set reads the same region names with the
    // suffix 02.
    skin.add("TradeUpBrown", inventory.findRegion("trade_off"), TextureRegion.class);
    skin.add("TradeDownBrown",  inventory.findRegion("trade_presed"), TextureRegion.class);
    skin.add("TradeOverBrown",  inventory.findRegion("trade_on"), TextureRegion.class);

    skin.add("TradeUpGreen", inventory.findRegion("trade_off02"), TextureRegion.class);
    skin.add("TradeDownGreen", inventory.findRegion("trade_presed02"), TextureRegion.class);
    skin.add("TradeOverGreen", inventory.findRegion("trade_on02"), TextureRegion.class);

    // Backgrounds for the trade and shop windows, both from the inventory atlas.
    skin.add("TradeWindow", inventory.findRegion("trade"), TextureRegion.class);
    skin.add("ShopWindow", inventory.findRegion("shop"), TextureRegion.class);

    // MixerWindow and EnchantWindow both take the "crafting" region, while EnchanterWindow below
    // reads the separate "enchant" region.
    skin.add("MixerWindow", craftAtlas.findRegion("crafting"), TextureRegion.class);
    skin.add("EnchantWindow", craftAtlas.findRegion("crafting"), TextureRegion.class);
    skin.add("mixOff", craftAtlas.findRegion("press_off"), TextureRegion.class);
    skin.add("mixOn", craftAtlas.findRegion("press_on"), TextureRegion.class);
    skin.add("EnchanterWindow",  craftAtlas.findRegion("enchant"), TextureRegion.class);

    // The enchanting table comes from the craft atlas, with its atlas name as the key.
    skin.add("table_enchanting",   craftAtlas.findRegion("table_enchanting"), TextureRegion.class);

    // The menu states are picked by position among the regions named "menuboton": index 0 is
    // unchecked_down, 1 is no_idea and 2 is checked. At least three such regions must exist.
    skin.add("menu",   menu.findRegion("menu"), TextureRegion.class);
    skin.add("menu_button_unchecked_down",   menu.findRegions("menuboton").get(0), TextureRegion.class);
    skin.add("menu_button_unchecked",   menu.findRegions("menubotonoff").get(0), TextureRegion.class);
    skin.add("menu_button_unchecked_over",   menu.findRegions("menubotonon").get(0), TextureRegion.class);
    skin.add("menu_button_checked",   menu.findRegions("menuboton").get(2), TextureRegion.class);
    skin.add("menu_button_checked_over",   menu.findRegion("menubotonoff_04on"), TextureRegion.class);
    skin.add("menu_button_no_idea", menu.findRegions("menuboton").get(1), TextureRegion.class);

    // The five minimap frames are taken in index order as green, viewport, red, yellow and violet,
    // so the atlas needs at least five "minimap" regions.
    skin.add("MinimapIconGreen", main.findRegions("minimap").get(0), TextureRegion.class);
    skin.add("MinimapViewport", main.findRegions("minimap").get(1), TextureRegion.class);
    skin.add("MinimapIconRed", main.findRegions("minimap").get(2), TextureRegion.class);
    skin.add("MinimapIconYellow", main.findRegions("minimap").get(3), TextureRegion.class);
    skin.add("MinimapIconViolet", main.findRegions("minimap").get(4), TextureRegion.class);

    // Level preview keys come from UiHelper.levelImageName(n), each with the first region of one
    // map name. Keys exist only for the numbers listed here, and lookups must pass the same number
    // to that helper.
    skin.add(UiHelper.levelImageName(1), maps.findRegions("aiorum01-A-A").get(0), TextureRegion.class);
    skin.add(UiHelper.levelImageName(2), maps.findRegions("aiorum02-A-A").get(0), TextureRegion.class);
    skin.add(UiHelper.levelImageName(3), maps.findRegions("aiorum03-A-A").get(0), TextureRegion.class);
    skin.add(UiHelper.levelImageName(4), maps.findRegions("aiorumU01-D-D").get(0), TextureRegion.class);
    skin.add(UiHelper.levelImageName(5), maps.findRegions("fortmargul01-C-C").get(0), TextureRegion.class);
    skin.add(UiHelper.levelImageName(6), maps.findRegions("fortmargul02-C-C").get(0), TextureRegion.class);
    skin.add(UiHelper.levelImageName(7), maps.findRegions("fortmargul03-C-C").get(0), TextureRegion.class);
    skin.add(UiHelper.levelImageName(8), maps.findRegions("fortmargulU01-D-D").get(0), TextureRegion.class);
    skin.add(UiHelper.levelImageName(9), maps.findRegions("arenagrincher01-B-B").get(0), TextureRegion.class);
    skin.add(UiHelper.levelImageName(10), maps.findRegions("drezia01-E-E").get(0), TextureRegion.class);
    skin.add(UiHelper.levelImageName(11), maps.findRegions("navisko01-F-F").get(0), TextureRegion.class);
    skin.add(UiHelper.levelImageName(12), maps.findRegions("neverwinter01-G-G").get(0), TextureRegion.class);
    skin.add(UiHelper.levelImageName(13), maps.findRegions("neverwinter02-G-G").get(0), TextureRegion.class);
    skin.add(UiHelper.levelImageName(14), maps.findRegions("neverwinter03-G-G").get(0), TextureRegion.class);
    skin.add(UiHelper.levelImageName(15), maps.findRegions("neverwinter04-G-G").get(0), TextureRegion.class);
    skin.add(UiHelper.levelImageName(16), maps.findRegions("neverwinterU01-H-H").get(0), TextureRegion.class);
    skin.add(UiHelper.levelImageName(18), maps.findRegions("jungle01-k-k").get(0), TextureRegion.class);
    skin.add(UiHelper.levelImageName(19), maps.findRegions("jungle02-k-k").get(0), TextureRegion.class);
    skin.add(UiHelper.levelImageName(20), maps.findRegions("jungle03-k-k").get(0), TextureRegion.class);
    skin.add(UiHelper.levelImageName(21), maps.findRegions("jungle04-k-k").get(0), TextureRegion.class);
    skin.add(UiHelper.levelImageName(22), maps.findRegions("jungleu01-i-i").get(0), TextureRegion.class);

    // Item points panel graphics. skin1 registers only an On state, while skins 2 to 6 each
    // register Off and On.
    skin.add("ItemPtsBack", itemPoints.findRegion("background"), TextureRegion.class);
    skin.add("ItemPtsPts1", itemPoints.findRegion("points1"), TextureRegion.class);
    skin.add("ItemPtsPts2", itemPoints.findRegion("points2"), TextureRegion.class);
    skin.add("ItemPtsPts3", itemPoints.findRegion("points3"), TextureRegion.class);
    skin.add("ItemPtsSkin1On", itemPoints.findRegion("skin1on"), TextureRegion.class);
    skin.add("ItemPtsSkin2Off", itemPoints.findRegion("skin2off"), TextureRegion.class);
    skin.add("ItemPtsSkin2On", itemPoints.findRegion("skin2on"), TextureRegion.class);
    skin.add("ItemPtsSkin3Off", itemPoints.findRegion("skin3off"), TextureRegion.class);
    skin.add("ItemPtsSkin3On", itemPoints.findRegion("skin3on"), TextureRegion.class);
    skin.add("ItemPtsSkin4Off", itemPoints.findRegion("skin4off"), TextureRegion.class);
    skin.add("ItemPtsSkin4On", itemPoints.findRegion("skin4on"), TextureRegion.class);
    skin.add("ItemPtsSkin5Off", itemPoints.findRegion("skin5off"), TextureRegion.class);
    skin.add("ItemPtsSkin5On", itemPoints.findRegion("skin5on"), TextureRegion.class);
    skin.add("ItemPtsSkin6Off", itemPoints.findRegion("skin6off"), TextureRegion.class);
    skin.add("ItemPtsSkin6On", itemPoints.findRegion("skin6on"), TextureRegion.class);

    // The stat points icon and button read the statpts regions from the inventory atlas, with
    // "pressed" and "presed" spellings as they appear there.
    skin.add("ItemPtsIconUp", inventory.findRegion("statpts_iconoff"), TextureRegion.class);
    skin.add("ItemPtsIconOver", inventory.findRegion("statpts_iconon"), TextureRegion.class);
    skin.add("ItemPtsIconDown", inventory.findRegion("statpts_iconpressed"), TextureRegion.class);
    skin.add("ItemPtsButtonUp", inventory.findRegion("statpts_off"), TextureRegion.class);
    skin.add("ItemPtsButtonOver", inventory.findRegion("statpts_on"), TextureRegion.class);
    skin.add("ItemPtsButtonDown", inventory.findRegion("statpts_presed"), TextureRegion.class);

    // The guest registration button. Its Down state reads the region registeraccount_corsed.
    skin.add("RegisterGuestUp",  main.findRegion("registeraccount_off"), TextureRegion.class);
    skin.add("RegisterGuestDown",  main.findRegion("registeraccount_corsed"), TextureRegion.class);
    skin.add("RegisterGuestOver",  main.findRegion("registeraccount_on"), TextureRegion.class);

    // The current coins on and off images, read from the main atlas under the names as spelled
    // there.
    skin.add("currentcoinsoff", main.findRegions("currenntcoins").get(0), TextureRegion.class);
    skin.add("currentcoinson", main.findRegions("currenntcoinson").get(0), TextureRegion.class);

    // Close button states from the coins atlas.
    skin.add("coins_closeoff", Coins.findRegions("closeoff").get(0), TextureRegion.class);
    skin.add("coins_closeon", Coins.findRegions("closeon").get(0), TextureRegion.class);

    // The first two regions named "container" become the small and large variants, so at least two
    // are required.
    skin.add("containerSmall", Coins.findRegions("container").get(0), TextureRegion.class);
    skin.add("containerLarge", Coins.findRegions("container").get(1), TextureRegion.class);

    // Two on and off pairs whose keys equal their atlas names.
    skin.add("appoff", Coins.findRegions("appoff").get(0), TextureRegion.class);
    skin.add("appon", Coins.findRegions("appon").get(0), TextureRegion.class);
    skin.add("lcoff", Coins.findRegions("lcoff").get(0), TextureRegion.class);
    skin.add("lcon", Coins.findRegions("lcon").get(0), TextureRegion.class);

    // The victory image comes from the pvp atlas.
    skin.add("victory", pvp.findRegion("victory"), TextureRegion.class);

    // The craft atlas regions image01 to image07 are given role names. The key depends only on the
    // image number, so reordering those regions in the atlas changes what each key shows.
    skin.add("ProfessionWindow", craftAtlas.findRegion("image01"), TextureRegion.class);
    skin.add("XpBack",  craftAtlas.findRegion("image02"), TextureRegion.class);
    skin.add("XpFront",  craftAtlas.findRegion("image03"), TextureRegion.class);
    skin.add("Jewelry",  craftAtlas.findRegion("image04"), TextureRegion.class);
    skin.add("Elemental",  craftAtlas.findRegion("image05"), TextureRegion.class);
    skin.add("Mining",  craftAtlas.findRegion("image06"), TextureRegion.class);
    skin.add("Lock",  craftAtlas.findRegion("image07"), TextureRegion.class);

    // The help button reads statpts regions from the craft atlas. The ItemPts buttons above read
    // the same names from the inventory atlas, and each atlas resolves them to its own images.
    skin.add("help_off", craftAtlas.findRegion("statpts_off"), TextureRegion.class);
    skin.add("help_on",  craftAtlas.findRegion("statpts_on"), TextureRegion.class);
    skin.add("help_pressed", craftAtlas.findRegion("statpts_presed"), TextureRegion.class);

    // The crafting tables. table_jewelry reads the region spelled table_jewerly.
    skin.add("table_jewelry",   craftAtlas.findRegion("table_jewerly"), TextureRegion.class);
    skin.add("table_mining",   craftAtlas.findRegion("table_mining"), TextureRegion.class);
    skin.add("table_potion",   craftAtlas.findRegion("table_potion"), TextureRegion.class);
    
    // The two states of the online players toggle.
    skin.add("onlinesOff", main.findRegion("onlineplayers_off"), TextureRegion.class);
    skin.add("onlinesOn", main.findRegion("onlineplayers_on"), TextureRegion.class);

    // Reached only if every lookup above succeeded, so this message marks a fully populated skin.
    GameLog.getInstance().log("BaseSkinIntializer:: completed");
  }

}
