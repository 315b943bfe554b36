/*
 * Contract for an online-players popup: create builds its stage actors, addClickListener hooks its
 * opener button, and toggle and updateList change its visibility and entries.
 */
package com.peltanex.littlewaronline.ui.onlines;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.peltanex.littlewaronline.controller.InputHandler;

import java.util.List;

public interface OnlinesPanel {
  public Actor[] create(float width, float height, InputHandler host);
  public void addClickListener(ClickListener listener);
  public void toggle();
  public void updateList(List data);
}
