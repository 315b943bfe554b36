/*
 * Template for a one-message popup with a single button. `show` asks the subclass for a table,
 * font and button, adds the table to the stage, and places a wrapped, centered label above the
 * button. The style code picks which listener the button gets. The package-private `table` and
 * `screen` fields are shared with the listeners, which remove the table and clear the field.
 */
package com.peltanex.littlewaronline.ui.popup;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;
import com.peltanex.littlewaronline.view.screen.GameAssets;
import com.peltanex.littlewaronline.util.GameLog;

public abstract class MessagePopup {
   /**
    * Holds the table while the popup is open; the close and navigate listeners set it to null.
    */
   Table table;
   protected Stage stage;
   protected float width;
   protected float height;
   GameAssets screen;

   public MessagePopup(GameAssets screen, Stage stage, float width, float height) {
      this.stage = stage;
      this.width = width;
      this.height = height;
      this.screen = screen;
   }

   /**
    * `createTable` must return a table already sized and placed, because `show` adds it to the
    * stage before filling it.
    */
   public final void show(int style, String msg) {
      GameLog.getInstance().log("Opcode: " + style + " msg: " + msg);
      this.table = this.createTable();
      this.stage.addActor(this.table);
      com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle labelStyle = new com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle();
      labelStyle.font = this.createFont();
      Label label = new Label(msg, labelStyle);
      label.setWrap(true);
      // Wrapping lets long messages break within the cell width.
      label.setAlignment(Align.center);
      // Expand and fill let the label take all space above the button row.
      this.table.add(label).expand().fill();
      Button button = this.createButton();
      // opcodes 0 and 3 just close the popup, 4 exits the application, any other navigates away
      button.addListener(style != 0 && style != 3 ? (style == 4 ? new ExitClickListener(this) : new NavigateClickListener(this)) : new CloseClickListener(this));
      this.table.row();
      // The cell is pinned to the size `createButton` gave the button, so the table does not
      // stretch it.
      this.table.add(button).width(button.getWidth()).height(button.getHeight());
   }

   protected abstract Table createTable();

   protected abstract BitmapFont createFont();

   protected abstract Button createButton();
}
