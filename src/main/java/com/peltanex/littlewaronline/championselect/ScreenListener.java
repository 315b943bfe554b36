/*
 * Callback contract with one call that receives the attached Stage and one for dismissal.
 */
package com.peltanex.littlewaronline.championselect;

import com.badlogic.gdx.scenes.scene2d.Stage;

public interface ScreenListener {
  
  void onStageAttached(Stage stage);
  
  void onDismiss();

}
