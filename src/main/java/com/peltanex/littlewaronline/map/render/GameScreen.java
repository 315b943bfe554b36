/*
 * Runs a map session: it builds the physics world, light handler and game world, binds the game's
 * shared model, view and chat handler to them, then each frame either swaps map assets, advances
 * the map load behind a progress bar, or draws the world and HUD. reloadMap only flags a change;
 * the next render frees the old map, diffs and queues atlases and starts the MapLoader, which
 * advances with the asset manager frame by frame until continueLoad reports the end. The init
 * hooks lean on each other: initGraphics uses the models bound in initGame, and initGameplay uses
 * the HUD from initUI.
 */
package com.peltanex.littlewaronline.map.render;

import box2dLight.RayHandler;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.World;
import com.peltanex.littlewaronline.LittleWarGame;
import com.peltanex.littlewaronline.connection.PacketListener;
import com.peltanex.littlewaronline.connection.ServerMessage;
import com.peltanex.littlewaronline.controller.CombatView;
import com.peltanex.littlewaronline.controller.InputHandler;
import com.peltanex.littlewaronline.controller.Marker;
import com.peltanex.littlewaronline.joystick.JoystickInput;
import com.peltanex.littlewaronline.model.CommandQueue;
import com.peltanex.littlewaronline.model.GameClientHandler;
import com.peltanex.littlewaronline.model.GameWorld;
import com.peltanex.littlewaronline.model.characters.players.LocalPlayerViewData;
import com.peltanex.littlewaronline.model.characters.players.PlayerLocal;
import com.peltanex.littlewaronline.model.payment.PurchaseController;
import com.peltanex.littlewaronline.sonourus.SoundManagerGame;
import com.peltanex.littlewaronline.sonourus.music.MusicManagerAmbient;
import com.peltanex.littlewaronline.sonourus.music.MusicManagerGame;
import com.peltanex.littlewaronline.util.GameLog;
import com.peltanex.littlewaronline.util.LogLevel;
import com.peltanex.littlewaronline.util.MapSetInfoLoader;
import com.peltanex.littlewaronline.util.translation.TextKey;
import com.peltanex.littlewaronline.util.translation.Translations;
import com.peltanex.littlewaronline.animation2.AnimationCache;
import com.peltanex.littlewaronline.animation2.GameFonts;
import com.peltanex.littlewaronline.animation2.ParticleEffectCache;
import com.peltanex.littlewaronline.animation2.TextureAtlasHolder;
import com.peltanex.littlewaronline.championselect.BattleHud;
import com.peltanex.littlewaronline.view.screen.GameAssets;
import com.peltanex.littlewaronline.viewport.FillViewportController;
import com.peltanex.littlewaronline.viewport.ViewportController;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class GameScreen extends GameAssets
  implements PacketListener
{
  /**
   * Set from the game's chat handler by bindModels; like matchModel and messageManager, it is
   * reassigned on every rebind.
   */
  public PurchaseController entityManager;
  private GameClientHandler matchModel;
  private RayHandler worldRenderer;
  /**
   * Builds the map step by step; created in initGraphics before the first reloadMap call there,
   * which needs it.
   */
  private MapLoader loadingController;
  private GameWorld gameModel;
  private JoystickInput joystickInput;
  private CombatView messageManager;
  private InputHandler inputHandler;
  private World box2dWorld;
  private TextureAtlas mainAtlas;
  private TextureAtlas uiAtlas;
  private TextureAtlas effectsAtlas;
  private ShapeRenderer shapeRenderer;
  private ShaderProgram shader;
  /**
   * Null until the first reload; render uses that to choose between a first load and a diff
   * against the previous map's assets.
   */
  private MapData currentMapInfo;
  private Texture photoTexture;
  /**
   * Asset name of photoTexture, the loading-screen image, compared with map descriptions to decide
   * what to unload.
   */
  private String currentPhotoName;
  private AtlasRegion progressBarFront;
  private AtlasRegion progressBarRed;
  /**
   * Rectangle of the loading-screen image, set in initGraphics.
   */
  private float barX;
  private float barY;
  private float barWidth;
  private float barHeight;
  MapRenderer gameRenderer;
  /**
   * Set by reloadMap and cleared by the next render once the old map is torn down and the new
   * assets are queued; pendingMapId is the id that render reads.
   */
  private boolean reloadPending;
  private int pendingMapId;
  /**
   * Set on the first frame that has a local player and never cleared, so only that frame snaps the
   * camera onto the player, even across later reloads.
   */
  private boolean cameraCentered = false;
  /**
   * Seconds of world time. MapRenderer advances it by each rendered frame's delta, and tiles and
   * layers pick their animation frames by it.
   */
  float stateTime;

  public GameScreen(LittleWarGame game)
  {
    super(game);
    // messageManager is only assigned by bindModels, so these calls need the models to be bound by
    // the time super(game) returns.
    this.messageManager.showLog(new String[] { Translations.getInstance().getText(TextKey.WELCOME) });
    this.messageManager.showLog(new String[] { Translations.getInstance().getText(TextKey.WELCOME2) });
  }

  /**
   * Swaps one atlas only when the names differ ignoring case; for "Tiles" and "tiles" nothing is
   * unloaded or loaded, and the loaded atlas stays in use.
   */
  private void reloadAtlas(String oldAtlas, String newAtlas) {
    if (!(oldAtlas.equalsIgnoreCase(newAtlas))) {
      this.game.assets.unload(oldAtlas);
      this.game.assets.load(newAtlas, TextureAtlas.class);
    }
  }

  /**
   * Diffs two atlas name lists: names only in the old list are unloaded, names in both are left
   * loaded, and names only in the new list are queued. For old [a, b] and new [b, c], a is
   * unloaded, b stays and c is loaded.
   */
  private void updateAtlasList(List oldList, List newList)
  {
    ArrayList toLoad = new ArrayList();
    toLoad.addAll(newList);
    Iterator it = oldList.iterator();
    while (it.hasNext()) {
      String atlas = (String)it.next();
      if (!(newList.contains(atlas)))
        this.game.assets.unload(atlas);
      else {
        // remove drops only the first equal entry, so a name that appears twice in the new list is
        // still queued once.
        toLoad.remove(atlas);
      }
    }
    it = toLoad.iterator();
    while (it.hasNext()) {
      String atlas = (String)it.next();
      this.game.assets.load(atlas, TextureAtlas.class);
    }
  }

  /**
   * Takes the game's shared model, view and chat handler, re-enters each with the current world
   * and session, and builds a fresh InputHandler over them; gameModel must already exist, which
   * initGame ensures before its own call.
   */
  private void bindModels()
  {
    this.matchModel = this.game.model;
    this.messageManager = this.game.view;
    this.entityManager = this.game.chatHandler;

    this.matchModel.onEnter(this.gameModel, this.game.session);
    this.messageManager.onEnter(this.gameModel, this.game.session);
    this.entityManager.onEnter(this.gameModel, this.game.session);
    this.inputHandler = new InputHandler(this.matchModel, this.messageManager, this.entityManager);
  }

  /**
   * Empties the world and removes every light, but keeps the physics world and RayHandler for the
   * next map.
   */
  private void disposeMapResources() {
    this.gameModel.reset();
    this.worldRenderer.removeAll();
  }

  /**
   * Only records the id and cancels any load in progress; the actual work happens in the next
   * render, and several calls before that frame keep only the last id.
   */
  public final void reloadMap(int newMapId)
  {
    GameLog.getInstance().log("Reload map to:" + newMapId);
    this.pendingMapId = newMapId;
    this.loadingController.cancelLoad();
    this.reloadPending = true;
  }

  @Override
  protected final void onResize(int width, int height)
  {
    // Lights are limited to the area between the viewport's gutters: for a 1000-pixel-wide window
    // with 20-pixel gutters, they cover x 20 to 980, a width of 960.
    int x = getViewportController().getViewport().getLeftGutterWidth();
    int y = getViewportController().getViewport().getTopGutterHeight();

    this.worldRenderer.useCustomViewport(x, y, width - x * 2, height - y * 2);
  }

  /**
   * Errors of the map link reach the HUD like any other server result.
   */
  @Override
  public final void onResult(int errorNo, String errorMsg)
  {
    showResult(errorNo, errorMsg);
  }

  @Override
  public final void onServerMessage(ServerMessage message)
  {
    // Config goes in first, so bindModels picks up whatever model, view and chat handler the game
    // holds after it.
    this.game.applyConfig(message);
    bindModels();

    // Ready (packet 6) goes out once, when the new map is loaded: here if the load has already
    // ended, else at its end. Sent while loading, it let the server move or teleport the
    // character from the old map's position while this client still ignored teleports.
    if (!this.messageManager.isFinished())
      this.matchModel.clearState();
  }

  @Override
  protected final ViewportController createGameState()
  {
    return new FillViewportController();
  }

  @Override
  protected final void initGame() {
    GameLog.getInstance().log("Initing main game stuff");
    // Zero gravity; the second argument lets resting bodies sleep.
    this.box2dWorld = new World(new Vector2(0.0F, 0.0F), true);
    this.worldRenderer = new RayHandler(this.box2dWorld);
    this.worldRenderer.setBlur(false);
    // useDiffuseLight is static, so it affects every RayHandler, not only this one.
    RayHandler.useDiffuseLight(true);
    this.gameModel = new GameWorld(this.worldRenderer);
    bindModels();
  }

  @Override
  public final void dispose()
  {
    GameLog.getInstance().log("Disposing screen");

    // Runs outside the try block. An exception inside the block is printed and logged but not
    // rethrown, and it skips the remaining steps, super.dispose included.
    this.game.clearGame();
    try
    {
      disposeMapResources();
      this.gameModel.updateWeather();

      this.worldRenderer.dispose();
      this.box2dWorld.dispose();
      this.joystickInput.dispose();
      this.matchModel.endTurn();
      super.dispose();
    } catch (Exception localException) {
      localException.printStackTrace();
      GameLog.getInstance().write(LogLevel.CRITICAL, "ERROR DISPOSING SCREEN SALVADO CON TRY");
    }
  }

  @Override
  protected final void setupInput()
  {
    // The multiplexer offers each event to its processors in the order they were added and stops
    // at the first that handles it, so HUD widgets come before the HUD itself, and both come
    // before world input.
    InputMultiplexer inputMultiplexer = new InputMultiplexer();
    inputMultiplexer.addProcessor(this.hud.getStage());
    inputMultiplexer.addProcessor(this.hud);
    inputMultiplexer.addProcessor(this.inputHandler);
    Gdx.input.setInputProcessor(inputMultiplexer);
  }

  @Override
  protected final void initGraphics()
  {
    GameLog.getInstance().log("InitGraphics");
    this.shapeRenderer = new ShapeRenderer();
    this.loadingController = new MapLoader(this.game);

    this.game.controller.fetchAtlases();
    this.uiAtlas = this.game.controller.getGeneralAtlas();
    this.mainAtlas = this.game.controller.getCharacterAtlas();
    this.effectsAtlas = this.game.controller.getItemSmallAtlas();

    GameFonts.getInstance().loadFonts(this.mainAtlas);
    ParticleEffectCache.initEffectPools();
    TextureAtlasHolder.getInstance().setAtlas(this.effectsAtlas);

    // With pedantic off, setting a uniform the shader lacks does not throw.
    ShaderProgram.pedantic = false;
    String vertexShader = Gdx.files.internal("shaders/vertex.glsl").readString();
    String fragmentShader = Gdx.files.internal("shaders/fragment.glsl").readString();
    this.shader = new ShaderProgram(vertexShader, fragmentShader);
    if (this.shader.getLog().length() != 0)
      GameLog.getInstance().log("Program log: " + this.shader.getLog());

    // Uniforms can only be set while the program is bound, hence begin and end around the default
    // border flag.
    this.shader.begin();
    this.shader.setUniformf("borderEnabled", 1.0F);
    this.shader.end();
    this.spriteBatch.setShader(this.shader);

    SoundManagerGame.getInstance().init(this.game.assets);
    MusicManagerGame.getInstance().init(this.game.assets, this.game.height);
    MusicManagerAmbient.getInstance().init(this.game.assets, this.game.height);

    this.matchModel.onUpdate();

    this.messageManager.onUpdate();
    this.entityManager.onUpdate();
    this.entityManager.purchase();

    this.progressBarRed = this.uiAtlas.findRegion("progressBarFrontRed");
    this.progressBarFront = this.uiAtlas.findRegion("progressBarFront");

    // get needs this image to be loaded already; it is the loading picture shown before any map
    // description has been queued.
    this.currentPhotoName = "loadingscreen/loadingscreen0.jpg";
    this.photoTexture = ((Texture)this.game.assets.get(this.currentPhotoName, Texture.class));

    // A 240 by 135 (16:9) image centred on the origin, spanning x from -120 to 120 and y from
    // -67.5 to 67.5.
    this.barX = -120.0F;
    this.barY = -67.5F;
    this.barWidth = 240.0F;
    this.barHeight = 135.0F;

    // Queues the first map, so the first render after init starts loading it.
    reloadMap(this.messageManager.getEffectiveValue());
    Gdx.gl.glEnable(3042);
    Gdx.gl.glBlendFunc(770, 771);
    GameLog.getInstance().log("Init graphics sucessfull..");
  }

  @Override
  protected final void initUI()
  {
    GameLog.getInstance().log("Starting initUI");

    // The HUD toggles outlines through this callback, which calls gameRenderer; that renderer only
    // exists after initGameplay, so the callback must not fire before then.
    BooleanCallback outlineCallback = new BooleanCallback(this);
    this.hud = new BattleHud(this, outlineCallback, this.game.controller, this.inputHandler, this.uiAtlas, this.game.ready);
    this.hud.show();
    InteractionHandler interactionHandler = new InteractionHandler(this.matchModel, (BattleHud)this.hud);
    TradeHandler turnHandler = new TradeHandler(this.matchModel, (BattleHud)this.hud);
    CommandQueue callback = new CommandQueue(this.matchModel);

    this.gameModel.setCallback(callback);
    this.gameModel.setMoveListener(interactionHandler);
    this.gameModel.setTurnListener(turnHandler);

    GameLog.getInstance().log("Finish initUI");
  }

  @Override
  protected final void initGameplay()
  {
    this.messageManager.showItem(this, (BattleHud)this.hud);
    // The renderer shares the sprite batch, shape renderer, shader and RayHandler made earlier, so
    // all of them must exist before this line.
    this.gameRenderer = new MapRenderer(this, this.messageManager, getViewportController().getCamera(), this.gameModel, this.spriteBatch, this.shapeRenderer, this.shader, this.worldRenderer);
    SoundManagerGame.getInstance().setCamara(getViewportController().getCamera());
    this.inputHandler.setCamera(getViewportController().getCamera());
    this.joystickInput = new JoystickInput(this.inputHandler, (BattleHud)this.hud);

    // From here on, server results and messages reach onResult and onServerMessage.
    this.game.session.setScreenListener(this);
    this.gameModel.scheduleUpdates();

    GameFonts.getInstance().rescale(this.screenWidth, this.screenHeight);
  }

  @Override
  protected final void onHide()
  {
    GameLog.getInstance().log("on Hide");
  }

  @Override
  public final void quit()
  {
    dispose();
    Gdx.app.exit();
  }

  /**
   * Like the other getLocalPlayer methods, this returns null while there is no local player, for
   * example before a map has finished loading.
   */
  public final LocalPlayerViewData getLocalPlayerData() {
    if (this.gameModel.getLocalPlayer() == null) {
      GameLog.getInstance().log("Local player is null");
      return null;
    }

    return this.gameModel.getLocalPlayer().createViewData((Marker)this.hud);
  }

  public final LocalPlayerViewData getLocalPlayerInfo() {
    if (this.gameModel.getLocalPlayer() == null) {
      return null;
    }

    return this.gameModel.getLocalPlayer().refreshViewPosition((Marker)this.hud);
  }

  public final ArrayList getPlayers() {
    return this.gameModel.getCharacters();
  }

  /**
   * Returns the player's faction, or 0 when there is no local player.
   */
  public final int getLocalPlayerLevel()
  {
    PlayerLocal player = this.gameModel.getLocalPlayer();
    if (player == null) {
      return 0;
    }

    return player.getFaction();
  }

  public final LocalPlayerViewData getLocalPlayerStats() {
    if (this.gameModel.getLocalPlayer() == null) {
      return null;
    }

    return this.gameModel.getLocalPlayer().refreshViewExperience((Marker)this.hud);
  }

  public final LocalPlayerViewData getLocalPlayerAmmo() {
    if (this.gameModel.getLocalPlayer() == null) {
      return null;
    }

    return this.gameModel.getLocalPlayer().refreshViewVitals((Marker)this.hud);
  }

  public final LocalPlayerViewData getLocalPlayerScore() {
    if (this.gameModel.getLocalPlayer() == null) {
      return null;
    }

    // Same call as getLocalPlayerStats, so both return the experience view.
    return this.gameModel.getLocalPlayer().refreshViewExperience((Marker)this.hud);
  }

  public final LocalPlayerViewData getLocalPlayerHeal() {
    if (this.gameModel.getLocalPlayer() == null) {
      return null;
    }

    return this.gameModel.getLocalPlayer().refreshViewInventory((Marker)this.hud);
  }

  @Override
  public final void render(float dt)
  {
    // Exactly one branch runs per frame: tear down and queue assets for a pending reload, advance
    // the load and draw the progress bar, or play.
    super.render(dt);
    float progress;
    if (this.reloadPending) {
      // Music stops and the HUD resets before the old map is freed; music gets the new map id only
      // after the assets are queued.
      MusicManagerGame.getInstance().dispose();
      MusicManagerAmbient.getInstance().dispose();

      SoundManagerGame.getInstance().playSoundTeleport();
      ((BattleHud)this.hud).resetAutoAttack();
      ((BattleHud)this.hud).showSlots();
      disposeMapResources();
      System.gc();

      int mapId = this.pendingMapId;

      String lastDscription;

      String lastObjectSet;
      String lastTileSet;
      ArrayList lastPlayerSet;
      ArrayList lastSpriteSheets;
      ArrayList lastDecorations;
      ArrayList lastEffectSet;

      if (this.currentMapInfo == null)
      {
        // First load: there is nothing to diff, so every asset of the map is queued. The
        // description image is queued too, but currentPhotoName stays on the default picture until
        // the next reload.
        this.currentMapInfo = MapSetInfoLoader.loadMapSetInfo(mapId);
        this.game.assets.load(this.currentMapInfo.description, Texture.class);
        this.game.assets.load(this.currentMapInfo.objectSetName, TextureAtlas.class);
        this.game.assets.load(this.currentMapInfo.tileSetName, TextureAtlas.class);

        Iterator it = this.currentMapInfo.playerSet.iterator();
        String atlas;
        while (it.hasNext())
        {
          atlas = (String)it.next();
          this.game.assets.load(atlas, TextureAtlas.class);
        }

        it = this.currentMapInfo.spriteSheets.iterator();
        while (it.hasNext())
        {
          atlas = (String)it.next();
          this.game.assets.load(atlas, TextureAtlas.class);
        }

        it = this.currentMapInfo.decorations.iterator();
        while (it.hasNext())
        {
          atlas = (String)it.next();
          this.game.assets.load(atlas, TextureAtlas.class);
        }

        it = this.currentMapInfo.effectSet.iterator();
        while (it.hasNext())
        {
          atlas = (String)it.next();
          this.game.assets.load(atlas, TextureAtlas.class);
        }

      }
      else
      {
        // The old names are saved before currentMapInfo is replaced, because the diff below needs
        // both sets.
        lastDscription = this.currentMapInfo.description;
        lastObjectSet = this.currentMapInfo.objectSetName;
        lastTileSet = this.currentMapInfo.tileSetName;
        lastPlayerSet = this.currentMapInfo.playerSet;
        lastSpriteSheets = this.currentMapInfo.spriteSheets;
        lastDecorations = this.currentMapInfo.decorations;
        lastEffectSet = this.currentMapInfo.effectSet;
        this.currentMapInfo = MapSetInfoLoader.loadMapSetInfo(mapId);

        System.out.println("current photo name:" + this.currentPhotoName);
        System.out.println("last NEXT photo:" + lastDscription);
        System.out.println("currentMapInfo.nextPhoto:" + this.currentMapInfo.description);
        // Names are compared by their text. The loading screen switches to the image the previous
        // reload queued, and the image shown before is unloaded unless the new map uses it again.
        if (!this.currentPhotoName.equals(lastDscription))
        {
          if (!this.currentPhotoName.equals(this.currentMapInfo.description)) {
            this.game.assets.unload(this.currentPhotoName);
            this.photoTexture.dispose();
          }
          this.currentPhotoName = lastDscription;
          this.photoTexture = ((Texture)this.game.assets.get(this.currentPhotoName, Texture.class));
        }

        // The new map's description is queued now so that the next reload can show it.
        this.game.assets.load(this.currentMapInfo.description, Texture.class);
        // Object and tile sets are single atlases; the four lists below are diffed by
        // updateAtlasList.
        reloadAtlas(lastObjectSet, this.currentMapInfo.objectSetName);
        reloadAtlas(lastTileSet, this.currentMapInfo.tileSetName);

        updateAtlasList(lastPlayerSet, this.currentMapInfo.playerSet);
        updateAtlasList(lastSpriteSheets, this.currentMapInfo.spriteSheets);
        updateAtlasList(lastDecorations, this.currentMapInfo.decorations);
        updateAtlasList(lastEffectSet, this.currentMapInfo.effectSet);

        GameLog.getInstance().log("CurrentMapInfo: " + this.currentMapInfo);
      }

      System.gc();
      MusicManagerGame.getInstance().updateMapId(this.pendingMapId);
      MusicManagerAmbient.getInstance().updateMapId(this.pendingMapId);

      // Clearing the flag and requesting a reload sends the following frames into the loading
      // branch.
      this.reloadPending = false;
      this.loadingController.requestReload();
      System.gc();
    } else if (this.loadingController.isReloadRequested())
    {
      // update loads a slice of the queue and returns true once every queued asset is loaded;
      // until then only the progress bar is drawn.
      if (this.game.assets.update())
      {
        if (this.loadingController.isLoading()) {
          // Both atlases are loaded by now, because update returned true.
          TextureAtlas objectSet = (TextureAtlas)this.game.assets.get(this.currentMapInfo.objectSetName, TextureAtlas.class);
          TextureAtlas tileSet = (TextureAtlas)this.game.assets.get(this.currentMapInfo.tileSetName, TextureAtlas.class);
          this.loadingController.beginLoad(this.currentMapInfo, objectSet, tileSet);
        }

        // continueLoad returning true ends the load: the caches are refilled from the UI atlas and
        // the world takes the map.
        if (this.loadingController.continueLoad())
        {
          MusicManagerGame.getInstance().resetMusic();
          MusicManagerAmbient.getInstance().resetMusic();
          AnimationCache.getInstance().healthbar01Region = this.uiAtlas.findRegion("healthbar01");
          AnimationCache.getInstance().healthbar02Region = this.uiAtlas.findRegion("healthbar02");
          AnimationCache.getInstance().friendly01Region = this.uiAtlas.findRegion("friendly01");
          AnimationCache.getInstance().friendly02Region = this.uiAtlas.findRegion("friendly02");
          AnimationCache.getInstance().shieldbar01Region = this.uiAtlas.findRegion("shieldbar01");
          AnimationCache.getInstance().shieldbar02Region = this.uiAtlas.findRegion("shieldbar02");
          AnimationCache.getInstance().floatingChatRegion = this.uiAtlas.findRegion("floatingchat");
          AnimationCache.getInstance().shadowRegion = this.uiAtlas.findRegion("shadow");
          AnimationCache.getInstance().loadAnimations(this.game.assets);
          for (int i = 0; i < 22; i++) {
            // Medal regions 0 to 21 are stored under keys 1 to 22; the UI atlas needs at least 22
            // medal regions, or get throws.
            AnimationCache.getInstance().npcAnimations.put(i + 1, this.uiAtlas.findRegions("medal").get(i));
          }

          this.matchModel.clearState();
          this.gameModel.loadMap(this.game.screen);
          this.messageManager.showDefeat();
        }

      }

      // Loading screen: asset loading and map building each count for half of the bar
      progress = this.game.assets.getProgress() * 0.5F + this.loadingController.getProgress() * 0.5F;
      this.spriteBatch.setProjectionMatrix(getViewportController().getCamera().projection);
      getViewportController().apply();
      this.spriteBatch.begin();
      this.spriteBatch.draw(this.photoTexture, this.barX, this.barY, this.barWidth, this.barHeight);
      this.spriteBatch.end();
      this.spriteBatch.begin();
      this.spriteBatch.draw(this.progressBarRed, -10.0F, 55.5F, 20.0F, 6.0F);

      // The front bar's width follows progress over the 20-unit red bar: assets done (1.0) and the
      // map build at 0.4 give 0.7, a bar 14 units wide.
      this.spriteBatch.draw(this.progressBarFront, -10.0F, 55.5F, progress * 20.0F, 6.0F);

      this.spriteBatch.end();
    }
    else {
      this.messageManager.showVictory();
      if (this.gameModel.getLocalPlayer() != null) {
        if (!(this.cameraCentered)) {
          this.cameraCentered = true;
          getViewportController().getCamera().position.x = this.gameModel.getLocalPlayer().position.getX();
          getViewportController().getCamera().position.y = this.gameModel.getLocalPlayer().position.getY();
        }

        this.matchModel.setVolume(Gdx.graphics.getDeltaTime());
        this.gameRenderer.render(dt);
      } else {
        // Without a local player the world is not drawn this frame, but the HUD below still is.
        GameLog.getInstance().write(LogLevel.CRITICAL, "renderrr Pplayer was NOT found broooo");
        this.matchModel.setGold(this.matchModel.getAttackValue());
      }
      // The HUD draws over the world; its render also polls the touchpad. It holds the lock that
      // messages take, since they change the HUD from the socket's thread.
      this.matchModel.onStart();
      // finally calls onPause even if the HUD throws, so the lock taken by onStart is released.
      try {
        this.hud.render(dt);
      } finally {
        this.matchModel.onPause();
      }
    }
  }

  public final LocalPlayerViewData getLocalPlayerTeam() {
    if (this.gameModel.getLocalPlayer() == null) {
      return null;
    }

    return this.gameModel.getLocalPlayer().refreshViewLevel((Marker)this.hud);
  }

  public final void resetGameState() {
    // game.model is the object that bindModels stores as matchModel.
    this.game.model.clearBoard();
  }
}
