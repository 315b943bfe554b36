/*
 * Builds the champion picking screen: a background, a looping fire flanked by six animated
 * champions in two stepped rows, two faction emblems with labels, a title that drops into place,
 * and Back and Enter buttons, all sized as fractions of the screen and kept to the aspect ratio of
 * their atlas regions. selectClass records a class index 0–5 and shows a large portrait in the
 * centre, with the name field under it and a cancel button at its top-right corner. The listener
 * classes in this package work through the screen's package-visible fields: Cancel undoes a pick,
 * Enter reads classSelected, selectedClass and nameField and passes them to host.enter, and Back
 * calls host.back. The busy flag gates Back and Enter; hideAll raises it and fades the scene out,
 * and dispose lowers it. loadAtlases must fill the atlas fields before buildUi runs, and buildUi
 * must run before selectClass, which uses nameField and cancelButton.
 */
package com.peltanex.littlewaronline.championselect;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.peltanex.littlewaronline.sonourus.SoundManagerUI;
import com.peltanex.littlewaronline.ui.screens.ChatScreen;
import com.peltanex.littlewaronline.ui.popup.AtlasMessagePopup;
import com.peltanex.littlewaronline.ui.popup.MessagePopup;
import com.peltanex.littlewaronline.util.GameUtils;
import com.peltanex.littlewaronline.util.GameLog;
import com.peltanex.littlewaronline.util.translation.TextKey;
import com.peltanex.littlewaronline.util.translation.Translations;

public final class ChampionSelectScreen extends AbstractScreen {

	/**
	 * Set only by loadAtlases. The menu atlas supplies buttons and text-field art, the font atlas
	 * supplies the font page, and the game atlas supplies emblems, background, fire, portraits and
	 * champion frames.
	 */
	private TextureAtlas gameAtlas;
	private TextureAtlas menuAtlas;
	private TextureAtlas fontAtlas;
	private Button enterButton;
	private Button backButton;
	/**
	 * While true, Back and Enter clicks are ignored; set by an Enter click and by hideAll, cleared
	 * only in dispose, which the host also calls when a popup closes.
	 */
	boolean busy = false;
	/**
	 * Set by selectClass and cleared by CancelListener; Enter refuses to submit while it is false.
	 */
	boolean classSelected = false;

	/**
	 * Package-visible so the listeners can read, reset and hide it; buildUi creates it hidden and
	 * selectClass moves it under the portrait.
	 */
	TextField nameField;

	/**
	 * Receives back() from BackListener and enter(class, name) from EnterListener, and is also
	 * handed to the popup.
	 */
	ChatScreen host;

	/**
	 * Large portrait of the picked champion; it is null before a pick and again after
	 * CancelListener removes it.
	 */
	Image selectionImage;

	private ClickListener nameFieldListener;

	/**
	 * Both emblems, kept so hideAll can fade them together.
	 */
	private Image[] flagImages;

	private Label draxianLabel;

	private Label naruLabel;

	private ClickListener backListener;

	private ClickListener enterListener;

	private Actor titleLabel;

	/**
	 * Kept in alphabetical order rather than class ID order, because it is used only for font
	 * scaling and in hideAll.
	 */
	private Label[] championLabels;

	private BitmapFont font;

	/**
	 * Indexed by class ID 0–5 through registerChampion, the same numbering that selectClass uses.
	 */
	private AnimatedImage[] championActors;

	private EventListener cancelListener;

	/**
	 * Class index 0–5 of the last pick, sent with the name when Enter succeeds.
	 */
	int selectedClass;

	/**
	 * Hidden until selectClass sets its position against the portrait.
	 */
	Actor cancelButton;

	public ChampionSelectScreen(ChatScreen host, TextureAtlas menuAtlas,
			TextureAtlas fontAtlas, TextureAtlas gameAtlas) {
		super(host, menuAtlas, fontAtlas, gameAtlas);
		// The atlas arguments go only to super; the atlas fields here are filled later by
		// loadAtlases.
		this.host = host;
	}

	/**
	 * Clearing first stops a running scale tween from fighting this one, and it also drops any
	 * fade in progress; the actor grows to 1.5x over half a second.
	 */
	protected static void enlarge(Actor a) {
		a.clearActions();
		a.addAction(Actions.scaleTo(1.5f, 1.5f, 0.5f));
	}

	/**
	 * Shrinks back to normal size in half the time enlarge takes, also cancelling any pending
	 * actions first.
	 */
	protected static void resetScale(Actor a) {
		GameLog.getInstance().log("Removing scale effect");
		a.clearActions();
		a.addAction(Actions.scaleTo(1f, 1f, 0.25f));
	}

	/**
	 * Fades to transparent over one second without clearing other actions, so it runs alongside
	 * them.
	 */
	private static void fadeOut(Actor a) {
		a.addAction(Actions.alpha(0f, 1.00f));
	}

	/**
	 * Actions act in the order they are added, so the instant alpha(0) runs before fadeIn begins
	 * in the same frame, and the fade starts from transparent even if the actor was already
	 * showing.
	 */
	private static void fadeIn(Actor a) {
		a.addAction(Actions.alpha(0f));
		a.addAction(Actions.fadeIn(0.75f));
	}

	@Override
	protected MessagePopup createController() {
		return new AtlasMessagePopup(host, menuAtlas, stage,
				screenWidth, screenHeight, font);
	}

	/**
	 * Maps the index to a portrait region name (0 warrior, 1 necro, 2 lancer, 3 knight, 4 pala, 5
	 * archer, matching the IDs given in registerChampion). It then sizes the portrait to a quarter
	 * of the screen width at its own aspect ratio, centres it, and lays the name field and cancel
	 * button around it.
	 */
	protected void selectClass(int selected) {
		this.selectedClass = selected;
		String referenceImage = "";
		classSelected = true;
		
		if (selected == 0) {
			//warrior
			referenceImage = "warrior_select";
		} else if (selected == 1) {
			// necro
			referenceImage = "necro_select";
		}else if (selected == 2) {
			// lancer
			referenceImage = "lancer_select";
		}else if (selected == 3) {
			// knight
			referenceImage = "knight_select";
		}else if (selected == 4) {
			// pala
			referenceImage = "pala_select";
		}else if (selected == 5) {
			// Archer
			referenceImage = "archer_select";
		}
		
		String referenceImageW = referenceImage + "W";
		String referenceImageH = referenceImage + "H";
		
		// The Skin serves only as a keyed store for the region and its pixel width and height.
		Skin grabber = new Skin();
		grabber.add(referenceImage, gameAtlas.findRegions(referenceImage).get(0),
				TextureRegion.class);
		grabber.add(referenceImageW, ((TextureAtlas.AtlasRegion)gameAtlas.findRegions(referenceImage).get(0)).getRegionWidth(),
				Integer.class);
		grabber.add(referenceImageH, ((TextureAtlas.AtlasRegion)gameAtlas.findRegions(referenceImage).get(0)).getRegionHeight(),
				Integer.class);
		// Casting the width to float before dividing keeps the fraction. For a 100x150 region the
		// ratio is 0.667, where integer division would give 0.
		float imageRatio = (float)((Integer)grabber.get(referenceImageW,
				Integer.class)) / ((Integer)grabber.get(referenceImageH,
				Integer.class));
		
		float selectionWidth = screenWidth/4f;
		// Example: a screen width of 800 gives a width of 200, and a ratio of 0.667 gives a height
		// of 300. Centred on an 800x600 screen, the portrait spans x 300–500 and y 150–450.
		float selectionHeight = selectionWidth/imageRatio;
		
		selectionImage = new Image(grabber.getDrawable(referenceImage));
		selectionImage.setBounds(screenWidth/2f - selectionWidth/2f, screenHeight/2f - selectionHeight/2f, selectionWidth, selectionHeight);
		
		// The name field takes the portrait's width and sits 1.2 of its own height below the
		// portrait's bottom, which leaves a gap of a fifth of that height.
		nameField.setBounds(selectionImage.getX(), selectionImage.getY() - (nameField.getHeight() * 1.2f), selectionImage.getWidth(), nameField.getHeight());
		nameField.setVisible(true);
		// The cancel button overhangs the portrait's right edge by two thirds of its width, and
		// its bottom rests on the portrait's top edge.
		cancelButton.setPosition(selectionImage.getX() + selectionImage.getWidth() - cancelButton.getWidth()/3f, selectionImage.getY() + selectionImage.getHeight());
		cancelButton.setVisible(true);
		
		// Added after everything from buildUi, so the stage draws the portrait above those actors.
		stage.addActor(selectionImage);
		
		// All three start transparent and fade in together over 0.75 seconds.
		fadeIn(selectionImage);
		fadeIn(nameField);
		fadeIn(cancelButton);
	}

	@Override
	public void handleMessage(int type, String msg) {
		// Removes the loading view that EnterListener builds before sending, then shows the
		// message on controller; EnterListener calls this with type 0 when no class is picked or
		// no name is entered.
		LoadingPopUpManager.getInstance().removeLoadingView();
		controller.show(type, msg);

	}

	@Override
	public void setUp() {
	}

	@Override
	protected void loadAtlases(TextureAtlas... atlas) {
		// The order must match the constructor's call to super: menu, font, game. An array with
		// fewer than three entries throws ArrayIndexOutOfBoundsException.
		menuAtlas = atlas[0];
		fontAtlas = atlas[1];
		gameAtlas = atlas[2];
	}

	@Override
	protected void buildUi() {

		// The font page comes from fontAtlas, so loadAtlases must have run first.
		font = new BitmapFont(Gdx.files.internal("fnt/menuDark.fnt"),
				fontAtlas.findRegion("menuDark"));

		// Keeps the shared font at base size; each label sets its own screen-relative scale
		// instead.
		font.getData().setScale(1f);

		// Build text field skin

		Skin grabber = new Skin();
		// Each region is stored beside its pixel width and height under matching W and H keys,
		// which are later turned into aspect ratios.
		grabber.add("textfieldback", menuAtlas.findRegions("login02off").get(0),
				TextureRegion.class);
		grabber.add("textfieldbackon", menuAtlas.findRegions("login02on").get(0),
				TextureRegion.class);
		grabber.add("textfieldW", ((TextureAtlas.AtlasRegion)menuAtlas.findRegions("login02off").get(0)).getRegionWidth(), Integer.class);
		grabber.add("textfieldH", ((TextureAtlas.AtlasRegion)menuAtlas.findRegions("login02off").get(0)).getRegionHeight(), Integer.class);
		grabber.add("cursortextfield", menuAtlas.findRegions("cursortextfield")
				.get(0), TextureRegion.class);
		grabber.add("selection", menuAtlas.findRegions("selection").get(0),
				TextureRegion.class);
		
		grabber.add("draxianFlag", gameAtlas.findRegions("emblem_draxian").get(0),
				TextureRegion.class);
		grabber.add("draxianFlagW", ((TextureAtlas.AtlasRegion)gameAtlas.findRegions("emblem_draxian").get(0)).getRegionWidth(), Integer.class);
		grabber.add("draxianFlagH", ((TextureAtlas.AtlasRegion)gameAtlas.findRegions("emblem_draxian").get(0)).getRegionHeight(), Integer.class);
		
		grabber.add("naruFlag", gameAtlas.findRegions("emblem_naru").get(0),
				TextureRegion.class);
		grabber.add("naruFlagW", ((TextureAtlas.AtlasRegion)gameAtlas.findRegions("emblem_naru").get(0)).getRegionWidth(), Integer.class);
		grabber.add("naruFlagH", ((TextureAtlas.AtlasRegion)gameAtlas.findRegions("emblem_naru").get(0)).getRegionHeight(), Integer.class);
		
		grabber.add("background", gameAtlas.findRegions("background").get(0),
				TextureRegion.class);
		grabber.add("backgroundW", ((TextureAtlas.AtlasRegion)gameAtlas.findRegions("background").get(0)).getRegionWidth(), Integer.class);
		grabber.add("backgroundH", ((TextureAtlas.AtlasRegion)gameAtlas.findRegions("background").get(0)).getRegionHeight(), Integer.class);
		
		// Only frame 1 of the fire sequence is measured, and its ratio sizes the whole animated
		// fire actor.
		grabber.add("fire1W", ((TextureAtlas.AtlasRegion)gameAtlas.findRegions("fire").get(1)).getRegionWidth(), Integer.class);
		grabber.add("fire1H", ((TextureAtlas.AtlasRegion)gameAtlas.findRegions("fire").get(1)).getRegionHeight(), Integer.class);
		
		// ENTER

		grabber.add("enter_off", menuAtlas.findRegions("enter_off").get(0),
				TextureRegion.class);
		grabber.add("enter_on", menuAtlas.findRegions("enter_on").get(0),
				TextureRegion.class);
		grabber.add("enter_presed",
				menuAtlas.findRegions("enter_presed").get(0),
				TextureRegion.class);
		grabber.add("enter_offW", ((TextureAtlas.AtlasRegion)menuAtlas.findRegions("enter_off").get(0)).getRegionWidth(), Integer.class);
		grabber.add("enter_offH", ((TextureAtlas.AtlasRegion)menuAtlas.findRegions("enter_off").get(0)).getRegionHeight(), Integer.class);

		// BACK

		grabber.add("back", menuAtlas.findRegions("contenedor06").get(0),
				TextureRegion.class);
		grabber.add("back_on", menuAtlas.findRegions("contenedor06_on").get(0),
				TextureRegion.class);
		grabber.add("back_presed",
				menuAtlas.findRegions("contenedor06_presed").get(0),
				TextureRegion.class);
		grabber.add("backW", ((TextureAtlas.AtlasRegion) menuAtlas.findRegions(
				"contenedor06").get(0)).getRegionWidth(), Integer.class);
		grabber.add("backH", ((TextureAtlas.AtlasRegion) menuAtlas.findRegions(
				"contenedor06").get(0)).getRegionHeight(), Integer.class);

		// Cancel Button
		
		grabber.add("cancel_off", menuAtlas.findRegions("cancel_off").get(0),
				TextureRegion.class);
		grabber.add("cancel_on",
				menuAtlas.findRegions("cancel_on").get(0),
				TextureRegion.class);
		grabber.add("cancel_offW", ((TextureAtlas.AtlasRegion)menuAtlas.findRegions("cancel_off").get(0)).getRegionWidth(), Integer.class);
		grabber.add("cancel_offH", ((TextureAtlas.AtlasRegion)menuAtlas.findRegions("cancel_off").get(0)).getRegionHeight(), Integer.class);

		// build text field style

		TextField.TextFieldStyle textFieldStyle = new TextField.TextFieldStyle();

		textFieldStyle.font = font;
		textFieldStyle.cursor = grabber.getDrawable("cursortextfield");
		// Gives the cursor a minimum width of 2 so it still has visible width.
		textFieldStyle.cursor.setMinWidth(2f);
		textFieldStyle.selection = grabber.getDrawable("selection");
		textFieldStyle.fontColor = Color.WHITE;
		textFieldStyle.background = grabber.getDrawable("textfieldback");
		textFieldStyle.focusedBackground = grabber
				.getDrawable("textfieldbackon");

		float textFieldRatio = (float)((Integer)grabber.get("textfieldW",
				Integer.class)) / ((Integer)grabber.get("textfieldH",
				Integer.class));
		// Example: a screen width of 800 gives a width of about 228.6, and the height follows the
		// region's aspect ratio.
		float textFieldWidth = screenWidth / 2f / 1.75f;
		nameField = new TextField("EnterName", textFieldStyle);
		// Clicking the field empties it through NameFieldClearListener, and names are capped at 10
		// characters.
		nameField.setTextFieldFilter(new NameFieldFilter(this));
		nameFieldListener = new NameFieldClearListener(this);
		nameField.addListener(nameFieldListener);
		nameField.setMaxLength(10);
		nameField.setAlignment(Align.center);
		// This bottom-centre position is only used until selectClass moves the field under the
		// portrait and shows it.
		nameField.setBounds(screenWidth / 2f - textFieldWidth / 2f,
				screenHeight / 20f, textFieldWidth, textFieldWidth
						/ textFieldRatio);
		nameField.setVisible(false);

		// The float cast unboxes and widens the Integer before dividing, so these ratios are
		// floating point as well.
		float draxianRatio = (float)grabber.get("draxianFlagW",
				Integer.class) / (float)grabber.get("draxianFlagH",
				Integer.class);

		float naruRatio = (float)grabber.get("naruFlagW",
				Integer.class) / (float)grabber.get("naruFlagH",
				Integer.class);

		float backgroundW = ((Integer)grabber.get("backgroundW",
						Integer.class));
		
		float backgroundH = ((Integer)grabber.get("backgroundH",
				Integer.class));

		float fireRatio = (float)grabber.get("fire1W",
				Integer.class) / (float)grabber.get("fire1H",
				Integer.class);

		Image draxianFlag = new Image(grabber.getDrawable("draxianFlag"));
		Image naruFlag = new Image(grabber.getDrawable("naruFlag"));
		Image background = new Image(grabber.getDrawable("background"));

		float desiredFlagWidth = screenWidth/8f;		
		float desiredFlagHeight = desiredFlagWidth/draxianRatio;
		// The emblems differ: Draxian is an eighth of the width at about 0.52 of the height, and
		// Naru is a seventh of the width at exactly half the height. Naru's right edge mirrors
		// Draxian's left edge, each sitting width/5.5 in from its side of the screen.
		draxianFlag.setBounds(screenWidth/5.5f, screenHeight - screenHeight/2.1f, desiredFlagWidth, desiredFlagHeight);
		
		float naruFlagWidth = screenWidth/7f;		
		float naruFlagHeight = naruFlagWidth/naruRatio;
		naruFlag.setBounds(screenWidth - screenWidth/5.5f - naruFlagWidth, screenHeight - screenHeight/2f, naruFlagWidth, naruFlagHeight);
		background.setBounds(0f, 0f, screenWidth, screenHeight);

		flagImages = new Image[] { draxianFlag, naruFlag };
		
		// Both emblems start transparent and fade in as soon as the stage starts acting.
		for(Image image : flagImages){
			fadeIn(image);
		}
		
		// FLAG LABELS

		Label.LabelStyle flagSkin = new Label.LabelStyle();
		flagSkin.font = font;
		flagSkin.fontColor = Color.BLACK;

		draxianLabel = new Label("Draxian", flagSkin);
		naruLabel = new Label("Naru", flagSkin);

		draxianLabel.setAlignment(Align.center);
		naruLabel.setAlignment(Align.center);

		draxianLabel.setFontScaleX(GameUtils.scaleToScreenWidth(1f, screenWidth));
		draxianLabel.setFontScaleY(GameUtils.scaleToScreenHeight(1f, screenHeight));
		// Centred on the quarter line, a twentieth of the screen height above the top of the
		// Draxian emblem.
		draxianLabel.setPosition(screenWidth * 0.25f
				- draxianLabel.getWidth() * 0.5f, draxianFlag.getY() + desiredFlagHeight + screenHeight/20f);
		// Lifted a quarter screen, then after 0.5s the label slides back down over 0.25s to where
		// setPosition put it, so it drops into place.
		draxianLabel.moveBy(0f, screenHeight/4f);
		draxianLabel.addAction(Actions.delay(0.5f, Actions.moveBy(0f, -screenHeight/4f, 0.25f)));

		naruLabel.setFontScaleX(GameUtils.scaleToScreenWidth(1f, screenWidth));
		naruLabel.setFontScaleY(GameUtils.scaleToScreenHeight(1f, screenHeight));
		naruLabel.setPosition(screenWidth * 0.75f - naruLabel.getWidth()
				* 0.5f, desiredFlagHeight + draxianFlag.getY()+ screenHeight/20f);
		naruLabel.moveBy(0f, screenHeight/4f);
		naruLabel.addAction(Actions.delay(0.5f, Actions.moveBy(0f, -screenHeight/4f, 0.25f)));
		
		// TITLE LABEL
		titleLabel = new Label(Translations.getInstance().getText(TextKey.SelectChampion), new Label.LabelStyle(font, Color.BLACK));
		// Placed an eighth of the height below the top, then lifted and dropped in the same way as
		// the faction labels, over an eighth of the height.
		titleLabel.setPosition(screenWidth/2f - titleLabel.getWidth()/2f, screenHeight - screenHeight/8f);
		
		titleLabel.moveBy(0f, screenHeight/8f);
		titleLabel.addAction(Actions.delay(0.5f, Actions.moveBy(0f, -screenHeight/8f, 0.25f)));
		
		// CHAMPIONS
		
		float characterWidth = screenWidth/9f;
		// Each champion cell is a ninth of the screen width with a fixed 1.33 width-to-height
		// ratio, for example 100 by about 75 at a width of 900.
		float characterHeight = characterWidth/1.33f;
		
		// Fire frames change every 0.4s and champion idle frames every 0.2s, and all of them loop.
		AnimatedImage fireActor = new AnimatedImage(
				new Animation(0.4f, gameAtlas.findRegions("fire"),
						Animation.PlayMode.LOOP), true, true);
		
		float fireDesiredWidth = screenWidth/5f;		
		float fireDesiredHeight = fireDesiredWidth / fireRatio;
		
		// The fire is a fifth of the screen width, centred horizontally, with its centre at
		// height/3.5.
		fireActor.setBounds(screenWidth/2f - fireDesiredWidth/2f, screenHeight/3.5f - fireDesiredHeight/2f, fireDesiredWidth, fireDesiredHeight);
		
		AnimatedImage archer = new AnimatedImage(
				new Animation(0.2f, gameAtlas.findRegions("archer_tier3_idle_b"),
						Animation.PlayMode.LOOP), true, true);
		
		AnimatedImage lancer = new AnimatedImage(
				new Animation(0.2f, gameAtlas.findRegions("lancer_tier3_idle_b"),
						Animation.PlayMode.LOOP), true, true);
		
		AnimatedImage necro = new AnimatedImage(
				new Animation(0.2f, gameAtlas.findRegions("necro_tier3_idle_b"),
						Animation.PlayMode.LOOP), true, true);
		
		AnimatedImage pala = new AnimatedImage(
				new Animation(0.2f, gameAtlas.findRegions("pala_tier3_idle_b"),
						Animation.PlayMode.LOOP), true, true);
		
		AnimatedImage warrior = new AnimatedImage(
				new Animation(0.2f, gameAtlas.findRegions("warrior_tier3_idle_b"),
						Animation.PlayMode.LOOP), true, true);
		
		AnimatedImage knight = new AnimatedImage(
				new Animation(0.2f, gameAtlas.findRegions("knight_tier3_idle_b"),
						Animation.PlayMode.LOOP), true, true);
		
		// Filled by registerChampion at the end of buildUi.
		championActors = new AnimatedImage[6];
		
		Label archerTitle = new Label("Archer", flagSkin);
		Label paladinTitle = new Label("Paladin", flagSkin);
		Label knightTitle = new Label("Knight", flagSkin);
		Label warriorTitle = new Label("Warrior", flagSkin);
		Label lancerTitle = new Label("Lancer", flagSkin);
		Label necroTitle = new Label("Necro", flagSkin);
		
		Table side1 = new Table();
		Table side2 = new Table();
		Table side3 = new Table();
		Table side4 = new Table();
		Table side5 = new Table();
		Table side6 = new Table();
		
		// Two rows of three step outward from the fire: side1 to side3 go left and side4 to side6
		// go right, each a cell width further out and half a cell height lower. At a width of 900
		// the fire sits at x 360 with width 180, so the cells start at x 332, 232 and 132, and at
		// 468, 568 and 668, symmetric about the centre at 450.
		side1.setBounds(fireActor.getX() + fireDesiredWidth/2.5f - characterWidth, fireActor.getY() + fireDesiredHeight/1.25f, characterWidth, characterHeight + knightTitle.getHeight());
		// Each table stacks the animated champion, sized to the cell, above a row holding its
		// title.
		side1.add(knight).width(characterWidth).height(characterHeight);
		side1.row();
		side1.add(knightTitle);
		
		side2.setBounds(side1.getX() - characterWidth, side1.getY() - characterHeight/2f, characterWidth, characterHeight + archerTitle.getHeight());
		side2.add(archer).width(characterWidth).height(characterHeight);
		side2.row();
		side2.add(archerTitle);
		
		side3.setBounds(side2.getX() - characterWidth, side2.getY() - characterHeight/2f, characterWidth, characterHeight + paladinTitle.getHeight());
		side3.add(pala).width(characterWidth).height(characterHeight);
		side3.row();
		side3.add(paladinTitle);
		
		side4.setBounds(fireActor.getX() + fireDesiredWidth - fireDesiredWidth/2.5f, fireActor.getY() + fireDesiredHeight/1.25f, characterWidth, warriorTitle.getHeight() + characterHeight);
		side4.add(warrior).width(characterWidth).height(characterHeight);
		side4.row();
		side4.add(warriorTitle);
		
		side5.setBounds(side4.getX() + characterWidth, side4.getY() - characterHeight/2f, characterWidth, characterHeight + lancerTitle.getHeight());
		side5.add(lancer).width(characterWidth).height(characterHeight);
		side5.row();
		side5.add(lancerTitle);
		
		side6.setBounds(side5.getX() + characterWidth, side5.getY() - characterHeight/2f, characterWidth, characterHeight + necroTitle.getHeight());
		side6.add(necro).width(characterWidth).height(characterHeight);
		side6.row();
		side6.add(necroTitle);
		
		// Buttons

		Button.ButtonStyle backButtonStyle = new Button.ButtonStyle();
		backButtonStyle.up = grabber.getDrawable("back");
		backButtonStyle.over = grabber.getDrawable("back_on");
		backButtonStyle.down = grabber.getDrawable("back_presed");

		backButton = new Button(backButtonStyle);

		float backRatio = (float) ((Integer)grabber
				.get("backW", Integer.class))
				/ ((Integer)grabber.get("backH", Integer.class));
		float desiredWidth = screenWidth / 8f;
		float desiredHeight = desiredWidth / backRatio;

		// Back sits at the bottom-left and Enter mirrors it at the bottom-right; both are an
		// eighth of the screen width, with height taken from their region's ratio.
		backButton.setBounds(screenWidth / 30f, screenHeight / 20f,
				desiredWidth, desiredHeight);
		
		backListener = new BackListener(this);
		
		backButton.addListener(backListener);

		Button.ButtonStyle enterButtonStyle = new Button.ButtonStyle();
		enterButtonStyle.up = grabber.getDrawable("enter_off");
		enterButtonStyle.over = grabber.getDrawable("enter_on");
		enterButtonStyle.down = grabber.getDrawable("enter_presed");

		enterButton = new Button(enterButtonStyle);

		float enterRatio = (float) ((Integer)grabber.get(
				"enter_offW", Integer.class))
				/ ((Integer)grabber.get("enter_offH",
						Integer.class));
		float enterWidth = screenWidth / 8f;
		float enterHeight = enterWidth / enterRatio;
		enterButton.setBounds(screenWidth
				- screenWidth / 30f - enterWidth,
				screenHeight / 20f, enterWidth, enterHeight);

		enterListener = new EnterListener(this);
		
		enterButton.addListener(enterListener);
		
		// CANCEL BUTTON
		
		Button.ButtonStyle cancelButtonStyle = new Button.ButtonStyle();
		cancelButtonStyle.up = grabber.getDrawable("cancel_off");
		cancelButtonStyle.over = grabber.getDrawable("cancel_on");

		cancelButton = new Button(cancelButtonStyle);

		float cancelRatio = (float) ((Integer)grabber.get(
				"cancel_offW", Integer.class))
				/ ((Integer)grabber.get("cancel_offH",
						Integer.class));
		// Half the Enter width; only the size matters here, since selectClass sets the position.
		float cancelWidth = enterWidth/2f;
		float cancelHeight = cancelWidth / cancelRatio;
		cancelButton.setVisible(false);
		cancelButton.setBounds(0f,
				0f, cancelWidth, cancelHeight);

		cancelListener = new CancelListener(this);
		cancelButton.addListener(cancelListener);
		
		// ADD TO STAGE

		stage.addActor(background);
		// The stage draws in insertion order, so the background added just before lies behind
		// everything, and the name field and cancel button draw on top of the rest.
		stage.addActor(enterButton);
		stage.addActor(backButton);
		stage.addActor(fireActor);
		
		stage.addActor(side1);
		stage.addActor(side2);
		stage.addActor(side3);
		stage.addActor(side4);
		stage.addActor(side5);
		stage.addActor(side6);
		
		stage.addActor(titleLabel);
		
		stage.addActor(draxianLabel);
		stage.addActor(naruLabel);
		stage.addActor(draxianFlag);
		stage.addActor(naruFlag);
		stage.addActor(nameField);
		stage.addActor(cancelButton);
		
		championLabels = new Label[]{archerTitle, knightTitle, lancerTitle, necroTitle, paladinTitle, warriorTitle};
		
		for(Label label : championLabels){
			// Champion titles use 0.7 of the screen-scaled size, smaller than the faction labels.
			label.setFontScaleX(GameUtils.scaleToScreenWidth(0.7f, screenWidth));
			label.setFontScaleY(GameUtils.scaleToScreenHeight(0.7f, screenHeight));
		}
		
		// These IDs are the ones selectClass maps to portraits, from 0 for warrior to 5 for
		// archer.
		registerChampion(warrior, 0);
		registerChampion(necro, 1);
		registerChampion(lancer, 2);
		registerChampion(knight, 3);
		registerChampion(pala, 4);
		registerChampion(archer, 5);
	}
	
	/**
	 * classID must be 0–5 to fit championActors; the slot listener receives the screen, the actor
	 * and the ID.
	 */
	private void registerChampion(AnimatedImage champion, int classID) {
		championActors[classID] = champion;
		champion.addListener(new SlotClickListener(this, champion, classID));
		
	}

	@Override
	public void dispose() {
		// Plays the soft click and lets Back and Enter respond again.
		SoundManagerUI.getInstance().playClickSoft();
		busy = false;
	}
	
	/**
	 * Blocks Back and Enter, then fades the champions, their titles, the emblems, the title and
	 * the faction labels over one second. The background, fire, buttons, name field and any
	 * portrait are left as they are.
	 */
	public void hideAll(){
		busy = true;
		for(AnimatedImage champion : championActors){
			fadeOut(champion);
		}
		
		for(Label label : championLabels){
			fadeOut(label);
		}
		
		for(Image image : flagImages){
			fadeOut(image);
		}
		
		fadeOut(titleLabel);
		fadeOut(draxianLabel);
		fadeOut(naruLabel);
		
	}

}
