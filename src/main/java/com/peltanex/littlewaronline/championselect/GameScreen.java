/*
 * Contract for a screen that is also an InputProcessor, pairing lifecycle calls with access to its
 * scene2d Stage.
 */
package com.peltanex.littlewaronline.championselect;

import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.scenes.scene2d.Stage;

public interface GameScreen extends InputProcessor {

  void render(float delta);

  void resize(int width, int height);

  void handleMessage(int action, String text);

  Stage getStage();

  void show();
  
  void setUp();

  void dispose();

}
