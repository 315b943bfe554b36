/*
 * Builds a centred, initially hidden window with a title label and a separate close button that
 * toggles it through LabelledPanelToggleListener. layout must run before getActors, show, hide or
 * isShown, since it creates the table and the button. The caller adds the two returned actors to
 * the stage, and subclasses may set the text of the protected label.
 */
package com.peltanex.littlewaronline.ui.profession;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.peltanex.littlewaronline.animation2.GameFonts;
import com.peltanex.littlewaronline.util.UiHelper;

public class LabelledPanel {
  protected Skin skin2;
  protected Table table;
  protected Label label;
  private Button button;
  private ClickListener clickListener;
  private String backgroundName;

  public LabelledPanel(Skin skin, String backgroundName) {
    this.skin2 = skin;
    this.backgroundName = backgroundName;
  }

  /**
   * Each call creates new actors and a new listener. The window is 75% of the stage height, and
   * its width comes from the background region's aspect.
   */
  public final void layout(float width, float height) {
    table = new Table();
    table.setBackground(skin2.getDrawable(backgroundName));
    LabelStyle titleStyle = new LabelStyle(GameFonts.getInstance().titleFont, new Color(0xf5ffcedd));
    label = new Label("", titleStyle);
    table.addActor(label);
    button = UiHelper.createCancelButton(skin2);
    clickListener = new LabelledPanelToggleListener(this);
    Skin skin = skin2;
    ClickListener listener = clickListener;
    float tableHeight = height * 0.75f;
    float tableWidth = tableHeight / UiHelper.regionAspect(backgroundName, skin);
    table.setBounds(width*0.5f-tableWidth*0.5f,height*0.5f-tableHeight*0.5f, tableWidth, tableHeight);
    float titleX = tableWidth*0.15f;
    float buttonX = tableWidth * 0.980f-button.getWidth();
    // The title spans from 15% of the width to the close button's left edge, so it centres in the
    // free space.
    label.setBounds(titleX, tableHeight * 0.815f, buttonX - titleX, tableHeight * 0.1f);
    label.setAlignment(Align.center);
    float buttonY = tableHeight * 0.995f-button.getHeight();
    // The button is not a child of the table, so its position adds the table's stage offset.
    button.setPosition(table.getX()+buttonX, table.getY()+buttonY);
    button.addListener(listener);
    // The window starts hidden.
    hide();
  }

  public final Actor[] getActors() {
    return new Actor[] {table, button};
  }

  /**
   * The table comes to the front before the button, so the button stays drawn above it.
   */
  public final void show() {
    table.setVisible(true);
    button.setVisible(true);
    table.toFront();
    button.toFront();
  }

  public final void hide() {
    table.setVisible(false);
    button.setVisible(false);
  }

  public final boolean isShown() {
    return table.isVisible();
  }
}
