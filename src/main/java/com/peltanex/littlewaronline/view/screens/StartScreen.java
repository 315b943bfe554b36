/*
 * Loading is split in two. The constructor blocks on finishLoading, so the splash's atlas is ready
 * for the first frame. render then advances the rest of the queue one step per frame while the
 * splash animates. When the queue is empty, render starts the menu music from the loaded assets,
 * switches to the login screen and frees this screen.
 */
package com.peltanex.littlewaronline.view.screens;

import com.badlogic.gdx.graphics.Texture;
import com.peltanex.littlewaronline.LittleWarGame;
import com.peltanex.littlewaronline.animation2.GameFonts;
import com.peltanex.littlewaronline.sonourus.music.MusicManagerMenuLogin;
import com.peltanex.littlewaronline.ui.core.GameClient;
import com.peltanex.littlewaronline.util.GameLog;
import com.peltanex.littlewaronline.view.screen.GameAssets;
import com.peltanex.littlewaronline.viewport.FitViewportController;
import com.peltanex.littlewaronline.viewport.ViewportController;

/**
 * First screen. It loads the login atlases, with the splash, before anything is drawn, then shows
 * the splash while the login sounds and music load, starts the menu music and opens the login
 * screen. The game's menu view was linked by LittleWarGame.create before this screen is built.
 */
public final class StartScreen extends GameAssets {

	/**
	 * Seconds since the first frame; the splash animation is drawn at this time.
	 */
	private float stateTime;

	public StartScreen(LittleWarGame game) {
		super(game);
	}

	/**
	 * The splash is drawn in a 960x540 world.
	 */
	@Override
	protected final ViewportController createGameState() {
		return new FitViewportController();
	}

	/**
	 * Queues the login atlases, and the first loading picture, which the world screen shows
	 * before it can load its own.
	 */
	@Override
	protected final void initGame() {
		GameLog.getInstance().log("StartScreen: loading login assets");
		game.controller.loadLoginAtlases();
		game.assets.load("loadingscreen/loadingscreen0.jpg", Texture.class);
	}

	/**
	 * Waits for the queued atlases, the splash among them, and loads the game fonts' atlas.
	 */
	@Override
	protected final void initGraphics() {
		game.assets.finishLoading();
		GameFonts.getInstance();
	}

	@Override
	protected final void initUI() {
		game.controller.resetState();
		game.controller.createSplashAnimation();
	}

	/**
	 * The sounds load while the splash plays.
	 */
	@Override
	protected final void initGameplay() {
		game.controller.loadLoginSounds();
	}

	@Override
	public final void render(float delta) {
		super.render(delta);
		stateTime += delta;
		// The GL viewport is applied and the camera's matrix given to the batch before drawing, so
		// the splash fits the viewport's world.
		getViewportController().apply();
		spriteBatch.setProjectionMatrix(getViewportController().getCamera().combined);
		game.controller.drawSplash(spriteBatch, stateTime);
		// update loads part of the queue and returns true only once nothing is left; at this point
		// the queue holds the sounds from initGameplay.
		if (game.assets.update()) {
			GameLog.getInstance().log("StartScreen: login assets loaded");
			MusicManagerMenuLogin.getInstance().init(game.assets);
			MusicManagerMenuLogin.getInstance().playMusicLibraryWithInterval();
			game.setScreen(new GameClient(game));
			// This host never builds a HUD, so dispose releases only its sprite batch.
			dispose();
		}
	}

}
