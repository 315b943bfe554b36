/*
 * Screen base whose constructor runs a fixed series of hooks that subclasses fill in. Its final
 * show, hide and resize methods pass on to steps that subclasses may override. Server messages
 * arrive off the render thread, so showResult, enterWorld and refresh all post runnables. Posted
 * runnables run in the order they were posted, so a result posted before refresh has already set
 * nextScreen when refresh reads it. Only one host owns input at a time: show installs the HUD's
 * processors and hide clears them.
 */
package com.peltanex.littlewaronline.view.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.peltanex.littlewaronline.LittleWarGame;
import com.peltanex.littlewaronline.championselect.GameScreen;
import com.peltanex.littlewaronline.connection.ServerMessage;
import com.peltanex.littlewaronline.viewport.ViewportController;

/**
 * Base of the host screens: the login screen, the lobby, character creation and the world. The
 * constructor builds everything in a fixed order: the viewport from createGameState, then
 * initGame, initGraphics, initUI and initGameplay, so a subclass's own field initializers have not
 * run yet when its hooks are called. show wires the input through setupInput. The popups of a
 * host reach it through onPopupClosed and navigator.
 */
public abstract class GameAssets extends ScreenAdapter {

	/**
	 * Shared with subclasses and popups; enterWorld and refresh reach the asset manager, the
	 * controller and the screen switch through it.
	 */
	public LittleWarGame game;
	/**
	 * The stage UI the host shows. It is built in initUI and disposed with the host.
	 */
	public GameScreen hud;
	protected SpriteBatch spriteBatch;
	/**
	 * The window size is read once, in the constructor; resize updates the viewport and the HUD
	 * but never these two fields.
	 */
	protected float screenWidth;
	protected float screenHeight;
	/**
	 * Where a popup's button leads when its message ends the current step.
	 */
	public final Navigator navigator;
	/**
	 * Screen that refresh switches to; set by the results that end this host's step.
	 */
	protected GameAssets nextScreen;
	/**
	 * Set once by the constructor; subclasses reach it only through getViewportController.
	 */
	private ViewportController viewportController;

	public GameAssets(LittleWarGame game) {
		this.game = game;
		this.navigator = new Navigator(game);
		this.screenWidth = Gdx.graphics.getWidth();
		this.screenHeight = Gdx.graphics.getHeight();
		// The batch exists before the hooks, so initGraphics and render can use it; dispose
		// releases it.
		this.spriteBatch = new SpriteBatch();
		// The camera and viewport exist before the hooks, because initGameplay hands the camera on.
		this.viewportController = createGameState();
		this.viewportController.init();
		// The hooks run inside super(...), so a subclass field initializer runs after its hook and
		// overwrites whatever the hook assigned to that field. Fields set by hooks must therefore
		// have no initializer.
		initGame();
		initGraphics();
		initUI();
		initGameplay();
	}

	protected abstract ViewportController createGameState();

	protected abstract void initGame();

	protected abstract void initGraphics();

	protected abstract void initUI();

	protected abstract void initGameplay();

	public final ViewportController getViewportController() {
		return viewportController;
	}

	@Override
	public final void show() {
		// show is final, so every host installs input the same way; a subclass changes setupInput
		// instead.
		setupInput();
	}

	/**
	 * The HUD stage gets events first, then the HUD itself. A host without a HUD takes no input.
	 */
	protected void setupInput() {
		if (hud == null) {
			Gdx.input.setInputProcessor(null);
			return;
		}
		// The multiplexer offers each event to its processors in the order they were added and
		// stops at the first one that handles it, so stage widgets take precedence over the HUD's
		// own handling.
		InputMultiplexer inputMultiplexer = new InputMultiplexer();
		inputMultiplexer.addProcessor(hud.getStage());
		inputMultiplexer.addProcessor(hud);
		Gdx.input.setInputProcessor(inputMultiplexer);
	}

	@Override
	public final void hide() {
		onHide();
	}

	/**
	 * A hidden host takes no more input.
	 */
	protected void onHide() {
		Gdx.input.setInputProcessor(null);
	}

	@Override
	public final void resize(int width, int height) {
		// The viewport is updated first, then the hook runs; an override of onResize that skips
		// super leaves the HUD at its old size.
		viewportController.resize(width, height);
		onResize(width, height);
	}

	protected void onResize(int width, int height) {
		if (hud != null) {
			hud.resize(width, height);
		}
	}

	/**
	 * Starts every frame from a cleared screen. Subclasses draw after calling this.
	 */
	@Override
	public void render(float delta) {
		// The screen is cleared to opaque black every frame, so nothing a subclass fails to redraw
		// is left over from the previous frame.
		Gdx.gl.glClearColor(0f, 0f, 0f, 1f);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
	}

	/**
	 * Shows an error or notice from the server in the HUD. Posted to the render thread, since it
	 * comes from a socket thread.
	 */
	public void showResult(final int errorNo, final String errorMsg) {
		Gdx.app.postRunnable(new Runnable() {
			@Override
			public void run() {
				// hud is read when the runnable runs, not when showResult is called.
				hud.handleMessage(errorNo, errorMsg);
			}
		});
	}

	/**
	 * Called when a popup that only informs is closed; the HUD takes the input back.
	 */
	public void onPopupClosed() {
		setupInput();
	}

	/**
	 * Switches to the screen that the last result prepared, and releases this one, whose step is
	 * done. It runs on the render thread, after the runnables that the result posted.
	 */
	public final void refresh() {
		Gdx.app.postRunnable(new Runnable() {
			@Override
			public void run() {
				// A refresh with no prepared result does nothing. Because nextScreen is cleared
				// before the switch, a second queued refresh finds null and neither switches nor
				// disposes again.
				if (nextScreen != null) {
					GameAssets next = nextScreen;
					nextScreen = null;
					game.setScreen(next);
					// This host is no longer the current screen when its batch and HUD are
					// released.
					dispose();
				}
			}
		});
	}

	/**
	 * The map server accepted the character: the class atlases that setIndex queued are finished
	 * and laid out, the login atlases and music are released, the configuration is applied and the
	 * world screen is built, for refresh to switch to. Posted to the render thread, since the message
	 * arrives on a socket thread.
	 */
	protected final void enterWorld(final ServerMessage message) {
		Gdx.app.postRunnable(new Runnable() {
			@Override
			public void run() {
				// finishLoading blocks the render thread until every queued asset is loaded, so
				// the atlases fetched on the next line all exist.
				game.assets.finishLoading();
				game.controller.fetchAtlases();
				game.controller.layoutViews();
				game.controller.unloadAtlases();
				game.controller.disposeMusic();
				game.applyConfig(message);
				// Fully qualified because the imported GameScreen names the championselect class.
				nextScreen = new com.peltanex.littlewaronline.map.render.GameScreen(game);
			}
		});
	}

	@Override
	public void dispose() {
		// hud may be null for a host without one, which setupInput and onResize also allow.
		spriteBatch.dispose();
		if (hud != null) {
			hud.dispose();
		}
	}

	public void quit() {
		dispose();
		Gdx.app.exit();
	}

}
