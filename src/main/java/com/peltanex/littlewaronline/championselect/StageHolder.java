/*
 * Shared base for the popup singletons, holding the stage plus the width and height used to lay
 * dialogs out; setStage changes only the stage.
 */
package com.peltanex.littlewaronline.championselect;

import com.badlogic.gdx.scenes.scene2d.Stage;

public abstract class StageHolder {
  
  protected Stage stage;
  protected float width;
  protected float height;
  
  public final void setStage(Stage stage) {
    this.stage = stage;
  }

  public final void setStageAndSize(Stage stage, float width, float height) {
    this.stage = stage;
    this.width = width;
    this.height = height;
  }

}
