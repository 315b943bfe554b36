/*
 * Builds the login screen and lays it out: a menu panel with username and password fields, login
 * and guest buttons, a server bar and server panel, social links and a version label. The
 * constructor sets up the shared loading pop-up. buildUi creates the fonts, skin, widgets and
 * listeners, and layoutWidgets then places them from the screen size, so buildUi must run first.
 * Widgets and host are package-visible because the listener classes read the fields, fire the
 * login button and call host.login. handleMessage closes the loading view and shows a reply
 * through the message pop-up.
 */
package com.peltanex.littlewaronline.championselect;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Button.ButtonStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.ui.TextField.TextFieldStyle;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.peltanex.littlewaronline.chat.CancelPopup;
import com.peltanex.littlewaronline.ui.popup.AtlasMessagePopup;
import com.peltanex.littlewaronline.ui.popup.MessagePopup;
import com.peltanex.littlewaronline.ui.core.GameClient;
import com.peltanex.littlewaronline.util.UiHelper;
import com.peltanex.littlewaronline.util.translation.TextKey;
import com.peltanex.littlewaronline.util.translation.Translations;

public final class LoginScreen extends AbstractScreen {

	private BitmapFont loginFont;  
	BitmapFont smallFont;
	Button loginButton;
	private Button guestButton;
	private Image menuImage;
	private Image logoImage;
	private TextureAtlas uiAtlas;
	private TextureAtlas menuAtlas;
	TextField usernameField;
	/**
	 * Placeholder shown when no last user is stored; UsernameClearListener compares the field's
	 * text with it to decide whether to clear it.
	 */
	static final String emptyUserName = Translations.getInstance().getText(TextKey.EmptyUser);
	TextField passwordField;
	private TextField serverField;
	private Skin skin;
	ServerSelector serverSelector;
	ServerPanel serverManager;
	private Label versionLabel;
	private Table socialTable;
	/**
	 * Holds a server name, resolved in buildUi from the stored server IP.
	 */
	private String serverAddress;
	private Label needAccountLabel;
	private Label registerLabel;
	/**
	 * Both clear listeners live in fields so that each can remove itself from the text fields
	 * after its first click.
	 */
	ClickListener passwordClearListener;
	ClickListener usernameClearListener;
	private EventListener downloadListener;
	private EventListener guestListener;
	private EventListener enterKeyListener;

	private boolean dismissed = false;	

	GameClient host;
	private Table rootTable;
	
	public LoginScreen(GameClient host, TextureAtlas uiAtlas, TextureAtlas menuAtlas) {
		super(host, uiAtlas, menuAtlas);
		
		this.host = host;
		
		// Skin for the cancel pop-up, holding image regions and, for some of them, their pixel
		// width and height stored as Integer entries whose names end in W and H.
		Skin popUpSkin = new Skin();
		
		popUpSkin.add("menuDark", this.menuAtlas.findRegion("menuDark"), TextureRegion.class);
		
		popUpSkin.add("popup01", uiAtlas.findRegion("popup01"), TextureRegion.class);
		popUpSkin.add("popup01W", uiAtlas.findRegion("popup01").getRegionWidth(), Integer.class);
		popUpSkin.add("popup01H", uiAtlas.findRegion("popup01").getRegionHeight(), Integer.class);
		
		popUpSkin.add("confirmOff", uiAtlas.findRegion("ok_off"), TextureRegion.class);
		popUpSkin.add("confirmOn", uiAtlas.findRegion("ok_on"), TextureRegion.class);
		// The confirm sizes come from the first region named ok_off.
		popUpSkin.add("confirmOffW", uiAtlas.findRegions("ok_off").get(0).getRegionWidth(), Integer.class);
		popUpSkin.add("confirmOffH", uiAtlas.findRegions("ok_off").get(0).getRegionHeight(), Integer.class);
		
		popUpSkin.add("iconcancel_presed", uiAtlas.findRegion("iconcancel_presed"), TextureRegion.class);
		popUpSkin.add("iconcancel_on", uiAtlas.findRegion("iconcancel_on"), TextureRegion.class);
		popUpSkin.add("iconcancel_off", uiAtlas.findRegion("iconcancel_off"), TextureRegion.class);
		popUpSkin.add("iconcancel_offW", uiAtlas.findRegion("iconcancel_off").getRegionWidth(), Integer.class);
		popUpSkin.add("iconcancel_offH", uiAtlas.findRegion("iconcancel_off").getRegionHeight(), Integer.class);
		
		CancelPopup popUp = new CancelPopup(popUpSkin);
		
		// Points the shared LoadingPopUpManager at this screen's stage, size, resources and cancel
		// dialog; the guest and download listeners open their pop-ups through that same instance.
		LoadingPopUpManager.getInstance().setStageAndSize(stage, screenWidth, screenHeight);
		LoadingPopUpManager.getInstance().setResources(this.uiAtlas, host.getPopupResources(), loginFont);
		LoadingPopUpManager.getInstance().setDialog(popUp);

	}

	/**
	 * Adds one link button to socialTable. It draws imageRoot plus Off normally and imageRoot plus
	 * On on hover, and opens url through UrlOpenListener. socialTable must already have its
	 * bounds, which buildUi sets before making the four calls.
	 */
	private void addSocialButton(String imageRoot, String url, Skin skin) {
		
		ButtonStyle bstyle = new ButtonStyle();
		bstyle.up = skin.getDrawable(imageRoot + "Off");
		bstyle.over = skin.getDrawable(imageRoot + "On");
		// The aspect is height over width: width is height divided by it here, and layoutWidgets
		// multiplies a width by it to get a height.
		float aspect = UiHelper.regionAspect(imageRoot + "On", skin);
		
		Button button = new Button(bstyle);
		button.addListener(new UrlOpenListener(this, url));
		
		// Sizes come from socialTable's bounds at call time. Each button is two thirds of the
		// table height, and the width left over by four buttons becomes padding, split half to
		// each side.
		float height = socialTable.getHeight()*(2f/3f);
		float width = height/aspect;
		
		// For example, a table 400 wide with buttons 80 wide leaves (400 - 320) / 4 = 20, giving
		// 10 on each side and 20 above and below.
		float pad = socialTable.getWidth() - width*4f;
		pad = pad/4f;
		
		socialTable.add(button).width(width).height(height)
		.padLeft(pad*0.5f)
		.padRight(pad*0.5f)
		.padTop(pad)
		.padBottom(pad);
		
	}
	
	@Override
	protected MessagePopup createController() {
		// The message pop-up draws with loginFont, which buildUi creates.
		return new AtlasMessagePopup(host, uiAtlas, stage, screenWidth, screenHeight, loginFont);
	}

	@Override
	public void handleMessage(int type, String response) {
		// Closes the loading view opened while waiting, such as the one the guest login opens,
		// before the reply is shown.
		LoadingPopUpManager.getInstance().removeLoadingView();
		controller.show(type, response);
	}

	public void setServerLabel(String newServer) {
		// setServerName also recolours the name from that server's online state.
		serverSelector.setServerName(newServer);
	}

	@Override
	protected void loadAtlases(TextureAtlas... atlases) {
		
		// Order is fixed: index 0 is the UI atlas and index 1 is the menu atlas; fewer than two
		// entries throws ArrayIndexOutOfBoundsException.
		uiAtlas = atlases[0];
		menuAtlas = atlases[1];
		
	}

	@Override
	protected void buildUi() {
		
		loginFont = new BitmapFont(Gdx.files.internal("fnt/login-font.fnt"), 
				menuAtlas.findRegion("login-font"));
		
		// The scale is the smaller of the two ratios against a 1366x768 reference. At 1024x768 the
		// ratios are 0.75 and 1.0, so scale is 0.75, loginFont is scaled to 0.9 and smallFont to
		// 0.69.
		float widthScale = screenWidth/1366f;
		float heightScale = screenHeight/768f;
		float scale = widthScale;
		
		if(heightScale < widthScale) {
			scale = heightScale;
		}
		
		loginFont.getData().setScale(1.2f*scale);
		// smallFont is loaded as a second font so its scale can differ from loginFont's, since
		// scale belongs to each font's data.
		smallFont = new BitmapFont(Gdx.files.internal("fnt/login-font.fnt"), menuAtlas.findRegion("login-font"));
		smallFont.getData().setScale(scale*0.92f);
		
		rootTable = new Table();
		rootTable.setFillParent(true);
		
		skin = new Skin();
		// Every drawable name used below must be registered here from uiAtlas; Skin.getDrawable
		// throws on a missing name.
		assets.game.controller.addSkinRegions(skin, uiAtlas);
		
		// Widgets go straight onto the stage rather than into a layout table, and layoutWidgets
		// gives each one its bounds.
		menuImage = new Image(skin.getDrawable("MenuLogin"));
		stage.addActor(menuImage);
		
		ButtonStyle bstyle = new ButtonStyle();
		bstyle.up = skin.getDrawable("ButtonLoginOff");
		bstyle.over = skin.getDrawable("ButtonLoginOn");
		bstyle.down = skin.getDrawable("ButtonLoginDown");
		
		loginButton = new Button(bstyle);
		stage.addActor(loginButton);
		
		ButtonStyle bstyle2 = new ButtonStyle();
		bstyle2.up = skin.getDrawable("ButtonGuestOff");
		bstyle2.over = skin.getDrawable("ButtonGuestOn");
		bstyle2.down = skin.getDrawable("ButtonGuestDown");
		
		guestButton = new Button(bstyle2);
		stage.addActor(guestButton);
		
		logoImage = new Image(skin.getDrawable("logo"));
		stage.addActor(logoImage);
		
		TextFieldStyle style = new TextFieldStyle();
		style.font = smallFont;
		style.cursor = skin.getDrawable("cursortextfield");
		style.cursor.setMinWidth(4f);
		style.selection = skin.getDrawable("selection");
		style.fontColor = com.badlogic.gdx.graphics.Color.WHITE;
		style.background = skin.getDrawable("textfieldback");
		style.focusedBackground = skin.getDrawable("textfieldbackon");
		
		// serverManager must exist before the selector's setServerName runs further down, because
		// the selector looks servers up through screen.serverManager. ServerSelector's constructor
		// also reads smallFont, which was created above.
		serverManager = new ServerPanel(skin, smallFont, this);
		stage.addActor(serverManager);
		
		serverSelector = new ServerSelector(this, skin);
		stage.addActor(serverSelector);
		
		LabelStyle buildstyle = new LabelStyle();
		buildstyle.font = smallFont;
		buildstyle.fontColor = com.badlogic.gdx.graphics.Color.GOLD;
		versionLabel = new Label(Translations.getInstance().getText(TextKey.BetaVersion) + ": 8.2.0", buildstyle);
		
		stage.addActor(versionLabel);
		
		// Restores the last username and password from the little-cred preferences. With no stored
		// user the placeholder is shown instead.
		String lastUser = Gdx.app.getPreferences("little-cred").getString("lastuser", emptyUserName);
		String lastPsd = Gdx.app.getPreferences("little-cred").getString("psd", "");
		
		usernameField = new TextField(lastUser, style);
		usernameField.setMaxLength(40);
		usernameField.setAlignment(Align.center);
		stage.addActor(usernameField);
		
		passwordField = new TextField("", style);
		passwordField.setPasswordCharacter('*');
		passwordField.setPasswordMode(true);
		passwordField.setText(lastPsd);
		passwordField.setMaxLength(20);
		passwordField.setAlignment(Align.center);
		stage.addActor(passwordField);
		
		LabelStyle accStyle = new LabelStyle();
		LabelStyle regStyle = new LabelStyle();
		accStyle.font = regStyle.font = smallFont;
		accStyle.fontColor = com.badlogic.gdx.graphics.Color.WHITE;
		regStyle.fontColor = new com.badlogic.gdx.graphics.Color(0x0096ffff);
		
		needAccountLabel = new Label(Translations.getInstance().getText(TextKey.NeedAccount), accStyle);
		registerLabel = new Label(Translations.getInstance().getText(TextKey.RegisterNow), regStyle);
		registerLabel.setAlignment(Align.right);
		
		stage.addActor(needAccountLabel);
		stage.addActor(registerLabel);
		
		socialTable = new Table();
		// Bounds are set now because addSocialButton sizes the buttons from them; layoutWidgets
		// later sets the same values again.
		socialTable.setBounds(screenWidth/10f, screenHeight - screenHeight*0.18691589f, screenWidth*0.26923078f, screenHeight*0.18691589f);
		stage.addActor(socialTable);
		
		// The stored last server is an IP. If the panel does not list it, the first listed server
		// is used instead. The selector shows that IP's name, while the IP itself sits in a hidden
		// text field.
		String lastServer = Gdx.app.getPreferences("littlewaronline").getString("lastServer", com.peltanex.littlewaronline.connection.ServerInfo.DEFAULT_HOST);
		
		if(!serverManager.containsIp(lastServer)) {
			lastServer = serverManager.getFirstServerIp();
		}
		
		serverAddress = serverManager.getNameForIp(lastServer);
		
		serverField = new TextField(lastServer, style);
		serverSelector.setServerName(serverAddress);
		serverField.setVisible(false);
		stage.addActor(serverField);
		
		assets.game.controller.setListener(this);
		
		addSocialButton("Whatsapp", "https://discord.gg/example", skin);
		addSocialButton("Facebook", "http://www.facebook.com/examplestudio", skin);
		addSocialButton("Reddit", "http://www.reddit.com/r/examplegame", skin);
		addSocialButton("Twitter", "https://twitter.com/ExampleStudio", skin);
		
		usernameClearListener = new UsernameClearListener(this);
		usernameField.addListener(usernameClearListener);
		
		passwordClearListener = new PasswordClearListener(this);
		
		downloadListener = new DownloadListener(this);
		
		guestListener = new GuestLoginListener(this);
		
		enterKeyListener = new EnterKeyListener(this);
		
		registerLabel.addListener(new RegisterLinkListener(this));
		
		// The login button opens the download prompt rather than logging in, and EnterKeyListener
		// presses this same button.
		loginButton.addListener(downloadListener);
		guestButton.addListener(guestListener);
		usernameField.addListener(enterKeyListener);
		// passwordClearListener is shared by both fields, so the first click on either one empties
		// the password.
		usernameField.addListener(passwordClearListener);
		passwordField.addListener(enterKeyListener);
		passwordField.addListener(passwordClearListener);
		
		// One toggle listener from the panel is shared by the settings button and the panel's own
		// buttons.
		serverSelector.addSettingsListener(serverManager.getToggleListener());
		
		serverManager.addClickListenerToButtons(serverManager.getToggleListener());

	}

	@Override
	public void setUp() {

		
	}

	@Override
	public void dispose() {

		dismissed = false;
		
	}
	
	/**
	 * Sizes and places every widget from screenWidth and screenHeight, with stage y growing
	 * upward. Later steps read bounds set earlier in this method, so menuImage must be placed
	 * first.
	 */
	public void layoutWidgets() {
		
		float aspect = UiHelper.regionAspect("MenuLogin", skin);
		
		// The menu is 40% of the screen width, centred at 25% across and 55% up; menuTop is the y
		// of its lower edge. For example, at 1366x768 with aspect 1.2 the menu is 546.4 by 655.68,
		// at x 68.3 and y 422.4 - 327.84 = 94.56.
		float menuWidth = screenWidth*0.4f;
		float menuHeight = aspect*menuWidth;
		
		float menuTop = screenHeight*0.55f - menuHeight/2f;
		
		menuImage.setBounds(screenWidth*0.25f - menuWidth/2f, menuTop, menuWidth, menuHeight);
		
		float bAspect = UiHelper.regionAspect("ButtonLoginOn", skin);
		// Each button is 42.5% of the menu width. Login starts 2.5% in and guest starts at the
		// menu's midpoint, and both sit 10% of the menu height above its bottom.
		float bWidth = menuWidth*0.425f;
		float bHeight = bAspect*bWidth;
		
		float bY = menuImage.getY() + menuImage.getHeight()*0.1f;
		
		loginButton.setBounds(menuImage.getX() + menuWidth*0.025f, 
				bY, 
				bWidth,
				bHeight);
		
		
		guestButton.setBounds(menuImage.getX() + menuWidth*0.5f,
				bY, 
				bWidth, 
				bHeight);
		
		
		
		// The logo is a quarter of the screen width, in the right quarter. Its top sits one eighth
		// of its own height below the screen top, and its aspect comes from the drawable's
		// preferred size.
		float logoWidth = screenWidth/4f;
		float logoAspect = ((float)logoImage.getPrefHeight())/((float)logoImage.getPrefWidth());
		float logoHeight = logoAspect*logoWidth;
		
		logoImage.setBounds(screenWidth*0.75f,
				screenHeight - logoHeight - logoHeight/8f,
				logoWidth, 
				logoHeight);

		serverManager.applyLayout(screenWidth, screenHeight);
		// The selector places itself under menuImage, so this call must come after
		// menuImage.setBounds.
		serverSelector.updateLayout(menuImage);
		
		
		// Fields are 80% of the menu width, centred on the menu; username sits at 65% and password
		// at 37.5% of the menu height.
		float fieldWidth = menuWidth*0.8f;
		float fieldHeight = screenHeight*0.07f;
		
		float fieldX = menuImage.getX() + menuImage.getWidth()/2f - fieldWidth/2f;
		
		usernameField.setBounds(fieldX,
				menuImage.getY() + menuImage.getHeight()*0.65f,
				fieldWidth,
				fieldHeight);
		passwordField.setBounds(fieldX,
				menuImage.getY() + menuImage.getHeight()*(0.375f),
				fieldWidth,
				fieldHeight);
	
		// The labels sit one field height below the password field's bottom. Their widths, 42% and
		// 38% of the menu width, together match the field's 80%.
		float regY = menuImage.getY() + menuImage.getHeight()*(0.375f) - fieldHeight;
		needAccountLabel.setBounds(fieldX,
				regY, 
				menuWidth*0.42f, 
				screenHeight*0.05f);
		
		registerLabel.setBounds(fieldX + menuWidth*0.42f,
				regY, 
				menuWidth*0.38f, 
				screenHeight*0.05f);
		
		float tableWidth = screenWidth*0.26923078f;
		float tableHeight = screenHeight*0.18691589f;
		socialTable.setBounds(screenWidth/10f, screenHeight - tableHeight, tableWidth, tableHeight);
		
		// Right-aligned with a margin of 1/32 of the screen width, using the label's own current
		// size.
		versionLabel.setBounds(screenWidth - screenWidth/32f - versionLabel.getWidth(), screenHeight/256f, versionLabel.getWidth(), versionLabel.getHeight());
		serverField.setBounds(10, screenHeight - fieldHeight, fieldWidth*1.5f, fieldHeight);

	}

	public void refreshServerStatus() {
		// Re-reads the selected server's online state and player count into the selector.
		serverSelector.updateNameColor();
		serverSelector.updateCount();
	}
}
