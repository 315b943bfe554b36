/*
 * Acts as the libGDX Game root: the constructor stores the connection, model, view, menu and
 * settings objects and hands itself to the menu, and create() builds a fresh AssetManager with a
 * JSON Text loader, sets the language, log level and window title, then shows StartScreen.
 * clearGame() tears down assets, connections, skins, fonts and both music managers. Both create()
 * and dispose() call it first, so a re-created game starts from an empty state. applyConfig()
 * copies a server-sent size into width and height and forwards the map and height to the model and
 * view.
 */
package com.peltanex.littlewaronline;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.peltanex.littlewaronline.connection.Connector;
import com.peltanex.littlewaronline.connection.ServerMessage;
import com.peltanex.littlewaronline.controller.CombatView;
import com.peltanex.littlewaronline.model.GameClientHandler;
import com.peltanex.littlewaronline.model.characters.CharacterFactory;
import com.peltanex.littlewaronline.model.payment.PurchaseController;
import com.peltanex.littlewaronline.sonourus.music.MusicManagerAmbient;
import com.peltanex.littlewaronline.sonourus.music.MusicManagerGame;
import com.peltanex.littlewaronline.mobile.LoginMenuView;
import com.peltanex.littlewaronline.util.GameLog;
import com.peltanex.littlewaronline.util.assets.Text;
import com.peltanex.littlewaronline.util.assets.TextLoader;
import com.peltanex.littlewaronline.util.translation.EntityFactory;
import com.peltanex.littlewaronline.util.translation.Translations;
import com.peltanex.littlewaronline.animation2.MapAnimationCache;
import com.peltanex.littlewaronline.animation2.GameFonts;
import com.peltanex.littlewaronline.view.screens.StartScreen;

public final class LittleWarGame extends Game
{
    /**
     * Created once in the static block when the class loads and shared by every instance;
     * clearGame() never touches it, only the per-instance assets.
     */
    public static AssetManager sharedAssets;
    /**
     * Per-game asset manager: null until create() runs and null again after clearGame(), so it
     * must not be used before create().
     */
    public AssetManager assets;
    public Connector session;
    public GameClientHandler model;
    public CombatView view;
    public LoginMenuView controller;
    private EntityFactory userSettings;
    public PurchaseController chatHandler;
    public MapAnimationCache screen;

    public int width;
    public int height;
    public boolean ready;

    public LittleWarGame(Connector session, GameClientHandler model,
            CombatView view, LoginMenuView menuView, EntityFactory userSettings,
            PurchaseController chatHandler)
    {
        System.out.println("GDXGame:creating new");

        this.session = session;
        this.model = model;
        this.view = view;
        this.controller = menuView;
        // setGame is called here and again in create(), so the menu points at this game both
        // before and after a re-create.
        this.controller.setGame(this);
        this.userSettings = userSettings;
        this.chatHandler = chatHandler;
    }

    public final void clearGame()
    {
        Gdx.app.log("", "Clearing Game");

        // Null on the first create(), because create() calls clearGame() before it builds the
        // manager.
        if (assets != null)
        {
            assets.clear();
            assets = null;
        }
        if (session != null)
        {
            session.disconnectAll();
            session.resetClassReady();
        }
        if (controller != null)
        {
            controller.disposeSkinAndAtlases();
        }

        GameFonts.dispose();
        MusicManagerGame.getInstance().dispose();
        MusicManagerAmbient.getInstance().dispose();
    }

    @Override
    public final void create()
    {
        System.out.println("GDXGame:creating new");
        // Clearing first means a second create() on the same object does not leave the old asset
        // manager, connections, fonts or music alive; it also disconnects the session on the very
        // first create().
        clearGame();

        Translations.getInstance().setLanguage(userSettings.getLanguage());

        Gdx.app.setLogLevel(Application.LOG_INFO);
        GameLog.getInstance().log("Creating Game..");

        controller.setGame(this);

        assets = new AssetManager();
        // The Text loader for .json files must be registered before any Text asset is queued on
        // this manager.
        assets.setLoader(Text.class, ".json",
                new TextLoader(assets.getFileHandleResolver()));

        Gdx.graphics.setTitle("Alpha: Little War Online");
        CharacterFactory.getInstance().setInterpolationMode(1);
        setScreen(new StartScreen(this));
    }

    public final void applyConfig(ServerMessage config)
    {
        height = config.height;
        width = config.width;
        // Only the map and the height are passed on; the width is kept here alone.
        model.onSizeChanged(config.map, config.height);
        view.onSizeChanged(config.map, config.height);
    }

    @Override
    public final void dispose()
    {
        System.out.println("GDXGame:disposing game");
        // clearGame() runs before the base Game's dispose(), which hides the current screen.
        clearGame();
        super.dispose();
    }

    @Override
    public final void resume()
    {
        System.out.println("GDXGame:resume");
        super.resume();

    }

    static
    {
        LittleWarGame.sharedAssets = new AssetManager();
    }

}
