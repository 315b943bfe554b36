/*
 * Base for the game's scene2d screens. The constructor records the window size, lets the subclass
 * load its atlases, wraps a FitViewport in a Stage, registers that stage with the loading popup
 * singleton and then asks the subclass to build its UI. show later creates the popup controller
 * and calls setUp. render steps and draws the stage, and every input callback declines the event
 * by returning false.
 */
package com.peltanex.littlewaronline.championselect;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.peltanex.littlewaronline.view.screen.GameAssets;
import com.peltanex.littlewaronline.sonourus.SoundManagerUI;
import com.peltanex.littlewaronline.ui.popup.MessagePopup;

public abstract class AbstractScreen implements GameScreen {

  protected MessagePopup       controller;
  protected GameAssets         assets;
  private Viewport             viewport;
  public float                 screenWidth;
  public float                 screenHeight;
  public Stage                 stage;

  public AbstractScreen(GameAssets gameAssets, TextureAtlas... atlases) {
    this.assets = gameAssets;
    screenWidth = Gdx.graphics.getWidth();
    screenHeight = Gdx.graphics.getHeight();
    // loadAtlases and buildUi run inside this constructor, before any subclass field initializers,
    // so subclass fields set at their declaration are not yet assigned while they run.
    loadAtlases(atlases);
    viewport = new FitViewport(screenWidth, screenHeight);
    // The world size equals the window size at construction, so actors are laid out in those pixel
    // units and FitViewport scales them, with letterboxing, on later resizes.
    stage = new Stage(viewport);
    LoadingPopUpManager.getInstance().setStage(stage);
    buildUi();
  }

  @Override
  public final void show() {
    // The controller is created before setUp so that setUp can already use it.
    controller = createController();
    setUp();
  }

  protected abstract MessagePopup createController();

  @Override
  public boolean touchDown(int x, int y, int pointer, int button) {
    return false;
  }

  @Override
  public boolean touchDragged(int x, int y, int pointer) {
    return false;
  }

  @Override
  public boolean touchUp(int x, int y, int pointer, int button) {
    return false;
  }

  @Override
  public void render(float delta) {
    // Applying the viewport before drawing makes the GL viewport match this stage, and act runs
    // before draw so the frame shows the updated actors.
    viewport.apply();
    stage.act(delta);
    stage.draw();
  }

  @Override
  public final void resize(int w, int h) {
    viewport.update(w, h);
  }

  @Override
  public boolean mouseMoved(int x, int y) {
    return false;
  }

  @Override
  public boolean scrolled(float amountX, float amountY) {
    return false;
  }

  @Override
  public boolean keyDown(int keycode) {
    return false;
  }

  @Override
  public boolean keyTyped(char character) {
    return false;
  }

  @Override
  public boolean keyUp(int keycode) {
    return false;
  }

  protected abstract void loadAtlases(TextureAtlas... atlases);

  @Override
  public final Stage getStage() {
    return stage;
  }

  protected abstract void buildUi();

  public static void playSoftClick() {
    SoundManagerUI.getInstance().playClickSoft();
  }

  public static void playHardClick() {
    SoundManagerUI.getInstance().playClickHard();
  }
}
