/*
 * Holds the login menu's shared Skin, its view panels and the UI texture atlases, and runs the
 * asset steps that every subclass shares. setGame comes first: it creates the skin and the panels
 * bound to it, then calls onInitViews. loadLoginAtlases, loadLoginSounds and loadClassAtlases only
 * queue files on game.assets. Once the asset manager has finished, fetchAtlases copies the atlases
 * into fields, and layoutViews passes them to the skin initializer and then to onAtlasesLoaded.
 * Subclasses fill the hooks onCreateMenu, onLoadAssets, addExtraSkinRegions, onInitViews and
 * onAtlasesLoaded, and also set splashAtlas, onlinesPanel, actionPanel and chatButtonBinder, which
 * this class reads but never assigns.
 */
package com.peltanex.littlewaronline.mobile;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.utils.Array;
import com.peltanex.littlewaronline.LittleWarGame;
import com.peltanex.littlewaronline.animation2.GameFonts;
import com.peltanex.littlewaronline.chat.ActionPanelView;
import com.peltanex.littlewaronline.chat.BarLifePanel;
import com.peltanex.littlewaronline.chat.ChatAppender;
import com.peltanex.littlewaronline.chat.ChatButtonBinder;
import com.peltanex.littlewaronline.chat.ChatElements;
import com.peltanex.littlewaronline.chat.ChatHandler;
import com.peltanex.littlewaronline.chat.ChatLayout;
import com.peltanex.littlewaronline.chat.ChatPanelFactory;
import com.peltanex.littlewaronline.chat.ChatSkinFactory;
import com.peltanex.littlewaronline.chat.ChatStyleFactory;
import com.peltanex.littlewaronline.chat.ClickableView;
import com.peltanex.littlewaronline.chat.CoinStorePanel;
import com.peltanex.littlewaronline.chat.ConfirmDialogView;
import com.peltanex.littlewaronline.chat.GameOkPopup;
import com.peltanex.littlewaronline.chat.GuestOptionView;
import com.peltanex.littlewaronline.chat.GuestRegisterPanel;
import com.peltanex.littlewaronline.chat.ItemView;
import com.peltanex.littlewaronline.chat.KillsView;
import com.peltanex.littlewaronline.chat.LabelsView;
import com.peltanex.littlewaronline.chat.ListItemsView;
import com.peltanex.littlewaronline.chat.MessageDialogView;
import com.peltanex.littlewaronline.chat.NamedOkPopupImpl;
import com.peltanex.littlewaronline.chat.RunnableDialogView;
import com.peltanex.littlewaronline.chat.StatLabelsView;
import com.peltanex.littlewaronline.chat.YesNoPopupImpl;
import com.peltanex.littlewaronline.championselect.KillFeedHud;
import com.peltanex.littlewaronline.championselect.MinimapWidget;
import com.peltanex.littlewaronline.championselect.ModeCountLabels;
import com.peltanex.littlewaronline.ui.championselect.reward.RewardPanel;
import com.peltanex.littlewaronline.ui.widgets.championselect.MessagePanelImpl;
import com.peltanex.littlewaronline.ui.championselect.options.OptionsMenu;
import com.peltanex.littlewaronline.screens.championselect.panels.StatsPanel;
import com.peltanex.littlewaronline.pvp.ui.PvpPanelController;
import com.peltanex.littlewaronline.skin.AtlasLoader;
import com.peltanex.littlewaronline.skin.BaseSkinInitializer;
import com.peltanex.littlewaronline.sonourus.music.MusicManagerMenuLogin;
import com.peltanex.littlewaronline.ui.onlines.OnlinesPanel;
import com.peltanex.littlewaronline.ui.profession.ProfessionPanel;
import com.peltanex.littlewaronline.ui.profession.ProfessionView;
import com.peltanex.littlewaronline.ui.ranklist.RankListPanel;
import com.peltanex.littlewaronline.util.GameLog;
import com.peltanex.littlewaronline.util.UiHelper;

public abstract class LoginMenuBase implements LoginMenuView {

	/**
	 * Built by createSplashAnimation and read by drawSplash, so drawSplash needs
	 * createSplashAnimation to have run first.
	 */
	private Animation splashAnimation;

	/**
	 * Created anew in setGame and handed to nearly every panel built there, so those panels all
	 * read styles from this one skin; disposed in disposeSkinAndAtlases.
	 */
	protected Skin skin;
	private StatLabelsView statLabels;
	private LabelsView labelsView;
	/**
	 * This field, actionPanel and chatButtonBinder are never assigned in this class; their getters
	 * return whatever a subclass stores, or null.
	 */
	protected OnlinesPanel onlinesPanel;
	protected ActionPanelView actionPanel;
	protected LittleWarGame game;
	protected ChatButtonBinder chatButtonBinder;
	private ChatHandler pvpPanel;
	private ChatElements modeCountLabels;
	private KillsView battleHud;
	private ProfessionView professionView;
	private ItemView rankListPanel;
	private ChatLayout rewardPanel;
	private ClickableView optionsMenu;
	private MessageDialogView okPopup;
	private ConfirmDialogView confirmPopup;
	private RunnableDialogView yesNoPopup;
	private ListItemsView minimapWidget;
	private ChatAppender messagePanel;
	private GuestRegisterPanel guestRegisterPanel;
	private CoinStorePanel coinStorePanel;
	private DialogPanel dialogPanel;
	private ChatStyleFactory chatStyleFactory;

	/**
	 * Filled by fetchAtlases from generalAtlasPath and disposed in disposeSkinAndAtlases.
	 */
	private TextureAtlas generalAtlas;
	/**
	 * Filled by fetchAtlases and forwarded to the skin initializer in layoutViews.
	 */
	protected TextureAtlas inventoryAtlas, menuAtlas,
			popupAtlas, popupsAtlas, statsAtlas, ranklistAtlas, pvpAtlas,
			coinsAtlas;
	protected TextureAtlas claimAtlas;

	protected TextureAtlas craftingAtlas;
	protected TextureAtlas itemSmallAtlas;
	protected TextureAtlas largeItemsAtlas;
	/**
	 * Read by createSplashAnimation but never assigned here, so a subclass must set it before that
	 * call.
	 */
	protected TextureAtlas splashAtlas;
	protected TextureAtlas minimapsAtlas;
	private TextureAtlas itemLargeAtlas;
	protected TextureAtlas classAtlas;
	protected TextureAtlas itemPointsAtlas;
	/**
	 * A BaseSkinInitializer over the shared skin, created in setGame and fed every fetched atlas
	 * in layoutViews.
	 */
	private AtlasLoader atlasLoader;
	/**
	 * Shared atlas obtained from GameFonts.
	 */
	private TextureAtlas sharedAtlas;
	/**
	 * Hero class index given to loadClassAtlases.
	 */
	private int classIndex;

	@Override
	public final void unloadAtlases() {
		// Only four login atlases are unloaded; ui/uiloginfonts.atlas, also queued by
		// loadLoginAtlases, stays loaded. The subclass hook runs after the unloads.
		this.game.assets.unload("ui/uilogin.atlas");
		this.game.assets.unload("ui/uicharacterselection.atlas");
		this.game.assets.unload("ui/uiloginselect.atlas");
		this.game.assets.unload("ui/uiloginanimation.atlas");
		this.onCreateMenu();
	}

	@Override
	public final void disposeMusic() {
		// Delegates to the menu-login music singleton rather than to game.assets.
		MusicManagerMenuLogin.getInstance().dispose();
	}

	@Override
	public final void createSplashAnimation() {
		Array<TextureAtlas.AtlasRegion> regions;
		// findRegions returns every region with this name in index order, and that order becomes
		// the frame order.
		regions = this.splashAtlas.findRegions("little");// animacion
		// Each frame lasts 0.12 seconds and the animation loops, so at stateTime 0.30 the frame
		// index is 2, because 0.30 / 0.12 = 2.5, which floors to 2, taken modulo the frame count.
		this.splashAnimation = new Animation(0.12f, regions);
		this.splashAnimation.setPlayMode(Animation.PlayMode.LOOP);
	}


	/**
	 * Synchronized, because the GL thread's dispose and the activity's onDestroy both clear the
	 * game and may do so at once; the skin's iterators allow one walk at a time.
	 */
	@Override
	public final synchronized void disposeSkinAndAtlases() {
		// Each null check lets this run before setGame or fetchAtlases has filled the field.
		if (this.skin != null) {
			this.skin.dispose();
		}
		if (this.generalAtlas != null) {
			this.generalAtlas.dispose();
		}
		if (this.classAtlas != null) {
			this.classAtlas.dispose();
		}

		if (this.itemPointsAtlas != null) {
			this.itemPointsAtlas.dispose();
		}
		// The shared atlas comes from GameFonts, not from game.assets, yet it is disposed here
		// too.
		if (this.sharedAtlas != null) {
			this.sharedAtlas.dispose();
		}
	}

	/**
	 * This getter and the four below return fields created in setGame, except getHudHelper, whose
	 * field a subclass must set; all of them return null before that.
	 */
	@Override
	public final ListItemsView getStageViews() {
		return this.minimapWidget;
	}

	@Override
	public final ChatAppender getLoginViews() {
		return this.messagePanel;
	}

	@Override
	public final ChatPanelFactory getAudioViews() {
		return this.coinStorePanel;
	}

	@Override
	public final ProfessionView getStageHelper() {
		return this.professionView;
	}

	@Override
	public final OnlinesPanel getHudHelper() {
		return this.onlinesPanel;
	}

	/**
	 * Runs at the end of unloadAtlases, after the login atlases are released.
	 */
	protected abstract void onCreateMenu();

	/**
	 * Written by loadClassAtlases and read by fetchAtlases, so fetchAtlases relies on
	 * loadClassAtlases having run first.
	 */
	private String generalAtlasPath, inventoryAtlasPath, menuAtlasPath,
			popupAtlasPath, popupsAtlasPath, statsAtlasPath, pvpAtlasPath,
			coinsAtlasPath, ranklistAtlasPath, craftingAtlasPath,
			classAtlasPath, itemPointsAtlasPath, minimapsAtlasPath,
			claimAtlasPath;

	/**
	 * Each path embeds nameTint, so a tint of red yields ui/uigame_general_red.atlas. Files
	 * already in the asset manager are skipped, and the rest are only queued.
	 */
	protected final void loadClassAtlases(int heroClass, String nameTint) {
		this.generalAtlasPath = "ui/uigame_general_" + nameTint + ".atlas";
		this.inventoryAtlasPath = "ui/uigame_inventory_" + nameTint
				+ ".atlas";
		this.menuAtlasPath = "ui/uigame_menu_" + nameTint + ".atlas";
		this.popupAtlasPath = "ui/uigame_popup_" + nameTint + ".atlas";
		this.popupsAtlasPath = "ui/uigame_popups_" + nameTint + ".atlas";
		this.statsAtlasPath = "ui/uigame_stats_" + nameTint + ".atlas";
		this.claimAtlasPath = "ui/uigame_claim_" + nameTint + ".atlas";
		this.pvpAtlasPath = "ui/uigame_pvp_" + nameTint + ".atlas";
		this.coinsAtlasPath = "ui/uigame_coins_" + nameTint + ".atlas";
		this.ranklistAtlasPath = "ui/uigame_ranklist_" + nameTint + ".atlas";
		this.craftingAtlasPath = "ui/uigame_crafting_" + nameTint + ".atlas";
		GameLog.getInstance().log("BaseResolver class:" + heroClass);
		this.classIndex = heroClass;
		// Class values 0 to 5 each pick one class atlas; any other value leaves classAtlasPath
		// null. The next chain does the same for itemPointsAtlasPath.
		if (heroClass == 3)
			this.classAtlasPath = "ui/uigame_knight_" + nameTint + ".atlas";
		else if (heroClass == 5)
			this.classAtlasPath = "ui/uigame_archer_" + nameTint + ".atlas";
		else if (heroClass == 4)
			this.classAtlasPath = "ui/uigame_pala_" + nameTint + ".atlas";
		else if (heroClass == 2)
			this.classAtlasPath = "ui/uigame_lancer_" + nameTint + ".atlas";
		else if (heroClass == 1)
			this.classAtlasPath = "ui/uigame_necro_" + nameTint + ".atlas";
		else if (heroClass == 0)
			this.classAtlasPath = "ui/uigame_warrior_" + nameTint + ".atlas";
		else
			this.classAtlasPath = null;
		if (heroClass == 3)
			this.itemPointsAtlasPath = "ui/uigame_itempts_knight_"
					+ nameTint + ".atlas";
		else if (heroClass == 5)
			this.itemPointsAtlasPath = "ui/uigame_itempts_archer_"
					+ nameTint + ".atlas";
		else if (heroClass == 4)
			this.itemPointsAtlasPath = "ui/uigame_itempts_pala_" + nameTint
					+ ".atlas";
		else if (heroClass == 2)
			this.itemPointsAtlasPath = "ui/uigame_itempts_lancer_"
					+ nameTint + ".atlas";
		else if (heroClass == 1)
			this.itemPointsAtlasPath = "ui/uigame_itempts_necro_"
					+ nameTint + ".atlas";
		else if (heroClass == 0)
			this.itemPointsAtlasPath = "ui/uigame_itempts_warrior_"
					+ nameTint + ".atlas";
		else
			this.itemPointsAtlasPath = null;

		// The minimap atlas and the two item atlases below use fixed paths with no tint or class
		// in them.
		this.minimapsAtlasPath = "ui/minimaps.atlas";
		// Checking isLoaded first keeps a repeat call from queueing an asset the manager already
		// holds.
		if (!this.game.assets.isLoaded("items/items_large.atlas"))
			this.game.assets
					.load("items/items_large.atlas", TextureAtlas.class);
		if (!this.game.assets.isLoaded("items/items_small.atlas"))
			this.game.assets
					.load("items/items_small.atlas", TextureAtlas.class);
		if (!this.game.assets.isLoaded(this.generalAtlasPath))
			this.game.assets.load(this.generalAtlasPath, TextureAtlas.class);
		if (!this.game.assets.isLoaded(this.inventoryAtlasPath))
			this.game.assets.load(this.inventoryAtlasPath, TextureAtlas.class);
		if (!this.game.assets.isLoaded(this.menuAtlasPath))
			this.game.assets.load(this.menuAtlasPath, TextureAtlas.class);
		if (!this.game.assets.isLoaded(this.popupAtlasPath))
			this.game.assets.load(this.popupAtlasPath, TextureAtlas.class);
		if (!this.game.assets.isLoaded(this.popupsAtlasPath))
			this.game.assets.load(this.popupsAtlasPath, TextureAtlas.class);
		if (!this.game.assets.isLoaded(this.statsAtlasPath))
			this.game.assets.load(this.statsAtlasPath, TextureAtlas.class);
		if (!this.game.assets.isLoaded(this.claimAtlasPath))
			this.game.assets.load(this.claimAtlasPath, TextureAtlas.class);
		if (!this.game.assets.isLoaded(this.pvpAtlasPath))
			this.game.assets.load(this.pvpAtlasPath, TextureAtlas.class);
		if (!this.game.assets.isLoaded(this.ranklistAtlasPath))
			this.game.assets.load(this.ranklistAtlasPath, TextureAtlas.class);
		if (!this.game.assets.isLoaded(this.classAtlasPath))
			this.game.assets.load(this.classAtlasPath, TextureAtlas.class);
		if (!this.game.assets.isLoaded(this.itemPointsAtlasPath))
			this.game.assets.load(this.itemPointsAtlasPath, TextureAtlas.class);
		if (!this.game.assets.isLoaded(this.minimapsAtlasPath))
			this.game.assets.load(this.minimapsAtlasPath, TextureAtlas.class);
		if (!this.game.assets.isLoaded(this.coinsAtlasPath))
			this.game.assets.load(this.coinsAtlasPath, TextureAtlas.class);
		if (!this.game.assets.isLoaded(this.craftingAtlasPath))
			this.game.assets.load(this.craftingAtlasPath, TextureAtlas.class);
	}

	@Override
	public final void drawSplash(SpriteBatch spriteBatch, float stateTime) {
		// begin and end wrap the single draw, so the caller's batch must not already be drawing.
		spriteBatch.begin();
		// The current key frame is stretched to a fixed 960 by 540 area anchored at the origin.
		spriteBatch.draw(
				(TextureRegion) this.splashAnimation.getKeyFrame(stateTime), 0, 0,
				960, 540);
		spriteBatch.end();
	}

	abstract protected void onAtlasesLoaded(TextureAtlas archerse,
			TextureAtlas characterAtlas, TextureAtlas shared, TextureAtlas itemPointsAtlas);

	@Override
	public final void drawDownSurface(Stage stage, float pixelZoom) {
		// Each call adds a fresh Image to the stage, built from the skin's down_surface drawable.
		Image downSurface = new Image(this.skin.getDrawable("down_surface"));
		stage.addActor(downSurface);
		// Placed at the stage's bottom-left corner. Its width is pixelZoom and its height is
		// pixelZoom times the factor UiHelper.regionAspect returns for the same region.
		downSurface.setBounds(0, 0, pixelZoom, pixelZoom
				* UiHelper.regionAspect("down_surface", this.skin));
	}

	@Override
	public final void addSkinRegions(Skin skin, TextureAtlas otherAtlas) {
		// Regions go into the skin passed in, not this.skin. findRegions(...).get(0) takes the
		// first region of each name and fails if the atlas has none.
		skin.add("textfieldback", otherAtlas.findRegions("login02off").get(0),
				TextureRegion.class);
		skin.add("textfieldbackon",
				otherAtlas.findRegions("login02on").get(0),
				TextureRegion.class);
		skin.add("cursortextfield",
				otherAtlas.findRegions("cursortextfield").get(0),
				TextureRegion.class);
		skin.add("selection",
				otherAtlas.findRegions("selection").get(0),
				TextureRegion.class);

		// Login button.
		skin.add("ButtonLoginOn",
				otherAtlas.findRegions("login03on").get(0),
				TextureRegion.class);
		skin.add("ButtonLoginOff",
				otherAtlas.findRegions("login03off").get(0),
				TextureRegion.class);
		skin.add("ButtonLoginDown",
				otherAtlas.findRegions("login04").get(0), TextureRegion.class);
		skin.add("ButtonGuestOn",
				otherAtlas.findRegions("pclogin03").get(0),
				TextureRegion.class);
		skin.add("ButtonGuestOff",
				otherAtlas.findRegions("pclogin03_on").get(0),
				TextureRegion.class);
		skin.add("ButtonGuestDown",
				otherAtlas.findRegions("pclogin03_corsed").get(0),
				TextureRegion.class);
		// Settings button.
		skin.add("IconSettingsUp",
				otherAtlas.findRegions("iconsetting_off").get(0),
				TextureRegion.class);
		skin.add("IconSettingsOver",
				otherAtlas.findRegions("iconsetting_on").get(0),
				TextureRegion.class);
		skin.add("IconSettingsDown",
				otherAtlas.findRegions("iconsetting_presed").get(0),
				TextureRegion.class);
		skin.add("ServerLabel",
				otherAtlas.findRegions("pclogin04").get(0),
				TextureRegion.class);
		skin.add("ServerLabelInternal",
				otherAtlas.findRegions("pclogin05").get(0),
				TextureRegion.class);
		// Server buttons.
		skin.add("ServerButtonUp",
				otherAtlas.findRegions("loginserveroff03").get(0),
				TextureRegion.class);
		skin.add("ServerButtonOver",
				otherAtlas.findRegions("loginserveron03").get(0),
				TextureRegion.class);
		skin.add("ServerButtonDown",
				otherAtlas.findRegions("loginserverpresed03").get(0),
				TextureRegion.class);
		skin.add("ServerLabelName",
				otherAtlas.findRegions("servername").get(0),
				TextureRegion.class);
		skin.add("ServerLabelLatency", otherAtlas.findRegions("latency")
				.get(0), TextureRegion.class);
		skin.add("ServerLabelPlayers",
				otherAtlas.findRegions("players").get(0),
				TextureRegion.class);
		// The social icons below use findRegion, which returns a single named region directly.
		skin.add("FacebookOn", otherAtlas.findRegion("facebookon"),
				TextureRegion.class);
		skin.add("FacebookOff", otherAtlas.findRegion("facebookoff"),
				TextureRegion.class);
		skin.add("RedditOn", otherAtlas.findRegion("redditon"),
				TextureRegion.class);
		skin.add("RedditOff", otherAtlas.findRegion("redditoff"),
				TextureRegion.class);
		skin.add("TwitterOn", otherAtlas.findRegion("twitteron"),
				TextureRegion.class);
		skin.add("TwitterOff", otherAtlas.findRegion("twitteroff"),
				TextureRegion.class);
		skin.add("WhatsappOn", otherAtlas.findRegion("whatsappon"),
				TextureRegion.class);
		skin.add("WhatsappOff", otherAtlas.findRegion("whatsappoff"),
				TextureRegion.class);
		skin.add("logo", otherAtlas.findRegion("logo"), TextureRegion.class);

		// The subclass adds its own regions last, so it can rely on every entry above already
		// being present.
		this.addExtraSkinRegions(skin, otherAtlas);
	}

	@Override
	public final void setGame(LittleWarGame game) {
		this.game = game;
		// A new skin is made on every call, and every panel below is built over it.
		this.skin = new Skin();
		this.atlasLoader = new BaseSkinInitializer(this.skin);
		this.statLabels = new BarLifePanel(this.skin);
		this.labelsView = new StatsPanel(this.skin);
		this.chatStyleFactory = new ChatSkinFactory(this.skin);
		this.okPopup = new GameOkPopup(skin);
		this.confirmPopup = new NamedOkPopupImpl(skin);
		this.yesNoPopup = new YesNoPopupImpl(skin);
		this.pvpPanel = new PvpPanelController(this.skin);
		this.modeCountLabels = new ModeCountLabels(skin);
		this.battleHud = new KillFeedHud(skin);
		this.rankListPanel = new RankListPanel(skin);
		this.rewardPanel = new RewardPanel(skin);
		this.optionsMenu = new OptionsMenu(skin);
		this.dialogPanel = new DialogPanel(skin);
		this.coinStorePanel = new CoinStorePanel(skin);
		this.minimapWidget = new MinimapWidget(skin);
		// Unlike its neighbours, the message panel is built without the skin.
		this.messagePanel = new MessagePanelImpl();
		this.guestRegisterPanel = new GuestRegisterPanel(skin);
		this.professionView = new ProfessionPanel(skin);
		// The subclass hook runs last, so it sees every panel above already constructed.
		this.onInitViews();
	}

	/**
	 * Called at the end of loadLoginAtlases, after the five login atlases are queued.
	 */
	abstract protected void onLoadAssets();

	/**
	 * Called at the end of addSkinRegions with the same skin and atlas.
	 */
	abstract protected void addExtraSkinRegions(Skin skin2, TextureAtlas atlas);

	abstract protected void onInitViews();

	/**
	 * Fetches the atlases queued by loadClassAtlases from the asset manager.
	 */

	@Override
	public final void fetchAtlases() {
		// AssetManager.get fails for an asset that has not finished loading, so the queue from
		// loadClassAtlases must be complete before this runs.
		this.generalAtlas = this.game.assets.get(this.generalAtlasPath,
				TextureAtlas.class);
		this.inventoryAtlas = this.game.assets.get(this.inventoryAtlasPath,
				TextureAtlas.class);

		this.menuAtlas = this.game.assets.get(this.menuAtlasPath,
				TextureAtlas.class);
		this.popupAtlas = this.game.assets.get(this.popupAtlasPath,
				TextureAtlas.class);
		this.popupsAtlas = this.game.assets.get(this.popupsAtlasPath,
				TextureAtlas.class);
		this.statsAtlas = this.game.assets.get(this.statsAtlasPath,
				TextureAtlas.class);
		this.claimAtlas = this.game.assets.get(this.claimAtlasPath,
				TextureAtlas.class);
		this.pvpAtlas = this.game.assets.get(this.pvpAtlasPath,
				TextureAtlas.class);
		this.ranklistAtlas = this.game.assets.get(this.ranklistAtlasPath,
				TextureAtlas.class);
		this.classAtlas = this.game.assets.get(this.classAtlasPath,
				TextureAtlas.class);
		this.itemPointsAtlas = this.game.assets.get(this.itemPointsAtlasPath,
				TextureAtlas.class);
		// Taken from the GameFonts singleton, not from the asset manager.
		this.sharedAtlas = GameFonts.getInstance().getAtlas();
		this.minimapsAtlas = this.game.assets.get(this.minimapsAtlasPath,
				TextureAtlas.class);
		this.itemSmallAtlas = this.game.assets.get("items/items_small.atlas",
				TextureAtlas.class);
		// itemLargeAtlas and largeItemsAtlas both receive the same items/items_large.atlas asset.
		this.itemLargeAtlas = this.game.assets.get("items/items_large.atlas",
				TextureAtlas.class);
		this.largeItemsAtlas = this.game.assets.get("items/items_large.atlas",
				TextureAtlas.class);
		this.coinsAtlas = this.game.assets
				.get(this.coinsAtlasPath, TextureAtlas.class);
		this.craftingAtlas = this.game.assets.get(this.craftingAtlasPath,
				TextureAtlas.class);

	}

	@Override
	public final TextureAtlas getCharacterAtlas() {
		// Returns the GameFonts atlas stored by fetchAtlases, or null before that call.
		return this.sharedAtlas;
	}

	@Override
	public final TextureAtlas getItemSmallAtlas() {
		return this.itemSmallAtlas;
	}

	@Override
	public final TextureAtlas getGeneralAtlas() {
		return this.generalAtlas;
	}

	@Override
	public final void layoutViews() {
		// The fifteen atlases are passed by position, so this order must match the parameters of
		// loadAtlases. itemSmallAtlas and sharedAtlas are not among them.
		this.atlasLoader.loadAtlases(this.generalAtlas, this.inventoryAtlas,
				this.menuAtlas, this.popupAtlas, this.popupsAtlas,
				this.statsAtlas, this.claimAtlas, this.pvpAtlas,
				this.ranklistAtlas, this.classAtlas, this.minimapsAtlas,
				this.largeItemsAtlas, this.itemPointsAtlas, this.coinsAtlas,
				this.craftingAtlas);
		// The subclass hook runs after the skin initializer, so the skin already holds the atlas
		// content it registered.
		this.onAtlasesLoaded(this.generalAtlas, this.classAtlas,
				this.sharedAtlas, this.itemPointsAtlas);

	}

	@Override
	public final StatLabelsView getAnimationsAndAssets() {
		return this.statLabels;
	}

	@Override
	public final LabelsView getLabelsView() {
		return this.labelsView;
	}

	@Override
	public final ChatHandler getChatHandler() {
		return this.pvpPanel;
	}

	@Override
	public final ChatElements getChatElements() {
		return this.modeCountLabels;
	}

	@Override
	public final KillsView getKillsView() {
		return this.battleHud;
	}

	@Override
	public final GuestOptionView getGuestOptionView() {
		return this.guestRegisterPanel;
	}

	@Override
	public final ItemView getItemView() {
		return this.rankListPanel;
	}

	@Override
	public final ChatLayout getChatLayout() {
		return this.rewardPanel;
	}

	@Override
	public final ChatButtonBinder getChatButtonBinder() {
		// Returns the protected field a subclass assigns, or null.
		return this.chatButtonBinder;
	}

	@Override
	public final ActionPanelView getActionPanel() {
		return this.actionPanel;
	}

	@Override
	public final ClickableView getClickableView() {
		return this.optionsMenu;
	}

	@Override
	public final ChatStyleFactory getChatStyleFactory() {
		return this.chatStyleFactory;
	}

	@Override
	public final MessageDialogView getMessageDialog() {
		return this.okPopup;
	}

	@Override
	public final ConfirmDialogView getConfirmDialog() {
		return this.confirmPopup;
	}

	@Override
	public final RunnableDialogView getRunnableDialog() {
		return this.yesNoPopup;
	}

	@Override
	public final ActorFactory getActorFactory() {
		return this.dialogPanel;
	}

	@Override
	public final void loadLoginAtlases() {
		// These loads are queued without the isLoaded checks used in loadClassAtlases;
		// unloadAtlases later releases all of them except the fonts atlas.
		this.game.assets.load("ui/uilogin.atlas", TextureAtlas.class);
		this.game.assets.load("ui/uiloginfonts.atlas", TextureAtlas.class);
		this.game.assets.load("ui/uicharacterselection.atlas",
				TextureAtlas.class);
		this.game.assets.load("ui/uiloginselect.atlas", TextureAtlas.class);
		this.game.assets.load("ui/uiloginanimation.atlas", TextureAtlas.class);
		this.onLoadAssets();

	}

	@Override
	public final void loadLoginSounds() {
		// The four audio files are only queued and can be fetched once the asset manager finishes.
		this.game.assets.load("music/menu_fogata.mp3", Music.class);
		this.game.assets.load("sounds/menu/selectSoft.wav", Sound.class);
		this.game.assets.load("sounds/menu/clickSoft.wav", Sound.class);
		this.game.assets.load("sounds/menu/clickHard.wav", Sound.class);
	}

}
