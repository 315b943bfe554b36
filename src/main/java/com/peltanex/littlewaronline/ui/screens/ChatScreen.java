/*
 * Hosts character creation. On init it replaces the session's listener with a ChatScreenListener,
 * and it builds the ChampionSelectScreen HUD from three atlases. render draws the base screen and
 * then the HUD. enter records the class on the controller and sends the create. A map-server
 * message from the broker goes to enterWorld, as it does in the lobby. back hands the listener
 * back to the lobby before switching screens, then disposes this screen.
 */
package com.peltanex.littlewaronline.ui.screens;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.peltanex.littlewaronline.LittleWarGame;
import com.peltanex.littlewaronline.championselect.ChampionSelectScreen;
import com.peltanex.littlewaronline.connection.ChatScreenListener;
import com.peltanex.littlewaronline.connection.LobbyScreenListener;
import com.peltanex.littlewaronline.connection.ServerMessage;
import com.peltanex.littlewaronline.view.screen.GameAssets;
import com.peltanex.littlewaronline.viewport.NullViewportController;
import com.peltanex.littlewaronline.viewport.ViewportController;

/**
 * Host of character creation (ChampionSelectScreen). enter creates the character on the broker,
 * which answers with the map server like a select does; back returns to the lobby it came from.
 */
public final class ChatScreen extends GameAssets {

	/**
	 * This lobby stays alive while creation is open, so back returns to it instead of rebuilding
	 * it from a login response.
	 */
	private final LobbyScreen lobby;
	private TextureAtlas menuAtlas;
	private TextureAtlas fontAtlas;
	private TextureAtlas gameAtlas;

	public ChatScreen(LittleWarGame game, LobbyScreen lobby) {
		super(game);
		this.lobby = lobby;
	}

	@Override
	protected final ViewportController createGameState() {
		return new NullViewportController();
	}

	/**
	 * The broker's answers to a create come to this screen.
	 */
	@Override
	protected final void initGame() {
		game.session.setScreenListener(new ChatScreenListener(this));
	}

	@Override
	protected final void initGraphics() {
		menuAtlas = game.assets.get("ui/uiloginselect.atlas", TextureAtlas.class);
		fontAtlas = game.assets.get("ui/uiloginfonts.atlas", TextureAtlas.class);
		gameAtlas = game.assets.get("ui/uicharacterselection.atlas", TextureAtlas.class);
	}

	@Override
	protected final void initUI() {
		hud = new ChampionSelectScreen(this, menuAtlas, fontAtlas, gameAtlas);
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
	 * Creates a character of class classId; its class atlases start loading while the broker
	 * answers.
	 */
	public final void enter(int classId, String name) {
		// The class is recorded before sendClass, so it is already set when the broker's reply
		// arrives.
		game.controller.setIndex(classId);
		game.session.sendClass(classId, name);
	}

	public final void back() {
		// The listener is swapped first, so answers that arrive after the switch reach the lobby
		// and not this screen, which is about to be disposed.
		game.session.setScreenListener(new LobbyScreenListener(lobby));
		game.setScreen(lobby);
		// dispose runs after setScreen, so this screen is no longer current when its resources are
		// released.
		dispose();
	}

	/**
	 * A popup has closed, a refused create's among them: the screen takes Back and Enter again.
	 */
	@Override
	public final void onPopupClosed() {
		super.onPopupClosed();
		hud.dispose();
	}

	public final void showServerMessage(ServerMessage message) {
		enterWorld(message);
	}

}
