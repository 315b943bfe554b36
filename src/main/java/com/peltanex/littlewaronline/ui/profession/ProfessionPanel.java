/*
 * Builds and updates a profession window with an icon, a name, a level and XP bar, and a 3-by-4
 * grid of tier slots. Each slot starts as a lock icon and switches to a tier item icon once the
 * level reaches that slot's unlock level. create must run first, since it builds every actor and
 * the open/close listener. setProfession fills tierTextures with drawable names for one of three
 * professions and then calls setProgress, which scales the XP bar and swaps the drawables of
 * unlocked slots. A help button toggles a separate TableHeader, whose two actors are returned with
 * the window's own.
 */
package com.peltanex.littlewaronline.ui.profession;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Button.ButtonStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.peltanex.littlewaronline.controller.InputHandler;
import com.peltanex.littlewaronline.animation2.GameFonts;
import com.peltanex.littlewaronline.util.UiHelper;

import java.util.HashMap;
import java.util.Set;

public final class ProfessionPanel implements ProfessionView {
  /**
   * Package-private, like closeButton, so ProfessionOpenListener can test and set visibility.
   */
  Table panel;
  private Image professionIcon;
  private Button helpButton;
  private Image xpBackImage;
  private Image xpFrontImage;
  private Label titleLabel;
  private Label xpLabel;
  private Label levelLabel;
  private Image[][] lockImages;
  Button closeButton;
  private Skin skin;
  // Level at which a tier unlocks -> index of its slot in lockImages
  private final HashMap tierIndex;
  /**
   * Maps a slot index to a skin drawable name; every setProfession call rewrites it.
   */
  private HashMap tierTextures;
  private ClickListener windowListener;
  private ClickListener helpListener;
  private LabelStyle titleStyle;
  // XP needed to complete each level, indexed by level - 1
  private static int[] levelXpTable = {1,2,2,5,4,8,8,8,12,10,15,15,15,20,16,20,20,20,24,22,27,27,27,27,32,30,36,36,36,36,42,40,47,47,47,54,50,58,58,58,64,60,69,69,78,70,75,70,80,80,80,80,80,80,80,80,80,80,80,100};
  /**
   * A help-toggled extra window, created in create.
   */
  TableHeader tierPanel;

  public ProfessionPanel(Skin skin) {
    this.skin = skin;
    tierTextures = new HashMap();
    tierIndex = new HashMap();
    tierIndex.put(1, 0);
    tierIndex.put(5, 1);
    tierIndex.put(10, 2);
    tierIndex.put(15, 3);
    tierIndex.put(20, 4);
    tierIndex.put(27, 5);
    tierIndex.put(32, 6);
    tierIndex.put(37, 7);
    tierIndex.put(41, 8);
    tierIndex.put(45, 9);
    tierIndex.put(47, 10);
    tierIndex.put(60, 11);
    // The help listener exists before create, so create can attach it.
    helpListener = new ProfessionToggleListener(this);
  }

  @Override
  public final ClickListener getClickListener() {
    return windowListener;
  }

  /**
   * prof must be between 1 and 60, because the table is read at prof - 1. For prof 10 and xp 5 the
   * requirement is levelXpTable[9] = 10, which gives a half-filled bar and the text 5 / 10.
   */
  @SuppressWarnings("boxing")
  @Override
  public final void setProgress(int prof, int xp) {
    levelLabel.setText("LVL "+prof+"/60");
    float barRatio = (prof == 60) ? 1.0f : (xp * 1.0f)/levelXpTable[prof-1];
    String xpString = (prof == 60) ? "100 / 100" : xp + " / " + levelXpTable[prof-1];
    xpLabel.setText(xpString);
    // Scales only horizontally, so the front image covers that fraction of the back image's
    // length.
    xpFrontImage.setScale(barRatio, 1.0f);
    // Show the icons of every tier unlocked at this level
    Set tierKeys = tierIndex.keySet();
    // Slots whose unlock level exceeds prof are left as they are. HashMap key order does not
    // matter, because each key writes only its own slot.
    for (Object tierKeyObject : tierKeys) {
      int tierKeyInt = (int) tierKeyObject;
      // For prof 16, keys 1, 5, 10 and 15 pass, filling slots 0 to 3, which is all of row 0. Key
      // 27 maps to slot 5, which is row 1, column 1. tierTextures must already hold the names,
      // which setProfession puts there before calling this.
      if (tierKeyInt <= prof) {
        // Change the drawable at tierIndex
        lockImages[(int) tierIndex.get(tierKeyInt) / 4][(int) tierIndex.get(tierKeyInt) % 4]
            .setDrawable(skin.getDrawable((String) tierTextures.get(tierIndex.get(tierKeyInt))));
      }
    }
  }

  /**
   * Profession 0, 1 or 2 sets the title, the icon and twelve drawable names. Any other value keeps
   * the previous ones but still updates progress and the tier table.
   */
  @Override
  public final void setProfession(int profession, int level, int xp) {
    switch (profession) {
    case 0: // Mining
      titleLabel.setText("Mining");
      professionIcon.setDrawable(skin.getDrawable("Mining"));
      tierTextures.put(0, "prof_mineral_tier1_normal");
      tierTextures.put(1, "prof_mineral_tier1_magic");
      tierTextures.put(2, "prof_mineral_tier1_rare");
      tierTextures.put(3, "prof_mineral_tier1_legendary");
      tierTextures.put(4, "prof_mineral_tier2_normal");
      tierTextures.put(5, "prof_mineral_tier2_magic");
      tierTextures.put(6, "prof_mineral_tier2_rare");
      tierTextures.put(7, "prof_mineral_tier2_legendary");
      tierTextures.put(8, "prof_mineral_tier3_normal");
      tierTextures.put(9, "prof_mineral_tier3_magic");
      tierTextures.put(10, "prof_mineral_tier3_rare");
      tierTextures.put(11, "prof_mineral_tier3_legendary");
      break;
    case 1: // Elemental
      titleLabel.setText("Elementalism");
      professionIcon.setDrawable(skin.getDrawable("Elemental"));
      tierTextures.put(0, "prof_potion_tier1_normal");
      tierTextures.put(1, "prof_potion_tier1_magic");
      tierTextures.put(2, "prof_potion_tier1_rare");
      tierTextures.put(3, "prof_potion_tier1_legendary");
      tierTextures.put(4, "prof_potion_tier2_normal");
      tierTextures.put(5, "prof_potion_tier2_magic");
      tierTextures.put(6, "prof_potion_tier2_rare");
      tierTextures.put(7, "prof_potion_tier2_legendary");
      tierTextures.put(8, "prof_potion_tier3_normal");
      tierTextures.put(9, "prof_potion_tier3_magic");
      tierTextures.put(10, "prof_potion_tier3_rare");
      tierTextures.put(11, "prof_potion_tier3_legendary");
      break;
    case 2: // Jewelry
      titleLabel.setText("Jewelry");
      professionIcon.setDrawable(skin.getDrawable("Jewelry"));
      tierTextures.put(0, "prof_gem_tier1_normal");
      tierTextures.put(1, "prof_gem_tier1_magic");
      tierTextures.put(2, "prof_gem_tier1_rare");
      tierTextures.put(3, "prof_gem_tier1_legendary");
      tierTextures.put(4, "prof_gem_tier2_normal");
      tierTextures.put(5, "prof_gem_tier2_magic");
      tierTextures.put(6, "prof_gem_tier2_rare");
      tierTextures.put(7, "prof_gem_tier2_legendary");
      tierTextures.put(8, "prof_gem_tier3_normal");
      tierTextures.put(9, "prof_gem_tier3_magic");
      tierTextures.put(10, "prof_gem_tier3_rare");
      tierTextures.put(11, "prof_gem_tier3_legendary");
      break;
    }
    setProgress(level, xp);
    tierPanel.setTable(profession);
  }

  /**
   * Builds every actor before sizing any. The window is 75% of the stage height, takes its width
   * from the ProfessionWindow aspect, and is centred. Children use panel coordinates, while the
   * close button and the TableHeader actors are separate stage actors. The window starts hidden.
   */
  @SuppressWarnings("boxing")
  @Override
  public final Actor[] create(float width, float height, InputHandler host) {
    panel = new Table();
    panel.setBackground(skin.getDrawable("ProfessionWindow"));
    titleStyle = new LabelStyle(GameFonts.getInstance().titleFont, new Color(0xf5ffcedd));
    LabelStyle levelStyle = new LabelStyle();
    levelStyle.font = GameFonts.getInstance().largeFont;
    levelStyle.fontColor = new Color(0xf4b452ff);
    titleLabel = new Label("", titleStyle);
    panel.addActor(titleLabel);

    levelLabel = new Label("", levelStyle);
    panel.addActor(levelLabel);
    // Three rows of four slots, each starting with the Lock drawable; row i holds slots 4i to
    // 4i+3.
    lockImages = new Image[3][4];
    for (int i = 0; i < lockImages.length; i++) {
      for (int j = 0; j < lockImages[0].length; j++) {
        lockImages[i][j] = new Image(skin.getDrawable("Lock"));
        panel.addActor(lockImages[i][j]);
      }
    }
    ButtonStyle helpStyle = new ButtonStyle();
    helpStyle.up = skin.getDrawable("help_off");
    helpStyle.over = skin.getDrawable("help_on");
    helpStyle.down = skin.getDrawable("help_pressed");
    helpButton = new Button(helpStyle);
    panel.addActor(helpButton);
    // The first icon is Jewelry, and the Jewelry aspect sizes the icon for every profession.
    professionIcon = new Image(skin.getDrawable("Jewelry"));
    panel.addActor(professionIcon);
    xpBackImage = new Image(skin.getDrawable("XpBack"));
    panel.addActor(xpBackImage);
    xpFrontImage = new Image(skin.getDrawable("XpFront"));
    panel.addActor(xpFrontImage);
    LabelStyle xpLabelStyle = new LabelStyle();
    xpLabelStyle.font = GameFonts.getInstance().mediumFont;
    xpLabelStyle.fontColor = new Color(0xffffffff);
    xpLabel = new Label("", xpLabelStyle);
    panel.addActor(xpLabel);
    closeButton = UiHelper.createCancelButton(skin);
    // Created here, so getClickListener returns null before create.
    windowListener = new ProfessionOpenListener(this, host);
    Skin skin = this.skin;
    ClickListener listener = windowListener;
    float tableHeight = height * 0.75f;
    float tableWidth = tableHeight / UiHelper.regionAspect("ProfessionWindow", skin);
    panel.setBounds(width * 0.5f - tableWidth * 0.5f, height * 0.5f - tableHeight * 0.5f, tableWidth,
      tableHeight);
    float helpWidth = tableWidth * 0.16f;
    float helpHeight = helpWidth * UiHelper.regionAspect("help_off", skin);
    helpButton.setBounds(tableWidth * 0.77f, tableHeight * 0.65f, helpWidth, helpHeight);
    helpButton.addListener(helpListener);
    float iconWidth = tableWidth * 0.26f;
    float iconHeight = iconWidth * UiHelper.regionAspect("Jewelry", skin);
    professionIcon.setBounds(tableWidth* 0.100f, tableHeight * 0.625f, iconWidth, iconHeight);
    float xpWidth = tableWidth * 0.33f;
    // The back image, front image and label share bounds, so the front image overlays the back
    // exactly and the text sits on the bar.
    float xpHeight = xpWidth * UiHelper.regionAspect("XpBack", skin)*1.2f;
    xpBackImage.setBounds(tableWidth* 0.405f, tableHeight * 0.682f, xpWidth, xpHeight);
    xpFrontImage.setBounds(tableWidth* 0.405f, tableHeight * 0.682f, xpWidth, xpHeight);
    xpLabel.setBounds(tableWidth* 0.405f, tableHeight * 0.682f, xpWidth, xpHeight);
    xpLabel.setAlignment(Align.center);
    float levelWidth = xpBackImage.getWidth();
    float levelHeight = xpBackImage.getHeight();
    // The level label is the bar's size and sits just above it, with a gap of 10% of the bar
    // height.
    levelLabel.setBounds(xpBackImage.getX(), xpBackImage.getY() + xpBackImage.getHeight() * 1.1f, levelWidth, levelHeight);
    levelLabel.setAlignment(Align.center);
    float titleX = tableWidth * 0.15f;
    float buttonX = tableWidth * 0.98f - closeButton.getWidth();
    titleLabel.setBounds(titleX, tableHeight * 0.85f, buttonX - titleX, tableHeight * 0.1f);
    titleLabel.setAlignment(Align.center);
    float tiersWidth = tableWidth * 0.1548f;
    float tiersHeight = tiersWidth * UiHelper.regionAspect("Lock", skin);
    float startX = tableWidth * 0.1166f; // leftmost panel coordinate
    float startY = tableHeight * 0.084f;
    float diffX = tableWidth * 0.045f;
    float diffY = tableHeight * 0.062f;
    for (int i = 0; i < lockImages.length; i++) {
      for (int j = 0; j < lockImages[i].length; j++) {
        // Row 0 gets the largest y (2 - i), which makes it the top row because scene2d y grows
        // upward. Columns are spaced by slot width plus a gap of 4.5% of the window width.
        lockImages[i][j].setBounds(startX + j * (tiersWidth + diffX), startY + (2 - i) * (tiersHeight + diffY), tiersWidth, tiersHeight);
      }
    }
    float buttonY = tableHeight * 0.995f - closeButton.getHeight();
    // The close button is a stage actor, so the panel's position is added to it.
    closeButton.setPosition(panel.getX() + buttonX, panel.getY() + buttonY);
    closeButton.addListener(listener);
    tierPanel = new TableHeader(skin, "table_mining");
    // TableHeader gets the table_mining background and is laid out against the full stage size.
    tierPanel.layout(width, height);
    Actor[] actors = tierPanel.getActors();
    hide();
    // The caller adds all four actors; this relies on tierPanel.getActors returning at least two.
    return new Actor[] {panel, closeButton, actors[0], actors[1]};
  }

  @Override
  public final void hide() {
    panel.setVisible(false);
    closeButton.setVisible(false);
  }
}
