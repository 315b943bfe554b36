/*
 * Builds the button for an existing character from its class, level and rank. The class index
 * picks both the tiered icon and a colored class caption. The level picks the icon tier and feeds
 * the translated level text. All actors are created in the constructor but only attached and
 * positioned in `populate`, so `populate` must run before the button shows anything.
 */
package com.peltanex.littlewaronline.ui.character;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Scaling;
import com.peltanex.littlewaronline.util.UiHelper;
import com.peltanex.littlewaronline.util.translation.TextKey;
import com.peltanex.littlewaronline.util.translation.Translations;

public final class ClassCharacterButton extends CharacterButton {
   private Image icon;
   private Label nameLabel;
   private Label levelLabel;
   private Label classLabel;
   private Label statsLabel;
   private float iconRatio;
   /**
    * Public so callers can tell which stored character this button stands for; it is not used for
    * layout.
    */
   public int characterId;

   public ClassCharacterButton(int id, String name, int heroClass, int level, Skin skin, int rank, float width, float height, BitmapFont font) {
      super(skin, width);
      this.characterId = id;
      String iconName = "";
      this.icon = new Image();
      Image iconImage = this.icon;
      // Class indices 0 to 5 map to icon base names. Any other value leaves the name empty, so the
      // drawable key becomes just "Icon" plus the tier digit.
      switch(heroClass) {
      case 0:
         iconName = "Warrior";
         break;
      case 1:
         iconName = "Necro";
         break;
      case 2:
         iconName = "Lancer";
         break;
      case 3:
         iconName = "Knight";
         break;
      case 4:
         iconName = "Paladin";
         break;
      case 5:
         iconName = "Archer";
         break;
      default:
         iconName = "";
      }

      // icon tier grows with the character level
      int number = 1;
      // Tiers by level: below 10 stays 1, 10 to 24 gives 2, and 25 or more gives 3. For example,
      // level 9 gives 1, level 10 gives 2 and level 25 gives 3. Inside the outer branch the `else
      // if` test is always true.
      if (level >= 10) {
         if (level < 25) {
            number = 2;
         } else if (level >= 25) {
            number = 3;
         }
      }

      // The key joins the base name and the tier, so class 2 at level 30 looks up "IconLancer3"
      // and class 0 at level 5 looks up "IconWarrior1".
      iconImage.setDrawable(skin.getDrawable("Icon" + iconName + number));
      this.icon.setScaling(Scaling.fit);
      com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle nameStyle = new com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle(font, Color.YELLOW);
      this.nameLabel = new Label(name, nameStyle);
      com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle levelStyle = new com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle(font, Color.WHITE);
      this.levelLabel = new Label(Translations.getInstance().getText(TextKey.Level) + level, levelStyle);
      String classText = "";
      Color classColor = Color.WHITE;
      // Uses the same class indices as the icon switch, here giving the caption text and its
      // color. An unknown class gets an empty white caption.
      switch(heroClass) {
      case 0:
         classText = "Naru Warrior";
         classColor = Color.BROWN;
         break;
      case 1:
         classText = "Naru Necromancer";
         classColor = Color.PURPLE;
         break;
      case 2:
         classText = "Naru Lancer";
         classColor = Color.ORANGE;
         break;
      case 3:
         classText = "Draxian Knight";
         classColor = Color.SKY;
         break;
      case 4:
         classText = "Draxian Paladin";
         classColor = Color.PINK;
         break;
      case 5:
         classText = "Draxian Archer";
         classColor = Color.GREEN;
         break;
      default:
         classText = "";
         classColor = Color.WHITE;
      }

      com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle classStyle = new com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle(font, classColor);
      // The three leading spaces pad the caption; it is right-aligned in `populate` and shares a
      // row with the level label.
      this.classLabel = new Label("   " + classText, classStyle);
      String statsTxt = UiHelper.levelImageName(rank);
      com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle statsStyle = new com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle(font, Color.GRAY);
      this.statsLabel = new Label(statsTxt, statsStyle);
      // The aspect comes from the "IconGhost" region, not from the class icon, so every class icon
      // is sized into the same box as the ghost button's icon.
      this.iconRatio = UiHelper.regionAspect("IconGhost", skin);
   }

   public final void populate() {
      this.addActor(this.icon);
      this.addActor(this.classLabel);
      this.addActor(this.levelLabel);
      this.addActor(this.statsLabel);
      this.addActor(this.nameLabel);
      // The icon is 0.6436 of `iconSize` tall, and its width is that height divided by the ghost
      // aspect ratio.
      float iconHeight = this.iconSize * 0.64356434F;
      float iconWidth = iconHeight / this.iconRatio;
      this.icon.setBounds(this.unit * 0.06864065F, this.iconSize * 0.20792079F, iconWidth, iconHeight);
      // Splitting the icon height into three equal rows stacks them bottom-up from `mainRowY`.
      // Stats sit at the bottom, level and class share the middle row, and the name is on top.
      float rowHeight = iconHeight / 3.0F;
      float rowWidth = this.unit * 0.6096904F;
      float rowX = this.unit * 0.27590847F;
      float mainRowY = this.iconSize * 0.23267327F;
      this.nameLabel.setBounds(rowX, mainRowY + rowHeight * 2.0F, rowWidth, rowHeight);
      this.levelLabel.setBounds(rowX, mainRowY + rowHeight, rowWidth, rowHeight);
      // Right alignment keeps the class caption from overlapping the left-aligned level text in
      // the same bounds.
      this.classLabel.setAlignment(Align.right);
      this.classLabel.setBounds(rowX, mainRowY + rowHeight, rowWidth, rowHeight);
      this.statsLabel.setBounds(rowX, mainRowY, rowWidth, rowHeight);
      // Every label gets the same limits, half the unit wide and a quarter of the icon size high.
      UiHelper.fitLabelScale(this.nameLabel, 1.0F, 1.0F, this.unit / 2.0F, this.iconSize / 4.0F);
      UiHelper.fitLabelScale(this.levelLabel, 1.0F, 1.0F, this.unit / 2.0F, this.iconSize / 4.0F);
      UiHelper.fitLabelScale(this.classLabel, 1.0F, 1.0F, this.unit / 2.0F, this.iconSize / 4.0F);
      UiHelper.fitLabelScale(this.statsLabel, 1.0F, 1.0F, this.unit / 2.0F, this.iconSize / 4.0F);
   }
}
