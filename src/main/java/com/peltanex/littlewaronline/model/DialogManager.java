/*
 * Supplies NPC dialog text in two ways. Static getters look up translated lines through
 * Translations by text key. The shared instance, built on the first getInstance call, holds four
 * fixed pools of English lines and returns a uniformly random entry from the chosen pool. The
 * pools are filled once in the constructor and nothing in the class changes them afterwards, so
 * each random pick can rely on a non-empty list.
 */
package com.peltanex.littlewaronline.model;

import com.peltanex.littlewaronline.util.GameLog;
import com.peltanex.littlewaronline.util.translation.TextKey;
import com.peltanex.littlewaronline.util.translation.Translations;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public final class DialogManager {

  private static DialogManager instance;
  /**
   * Shared by all four random pickers; created with the default seed, so the sequence differs
   * between runs.
   */
  private Random random;
  /**
   * Fourteen lines for the intro pool; randomIntro indexes it with nextInt(14), giving 0 to 13.
   */
  private List introLines;
  /**
   * Five lines, picked by randomAjaxBattle.
   */
  private ArrayList ajaxBattleLines;
  /**
   * Twelve lines, picked by randomMangoIntro.
   */
  private ArrayList mangoLines;
  /**
   * Five lines, picked by randomMangoBattle.
   */
  private List mangoBattleLines;

  protected DialogManager() {
    GameLog.getInstance().log("Instanciating dialog manager");
    this.random = new Random();
    introLines = new ArrayList();
    introLines.add("This is the mighty city of Aiorium");
    introLines.add("King Ajax lives in castle on Elarium City");
    introLines.add("You can take the portal from Aiorium to Elarium city");
    introLines.add("Beware of the Demoniac Legion they have a camp south!");
    introLines.add("They told me there are minotaurs in the deepest caves");
    introLines.add("Aiorium city is protected, the Naru can't get here, we are safe!");
    introLines.add("Travel with friends, you will get stronger faster");
    introLines.add("Some monsters carry great artifacts!");
    introLines.add("You will learn new skills when you get stronger");
    introLines.add("Have you heard the story of Chelin Tutorials?");
    introLines.add("You shall search for the Demoniac Pitlord");
    introLines.add("Hold Attack to pick up an item");
    introLines.add("Sell your itemsEquipment at the blacksmith");
    introLines.add("The Demoniac Legion represent the evil of this world");
    ajaxBattleLines = new ArrayList();
    ajaxBattleLines.add("Beware, monsters are stronger on the south");
    ajaxBattleLines.add("The Demoniac Legion is attacking the south");
    ajaxBattleLines.add("Monsters? Where? Uh?");
    ajaxBattleLines.add("We follow noble King Ajax's command");
    ajaxBattleLines.add("The war against the Naru has started!");
    mangoLines = new ArrayList();
    mangoLines.add("Hu, This is fort Magul");
    mangoLines.add("King Mango lives in the great city of Navisco");
    mangoLines.add("Hu Khral,take the portal from Magul to Navisco");
    mangoLines.add("Take Care, the Demoniac Legion they have a camp east! Grll");
    mangoLines.add("Slay all the Naru you see! Honor your King!");
    mangoLines.add("Magul fort is protected, No Naru can't get here");
    mangoLines.add("Travel with friends, you will get stronger faster");
    mangoLines.add("Some monsters carry great artifacts!");
    mangoLines.add("You will learn new skills when you get stronger");
    mangoLines.add("Have you heard about Chelin Tutorials the knight?");
    mangoLines.add("Khral Friend, Sell your itemsEquipment at the blacksmith");
    mangoLines.add("The Demoniac Legion represent the evil on the world, Grll");
    mangoBattleLines = new ArrayList();
    mangoBattleLines.add("Thral Hu! kill them monsters");
    mangoBattleLines.add("The Demoniac Legion has landed nearby");
    mangoBattleLines.add("Draxians you say? Hrll");
    mangoBattleLines.add("Hail to king Mango! Khral Hu!");
    mangoBattleLines.add("Hail Mango, death to Draxians, Grll!");
  }

  /**
   * Translated text for the DIALOG_AJAX key; unlike the pools, this follows the active
   * translation.
   */
  public static String getAjaxDialog() {
    return Translations.getInstance().getText(TextKey.DIALOG_AJAX);
  }

  public static String getMangoDialog() {
    return Translations.getInstance().getText(TextKey.DIALOG_MANGO);
  }

  public static String getProtectorDialog() {
    return Translations.getInstance().getText(TextKey.DIALOG_PROTECTOR);
  }

  public static String getIvarDialog() {
    return Translations.getInstance().getText(TextKey.DIALOG_IVAR);
  }

  public static String getKnudDialog() {
    return Translations.getInstance().getText(TextKey.DIALOG_KNUD);
  }

  /**
   * Returns a fixed English string that is not passed through Translations.
   */
  public static String getComingSoonText() {
    return "Coming Soon";
  }

  /**
   * Created lazily on the first call; later calls return the same object with its pools already
   * filled.
   */
  public static DialogManager getInstance() {
    if (instance == null) {
      instance = new DialogManager();
    }
    return instance;
  }

  public String randomIntro() {
    // nextInt(size) returns a value from 0 to size minus one, so the index is always in range;
    // with fourteen lines each has a one in fourteen chance.
    return (String) this.introLines.get(this.random.nextInt(this.introLines.size()));
  }

  public String randomAjaxBattle() {
    return (String) this.ajaxBattleLines.get(this.random.nextInt(this.ajaxBattleLines.size()));
  }

  /**
   * Draws from the twelve-line pool, not the five-line battle pool.
   */
  public String randomMangoIntro() {
    return (String) this.mangoLines.get(this.random.nextInt(this.mangoLines.size()));
  }

  public String randomMangoBattle() {
    return (String) this.mangoBattleLines.get(this.random.nextInt(this.mangoBattleLines.size()));
  }
}
