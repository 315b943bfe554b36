/*
 * Builds the character lobby from the broker's login response. The constructor adds one pinned row
 * per character, then the ghost row, then the add button. initGraphics fills a Skin with
 * select-atlas regions and with the yes/no regions of the game popup, whose atlas it loads
 * synchronously. initUI creates the Stage and the ItemList, and initGameplay creates the error
 * popup. Input, resize, rendering and disposal all go through the Stage. A tap on a row calls
 * select and a long press calls confirmDelete. Broker errors come back through
 * LobbyScreenListener, and showResult moves them onto the render thread.
 */
package com.peltanex.littlewaronline.ui.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.JsonValue;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.peltanex.littlewaronline.LittleWarGame;
import com.peltanex.littlewaronline.animation2.GameFonts;
import com.peltanex.littlewaronline.championselect.DeletePopup;
import com.peltanex.littlewaronline.connection.LobbyScreenListener;
import com.peltanex.littlewaronline.connection.ServerMessage;
import com.peltanex.littlewaronline.sonourus.SoundManagerUI;
import com.peltanex.littlewaronline.ui.character.ClassCharacterButton;
import com.peltanex.littlewaronline.ui.character.GhostCharacterButton;
import com.peltanex.littlewaronline.ui.character.ItemList;
import com.peltanex.littlewaronline.ui.popup.AtlasMessagePopup;
import com.peltanex.littlewaronline.ui.popup.MessagePopup;
import com.peltanex.littlewaronline.view.screen.GameAssets;
import com.peltanex.littlewaronline.viewport.NullViewportController;
import com.peltanex.littlewaronline.viewport.ViewportController;

/**
 * The character lobby: the account's characters from the broker's login response, one row each,
 * and a row that opens character creation. Picking a character selects it on the broker, which
 * answers with the map server; its handshake ends in showServerMessage. A long press on a
 * character asks whether to delete it. The response lists the characters under "characters", each
 * with id, name, classType (0 to 5), level and rank.
 */
public final class LobbyScreen extends GameAssets {

	/**
	 * Skin names the character list and its rows look up, each a region of the same name in the
	 * login select atlas.
	 */
	private static final String[] REGIONS = { "Panel", "Title", "scrollbar", "scrollbarknob",
			"ButtonChar", "ButtonCharOn", "ButtonAdd", "ButtonAddOn", "IconGhost",
			"IconWarrior1", "IconWarrior2", "IconWarrior3", "IconNecro1", "IconNecro2", "IconNecro3",
			"IconLancer1", "IconLancer2", "IconLancer3", "IconKnight1", "IconKnight2", "IconKnight3",
			"IconPaladin1", "IconPaladin2", "IconPaladin3", "IconArcher1", "IconArcher2", "IconArcher3" };

	private TextureAtlas menuAtlas;
	private BitmapFont font;
	private Skin skin;
	private Stage stage;
	private ItemList itemList;
	private MessagePopup popup;

	public LobbyScreen(LittleWarGame game, JsonValue response) {
		super(game);
		// The children of "characters" are walked as a linked list through child and next, so an
		// empty array adds no rows; getInt throws when an entry lacks one of the five keys.
		for (JsonValue character = response.get("characters").child; character != null; character = character.next) {
			addCharacter(character.getInt("id"), character.getString("name"), character.getInt("classType"),
					character.getInt("level"), character.getInt("rank"));
		}
		// These two rows are added after the loop, so they always end the list, even for an
		// account with no characters.
		itemList.addItem(createGhostButton());
		itemList.addAddButton();
	}

	@Override
	protected final ViewportController createGameState() {
		return new NullViewportController();
	}

	/**
	 * Errors of a select or create come to the lobby until creation takes over.
	 */
	@Override
	protected final void initGame() {
		game.session.setScreenListener(new LobbyScreenListener(this));
	}

	@Override
	protected final void initGraphics() {
		menuAtlas = game.assets.get("ui/uiloginselect.atlas", TextureAtlas.class);
		TextureAtlas fontAtlas = game.assets.get("ui/uiloginfonts.atlas", TextureAtlas.class);
		font = new BitmapFont(Gdx.files.internal("fnt/menuDark.fnt"), fontAtlas.findRegion("menuDark"));
		skin = new Skin();
		for (String name : REGIONS) {
			skin.add(name, menuAtlas.findRegion(name), TextureRegion.class);
		}
		// The delete confirmation is the game's popup, with its atlas and fonts.
		game.assets.load("ui/uigame_popup_mobile.atlas", TextureAtlas.class);
		// finishLoadingAsset blocks until this single atlas is loaded, so the get on the next line
		// cannot hit an unloaded asset.
		game.assets.finishLoadingAsset("ui/uigame_popup_mobile.atlas");
		TextureAtlas popupAtlas = game.assets.get("ui/uigame_popup_mobile.atlas", TextureAtlas.class);
		// Each pair is {skin name, popup atlas region name}, and the region is stored in the skin
		// under the first name.
		for (String[] entry : new String[][] { { "YesUp", "yes_off" }, { "YesDown", "yes_presed" }, { "YesOver", "yes_on" },
				{ "NoUp", "no_off" }, { "NoDown", "no_presed" }, { "NoOver", "no_on" }, { "popup_game", "popup_game" } }) {
			skin.add(entry[0], popupAtlas.findRegion(entry[1]), TextureRegion.class);
		}
		GameFonts.getInstance().loadFonts(GameFonts.getAtlas());
	}

	@Override
	protected final void initUI() {
		// The FitViewport keeps the aspect ratio of screenWidth by screenHeight and letterboxes
		// other window shapes.
		stage = new Stage(new FitViewport(screenWidth, screenHeight));
		itemList = new ItemList(skin, stage, screenWidth, screenHeight, font);
	}

	@Override
	protected final void initGameplay() {
		popup = new AtlasMessagePopup(this, game.assets.get("ui/uilogin.atlas", TextureAtlas.class), stage,
				screenWidth, screenHeight, font);
	}

	/**
	 * Uses skin, font and itemList, which initGraphics and initUI set.
	 */
	private void addCharacter(final int id, final String name, final int classType, int level, int rank) {
		ClassCharacterButton button = new ClassCharacterButton(id, name, classType, level, skin, rank,
				screenWidth, screenHeight, font);
		// A gesture listener lets one row tell a tap, which selects, from a long press, which asks
		// to delete.
		button.addListener(new ActorGestureListener() {
			@Override
			public void tap(InputEvent event, float x, float y, int count, int button) {
				select(id, classType);
			}

			@Override
			public boolean longPress(Actor actor, float x, float y) {
				confirmDelete(id, name);
				// Returning true reports the long press as handled to the gesture detector.
				return true;
			}
		});
		itemList.addPinnedItem(button);
	}

	/**
	 * Yes deletes the character on the broker and takes its row off the list.
	 */
	private void confirmDelete(final int id, String name) {
		DeletePopup confirm = new DeletePopup(skin, new Runnable() {
			@Override
			public void run() {
				game.session.deletePlayer(id);
				// The row is removed at once, without waiting for the broker to confirm the
				// delete.
				itemList.removeById(id);
			}
		}, name);
		confirm.layoutPopup(screenWidth, screenHeight);
		// The popup is added to the lobby's own stage, so it takes input through the same
		// processor as the rows.
		stage.addActor(confirm);
	}

	private GhostCharacterButton createGhostButton() {
		GhostCharacterButton button = new GhostCharacterButton(skin, screenWidth, screenHeight, font);
		button.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				SoundManagerUI.getInstance().playClickSoft();
				// This lobby is passed along so ChatScreen.back can return to it; the lobby is not
				// disposed here.
				game.setScreen(new ChatScreen(game, LobbyScreen.this));
			}
		});
		return button;
	}

	/**
	 * The class atlases of the character start loading while the broker answers.
	 */
	private void select(int id, int classType) {
		SoundManagerUI.getInstance().playClickHard();
		// The listener is installed again on every select, so the broker's answer comes to this
		// lobby whichever screen set the listener last.
		game.session.setScreenListener(new LobbyScreenListener(this));
		// As in ChatScreen.enter, the class is recorded before the request is sent.
		game.controller.setIndex(classType);
		game.session.sendCharacterId(id);
	}

	/**
	 * The lobby has no HUD; its own popup shows the message.
	 */
	@Override
	public final void showResult(final int errorNo, final String errorMsg) {
		// Listener callbacks come from the socket thread, and the popup changes the Stage, so the
		// work is posted to the render thread.
		Gdx.app.postRunnable(new Runnable() {
			@Override
			public void run() {
				popup.show(errorNo, errorMsg);
			}
		});
	}

	public final void showServerMessage(ServerMessage message) {
		enterWorld(message);
	}

	@Override
	protected final void setupInput() {
		Gdx.input.setInputProcessor(stage);
	}

	@Override
	protected final void onResize(int width, int height) {
		// Without this update, the stage would draw and map touches with the old window size.
		stage.getViewport().update(width, height);
	}

	@Override
	public final void render(float delta) {
		super.render(delta);
		// apply sets the GL viewport to the stage's viewport, because the base render may have
		// left a different one in place.
		stage.getViewport().apply();
		stage.act(delta);
		stage.draw();
	}

	@Override
	public final void dispose() {
		super.dispose();
		// The Stage and the BitmapFont were created by this screen in initUI and initGraphics.
		stage.dispose();
		font.dispose();
	}

}
