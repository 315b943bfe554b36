/*
 * Builds the popup's table, button and font from regions in a texture atlas. Each method wraps the
 * first matching region in a fresh throwaway `Skin`, so that it can be used as a drawable. The
 * region's pixel width and height give the aspect ratio that scales each piece relative to the
 * popup's width and height.
 */
package com.peltanex.littlewaronline.ui.popup;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Button.ButtonStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.peltanex.littlewaronline.view.screen.GameAssets;

public final class AtlasMessagePopup extends MessagePopup {
   private TextureAtlas atlas;
   private BitmapFont font;

   public AtlasMessagePopup(GameAssets screen, TextureAtlas atlas, Stage stage, float width, float height, BitmapFont font) {
      super(screen, stage, width, height);
      this.atlas = atlas;
      this.font = font;
   }

   /**
    * Up, over and down take the "ok_off", "ok_on" and "ok_corsed" regions. Each `findRegions`
    * lookup takes index 0, so each name must exist in the atlas.
    */
   protected final Button createButton() {
      Skin skin = new Skin();
      skin.add("ok_on", this.atlas.findRegions("ok_on").get(0), TextureRegion.class);
      skin.add("ok_off", this.atlas.findRegions("ok_off").get(0), TextureRegion.class);
      skin.add("ok_corsed", this.atlas.findRegions("ok_corsed").get(0), TextureRegion.class);
      // The size stored is that of "ok_on"; all three states are assumed to share it.
      skin.add("ok_onW", ((AtlasRegion)this.atlas.findRegions("ok_on").get(0)).getRegionWidth(), Integer.class);
      skin.add("ok_onH", ((AtlasRegion)this.atlas.findRegions("ok_on").get(0)).getRegionHeight(), Integer.class);
      ButtonStyle buttonStyle = new ButtonStyle();
      buttonStyle.up = skin.getDrawable("ok_off");
      buttonStyle.over = skin.getDrawable("ok_on");
      buttonStyle.down = skin.getDrawable("ok_corsed");
      Button btn = new Button(buttonStyle);
      // With "ok_on" at 200 by 80 pixels the ratio is 2.5. A screen width of 1000 then gives a 100
      // by 40 button.
      float ratio = (float)(Integer)skin.get("ok_onW", Integer.class) / (float)(Integer)skin.get("ok_onH", Integer.class);
      float buttonWidth = this.width / 10.0F;
      btn.setWidth(buttonWidth);
      btn.setHeight(buttonWidth / ratio);
      return btn;
   }

   /**
    * The table is half the screen width, with its height taken from the "popup03" aspect, and is
    * centered on the screen.
    */
   protected final Table createTable() {
      Skin skin = new Skin();
      skin.add("popup03", this.atlas.findRegions("popup03").get(0), TextureRegion.class);
      skin.add("popup03W", ((AtlasRegion)this.atlas.findRegions("popup03").get(0)).getRegionWidth(), Integer.class);
      skin.add("popup03H", ((AtlasRegion)this.atlas.findRegions("popup03").get(0)).getRegionHeight(), Integer.class);
      float ratio = (float)(Integer)skin.get("popup03W", Integer.class) / (float)(Integer)skin.get("popup03H", Integer.class);
      float popupWidth = this.width / 2.0F;
      float popupHeight = popupWidth / ratio;
      Table table = new Table();
      table.setBackground(skin.getDrawable("popup03"));
      // The origin is the screen center minus half the popup size. For a 1000 by 600 screen and a
      // 500 by 250 popup, it is (250, 175).
      table.setBounds(this.width / 2.0F - popupWidth / 2.0F, this.height / 2.0F - popupHeight / 2.0F, popupWidth, popupHeight);
      // Each side gets its own padding, with right and bottom the largest, so content stays within
      // the inner area of the background image.
      table.padRight(popupWidth / 12.0F);
      table.padLeft(popupWidth / 60.0F);
      table.padBottom(popupHeight / 7.0F);
      table.padTop(popupHeight / 80.0F);
      return table;
   }

   /**
    * Returns the font passed to the constructor; no new font is created.
    */
   protected final BitmapFont createFont() {
      return this.font;
   }
}
