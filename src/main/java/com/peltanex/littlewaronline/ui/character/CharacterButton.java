/*
 * Base class for character-selection buttons. The constructor builds an up style from the skin's
 * "ButtonChar" drawable and a shared down/over style from its "On" variant. It also derives the
 * layout sizes `unit` and `iconSize`, which subclasses read in `populate` to place their children.
 */
package com.peltanex.littlewaronline.ui.character;

import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Button.ButtonStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.peltanex.littlewaronline.util.UiHelper;

public abstract class CharacterButton extends Button {
   private static String styleName = "ButtonChar";
   private Skin skin;
   private float iconScale;
   protected float unit;
   protected float iconSize;

   public CharacterButton(Skin skin, float width) {
      this.skin = skin;
      ButtonStyle cellStyle = new ButtonStyle();
      cellStyle.up = skin.getDrawable(styleName);
      cellStyle.down = cellStyle.over = skin.getDrawable(styleName + "On");
      this.setStyle(cellStyle);
      this.iconScale = UiHelper.regionAspect(styleName, skin);
      // `unit` is 0.37875 of the given width, so a width of 400 gives 151.5; `iconSize` then
      // scales that by the aspect value `UiHelper.regionAspect` returns for the style region.
      this.unit = width * 0.37875F;
      this.iconSize = this.unit * this.iconScale;
   }

   // adds the child actors and places them inside the button
   public abstract void populate();

   public final float getIconScale() {
      return this.iconScale;
   }
}
