/*
 * Runs the login screen on top of GameAssets. initGraphics takes three login atlases from the
 * game's AssetManager, initUI builds a LoginScreen HUD from two of them, and initGameplay shows
 * it. render draws the base screen first, so the HUD is drawn over it. login records whether this
 * is a guest session, then starts the broker connection with a LoginScreenListener bound to this
 * host. showResponse stores the next screen in nextScreen from the render thread and leaves the
 * actual switch to the base class.
 */
package com.peltanex.littlewaronline.ui.core;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.JsonValue;
import com.peltanex.littlewaronline.LittleWarGame;
import com.peltanex.littlewaronline.championselect.LoginScreen;
import com.peltanex.littlewaronline.connection.LoginScreenListener;
import com.peltanex.littlewaronline.mobile.LoginMenuView;
import com.peltanex.littlewaronline.ui.screens.LobbyScreen;
import com.peltanex.littlewaronline.view.screen.GameAssets;
import com.peltanex.littlewaronline.viewport.NullViewportController;
import com.peltanex.littlewaronline.viewport.ViewportController;

/**
 * Host of the login screen. The login atlases must be loaded already (the start screen waits for
 * them). login hands the account to the broker; the broker's answers come back on a socket thread
 * through LoginScreenListener and are posted to the render thread: an error opens a popup, the
 * login response prepares the lobby, and refresh switches to it.
 */
public final class GameClient extends GameAssets {

	/**
	 * These are null until initGraphics runs; popups reach popupResources through
	 * getPopupResources.
	 */
	private TextureAtlas uiAtlas;
	private TextureAtlas menuAtlas;
	private TextureAtlas popupResources;

	public GameClient(LittleWarGame game) {
		super(game);
	}

	/**
	 * The stage UI draws with its own viewport.
	 */
	@Override
	protected final ViewportController createGameState() {
		return new NullViewportController();
	}

	/**
	 * A new login starts without the previous session's connections.
	 */
	@Override
	protected final void initGame() {
		game.session.disconnectAll();
	}

	@Override
	protected final void initGraphics() {
		// AssetManager.get throws for an asset that is not loaded, so these lookups depend on the
		// earlier loads having finished.
		uiAtlas = game.assets.get("ui/uilogin.atlas", TextureAtlas.class);
		menuAtlas = game.assets.get("ui/uiloginfonts.atlas", TextureAtlas.class);
		popupResources = game.assets.get("ui/uiloginanimation.atlas", TextureAtlas.class);
	}

	@Override
	protected final void initUI() {
		hud = new LoginScreen(this, uiAtlas, menuAtlas);
	}

	@Override
	protected final void initGameplay() {
		hud.show();
	}

	@Override
	public final void render(float delta) {
		super.render(delta);
		hud.render(delta);
	}

	/**
	 * The atlas with the loading animation that popups show while waiting for the server.
	 */
	public final TextureAtlas getPopupResources() {
		return popupResources;
	}

	/**
	 * The menu view of this platform; its name is the device sent with the login.
	 */
	public final LoginMenuView getSession() {
		return game.controller;
	}

	/**
	 * Connects to the broker at serverIp. A non-null id logs in as that guest, and the world's HUD
	 * then offers the guest's register button.
	 */
	public final void login(String user, String password, String version, String platformId, String serverIp, String id) {
		// The guest flag is set before connecting, so it is already in place when the listener's
		// callbacks arrive on the socket thread.
		game.ready = id != null;
		game.session.connectToBroker(user, password, version, platformId, serverIp, new LoginScreenListener(this), id);
	}

	/**
	 * The login response holds the account's characters; the lobby is built from it.
	 */
	public final void showResponse(final JsonValue response) {
		Gdx.app.postRunnable(new Runnable() {
			@Override
			public void run() {
				// The LobbyScreen is constructed inside the runnable, so it is built on the render
				// thread and not on the caller's thread.
				nextScreen = new LobbyScreen(game, response);
			}
		});
	}

}
