/*
 * Process-wide singleton that shows loading dialogs and a centred loading popup with a looping
 * animation on the stage it was last given. setResources and setDialog must be called, and a stage
 * set, before the show and build methods; AbstractScreen's constructor sets the stage for each new
 * screen. width and height come only from StageHolder.setStageAndSize, because setStage leaves
 * them unchanged. buildLoadingView adds the popup actors and removeLoadingView queues their
 * removal.
 */
package com.peltanex.littlewaronline.championselect;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Animation.PlayMode;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.peltanex.littlewaronline.chat.MessageDialogView;
import com.peltanex.littlewaronline.util.GameLog;

public final class LoadingPopUpManager extends StageHolder {

  private static LoadingPopUpManager instance;
  private TextureAtlas               atlas;
  private TextureAtlas               animationAtlas;
  private BitmapFont                 font;
  private Image                      loadingImage;
  private AnimatedImage              loadingAnimation;
  private MessageDialogView          dialog;

  protected LoadingPopUpManager() {

    GameLog.getInstance().log("MenuPopUpManager::Instanciating ");

  }

  public static LoadingPopUpManager getInstance() {
    // Created lazily on the first call; the constructor only logs, so the atlases, font and dialog
    // stay null until they are set.
    if (instance == null) {
      instance = new LoadingPopUpManager();
    }

    return instance;
  }

  public final void setResources(TextureAtlas atlas, TextureAtlas animationAtlas, BitmapFont font) {
    this.atlas = atlas;
    this.animationAtlas = animationAtlas;
    this.font = font;

  }

  public final void setDialog(MessageDialogView dialog) {
    this.dialog = dialog;
  }

  public final void showLoading(String text) {
    dialog.show(stage, width, height, text);

  }

  public final void showLoadingWithAction(String text, Runnable runnable) {
    dialog.show(stage, width, height, text, runnable);

  }

  public final void buildLoadingView() {

    Image image;
    Skin skin = new Skin();
    skin.add("popup04loading", atlas.findRegions("popup04loading").get(0), TextureRegion.class);
    skin.add("popup04loadingW", ((AtlasRegion) atlas.findRegions("popup04loading").get(0)).getRegionWidth(), Integer.class);
    skin.add("popup04loadingH", ((AtlasRegion) atlas.findRegions("popup04loading").get(0)).getRegionHeight(), Integer.class);
    // Aspect is the region's width over its height; a 400 by 200 region gives 2.0.
    float aspect = (float) (((Integer) skin.get("popup04loadingW", Integer.class)).intValue()) / (float) ((Integer) skin.get("popup04loadingH", Integer.class)).intValue();
    float iWidth = width / 6.0f;
    // With a stage width of 1200 the popup is 200 wide and, at aspect 2.0, 100 high, placed at x
    // 500 so it is centred.
    float iHeight = iWidth / aspect;
    // create image
    image = new Image(skin.getDrawable("popup04loading"));
    image.setBounds(width / 2.0f - iWidth / 2.0f, height / 2.0f - iHeight / 2.0f, iWidth, iHeight);
    loadingImage = image;

    Image background = loadingImage;
    AnimatedImage button;
    // The animation is a square half the popup's width, centred in an inner area of about 90
    // percent of the popup measured from its top-left corner, which is why startY is the top edge
    // minus innerY.
    float iSize = background.getWidth() / 2.0f;
    float innerX = background.getWidth() * 0.9041916f;
    float innerY = background.getHeight() * 0.89880955f;
    float startX = background.getX();
    float startY = background.getY() + background.getHeight() - innerY;
    // Frames are the atlas regions named Animation, each shown for 0.025 s and looped.
    button = new AnimatedImage(new Animation(0.025F, animationAtlas.findRegions("Animation"), PlayMode.LOOP), true, true);
    // center the animation inside the inner area of the popup
    button.setBounds( startX + (innerX)/2.0f-iSize/2.0f,
    startY + (innerY)/2.0f - iSize / 2.0f, iSize, iSize);
    loadingAnimation = button;

    // Each call adds a new pair of actors; removeLoadingView removes only the pair built most
    // recently.
    stage.addActor(loadingImage);
    stage.addActor(loadingAnimation);

  }

  public final void removeLoadingView() {
    if (loadingImage != null) {
      // Removal runs as stage actions on the next act, and nulling loadingImage makes repeated
      // calls do nothing.
      stage.addAction(Actions.removeActor(loadingImage));
      stage.addAction(Actions.removeActor(loadingAnimation));
      loadingImage = null;
    }
  }

}
