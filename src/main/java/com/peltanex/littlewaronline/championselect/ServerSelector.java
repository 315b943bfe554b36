/*
 * Draws the chosen server as a bar under the login menu. The bar holds a settings button half
 * outside its left edge, the server name on the left and the player count on the right, over an
 * inner background. The constructor only builds these pieces; updateLayout sizes them and attaches
 * them from the menu image's bounds. The name text is also the lookup key: updateNameColor and
 * updateCount fetch the server from screen.serverManager by that text.
 */
package com.peltanex.littlewaronline.championselect;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Button.ButtonStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.peltanex.littlewaronline.util.UiHelper;
import com.peltanex.littlewaronline.util.translation.TextKey;
import com.peltanex.littlewaronline.util.translation.Translations;

final class ServerSelector extends Table {

	
	private Button settingsButton;
	
	private Label nameLabel;
	
	private Label countLabel;
	private LoginScreen screen;
	
	/**
	 * Height over width of the ServerLabel region; sets the bar's height from the menu width.
	 */
	private float aspectRatio;
	
	private Label backgroundLabel;
	
	private float imageX;
	private float imageY;
	private float imageWidth;
	private float height;
	
	
	/**
	 * Holds the settings icon's height-over-width aspect, which turns the button's height into its
	 * width.
	 */
	private float iconWidth;
	
	public ServerSelector(LoginScreen screen, Skin skin) {
		this.screen = screen;
		setBackground(skin.getDrawable("ServerLabel"));
		
		aspectRatio = UiHelper.regionAspect("ServerLabel", skin);
		
		ButtonStyle bstyle = new ButtonStyle();
		bstyle.up = skin.getDrawable("IconSettingsUp");
		bstyle.down = skin.getDrawable("IconSettingsDown");
		bstyle.over = skin.getDrawable("IconSettingsOver");
		
		iconWidth = UiHelper.regionAspect("IconSettingsUp", skin);
		
		settingsButton = new Button(bstyle);
		
		// nameLabel and countLabel are built with this one LabelStyle, so a colour set through
		// either label's style applies to both.
		LabelStyle style = new LabelStyle(screen.smallFont, com.badlogic.gdx.graphics.Color.GREEN);
		
		nameLabel = new Label(Translations.getInstance().getText(TextKey.ChooseAServer), style);
		// Shows 0/100 until updateCount runs.
		countLabel = new Label("0/100", style);
		
		LabelStyle backStyle = new LabelStyle(screen.smallFont, null);
		backStyle.background = skin.getDrawable("ServerLabelInternal");
		backgroundLabel = new Label("", backStyle);
	}
	
	public String getServerName() {
		// GuestLoginListener turns this text into a server IP. Until setServerName runs it is the
		// translated prompt to choose a server.
		return nameLabel.getText().toString();
	}
	/**
	 * The bar is as wide as the menu, with height equal to aspectRatio times that width, and sits
	 * just below the menu's lower edge. Children are added with addActor and given explicit bounds
	 * rather than table cells; adding a child that is already present does not duplicate it.
	 */
	public void updateLayout(Image menuImage) {
		imageX = menuImage.getX();
		imageY = menuImage.getY();
		imageWidth = menuImage.getWidth();
		height = aspectRatio*imageWidth;
		
		imageY -= height;
		setBounds(imageX, imageY, imageWidth, height);
		
		addActor(backgroundLabel);
		float bgWidth = imageWidth*0.9f;
		float bgHeight = height*(0.4f);
		// The inner background covers 90% of the width and 40% of the height, starting 31% up.
		float bgY = height*0.31f;
		
		backgroundLabel.setBounds(0f, bgY, bgWidth, bgHeight);
		
		addActor(settingsButton);
		
		// For a bar 100 high the button is 70 high and bY is 30 × 0.65 = 19.5. Its x of minus half
		// its width leaves half the button outside the bar.
		float bSize = height*(0.7f);
		float bWidth = bSize/iconWidth;
		
		float bY = height - bSize;
		bY = bY*0.65f;
		settingsButton.setBounds(-bWidth*0.5f, bY, bWidth, bSize);

		
		addActor(nameLabel);
		// Both labels start at 0.6 × bWidth, which is 0.1 × bWidth past the button's visible right
		// edge. Both end at 97.5% of the background width. The two labels overlap, and their
		// alignment puts the name left and the count right.
		float lWidth = bpos(bWidth);
		nameLabel.setBounds(lWidth, bgY, bgWidth*(0.975f) - lWidth, bgHeight);
		nameLabel.setAlignment(Align.left);
		
		addActor(countLabel);
		countLabel.setBounds(lWidth, bgY, bgWidth*(0.975f) - lWidth, bgHeight);
		countLabel.setAlignment(Align.right);
	}
	
	public void addSettingsListener(ClickListener l) {
		settingsButton.addListener(l);
	}
	private float bpos(float pwidth) {
		float num = pwidth*0.6f;
		return num;
	}
	
	public void setServerName(String name) {
		nameLabel.setText(name);
		
		updateNameColor();
	}
	public void updateNameColor() {
		// Green when the named server is online, red otherwise; through the shared style this
		// colours countLabel too.
		if (screen.serverManager.findServer(nameLabel.getText().toString()).isOnline()) {
			
			nameLabel.getStyle().fontColor = Color.GREEN;
		} else {
			nameLabel.getStyle().fontColor = Color.RED;
		}
	}
	/**
	 * Writes players/maxPlayers for the named server, for example 37/100.
	 */
	public void updateCount() {
		int players = screen.serverManager.findServer(nameLabel.getText().toString()).getPlayers();
		int maxPlayers = screen.serverManager.findServer(nameLabel.getText().toString()).getMaxPlayers();
		countLabel.setText(players + "/" + maxPlayers);
	}
}
