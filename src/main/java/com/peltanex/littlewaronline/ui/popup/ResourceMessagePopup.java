/*
 * Supplies the popup's table, button and font from a `ChatStyleFactory` instead of an atlas. Each
 * factory method receives the dimensions from the constructor, so all sizing rules live in the
 * factory.
 */
package com.peltanex.littlewaronline.ui.popup;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.peltanex.littlewaronline.chat.ChatStyleFactory;
import com.peltanex.littlewaronline.view.screen.GameAssets;

public final class ResourceMessagePopup extends MessagePopup {
   private ChatStyleFactory factory;

   public ResourceMessagePopup(GameAssets screen, Stage stage, float width, float height, ChatStyleFactory factory) {
      super(screen, stage, width, height);
      this.factory = factory;
   }

   protected final Button createButton() {
      // Only the width is passed, so the factory sizes the button from the screen width alone.
      return this.factory.createButton(this.width);
   }

   protected final Table createTable() {
      return this.factory.createPopup(this.width, this.height);
   }

   protected final BitmapFont createFont() {
      return this.factory.getFont();
   }
}
