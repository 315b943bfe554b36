/*
 * Contract for a profession window: create returns the stage actors, setProfession and setProgress
 * update the view, and getClickListener supplies an open/close listener.
 */
package com.peltanex.littlewaronline.ui.profession;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.peltanex.littlewaronline.controller.InputHandler;

public interface ProfessionView {
  public Actor[] create(float width, float height, InputHandler host);
  public void hide();
  public void setProgress(int prof, int xp);
  public void setProfession(int profession, int level, int xp);
  public ClickListener getClickListener();
}
