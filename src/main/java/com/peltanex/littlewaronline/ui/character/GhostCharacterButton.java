/*
 * Builds the placeholder button that offers to create a new character: a ghost icon plus one
 * translated label. `populate` uses the same icon box and row grid as the class button, so both
 * kinds line up in a list.
 */
package com.peltanex.littlewaronline.ui.character;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.utils.Scaling;
import com.peltanex.littlewaronline.util.UiHelper;
import com.peltanex.littlewaronline.util.translation.TextKey;
import com.peltanex.littlewaronline.util.translation.Translations;

public final class GhostCharacterButton extends CharacterButton {
   private Image ghostIcon = new Image();
   private Label ghostLabel;
   private float iconRatio;

   /**
    * Height is accepted but unused; all sizing comes from the width through the base class.
    */
   public GhostCharacterButton(Skin skin, float width, float height, BitmapFont font) {
      super(skin, width);
      this.ghostIcon.setDrawable(skin.getDrawable("IconGhost"));
      this.ghostIcon.setScaling(Scaling.fit);
      String name = Translations.getInstance().getText(TextKey.CreateNewCharacter);
      com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle lblStyle = new com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle(font, Color.WHITE);
      this.ghostLabel = new Label(name, lblStyle);
      // Both this ratio and the drawable come from "IconGhost", so the icon keeps the region's own
      // proportions.
      this.iconRatio = UiHelper.regionAspect("IconGhost", skin);
   }

   public final void populate() {
      this.addActor(this.ghostIcon);
      this.addActor(this.ghostLabel);
      float iconHeight = this.iconSize * 0.64356434F;
      float iconWidth = iconHeight / this.iconRatio;
      this.ghostIcon.setBounds(this.unit * 0.06864065F, this.iconSize * 0.20792079F, iconWidth, iconHeight);
      float rowHeight = iconHeight / 3.0F;
      float rowWidth = this.unit * 0.6096904F;
      float rowX = this.unit * 0.27590847F;
      float mainRowY = this.iconSize * 0.23267327F;
      // With only one label, it goes in the middle of the three rows, which centers it beside the
      // icon.
      this.ghostLabel.setBounds(rowX, mainRowY + rowHeight, rowWidth, rowHeight);
      // The width limit is 0.65 of the unit instead of half, leaving room for the longer
      // create-character text.
      UiHelper.fitLabelScale(this.ghostLabel, 1.0F, 1.0F, this.unit * 0.65F, this.iconSize / 4.0F);
   }
}
