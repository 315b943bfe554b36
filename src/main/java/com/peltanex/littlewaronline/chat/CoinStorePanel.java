/*
 * Builds the coin store popup and the coin counter button that opens it. createActors sizes
 * everything from screen width, stores the purchaser and returns the counter button and a hidden
 * panel. Clicking the counter shows the panel and runs refreshItems. refreshItems asks the
 * purchaser for offers and rebuilds the item grid, two buttons per row, and each button carries
 * its PaymentMethod for PurchaseListener. createActors must run before any other member is used,
 * because it sets panel, the tables, purchaser and coinsLabel.
 */
package com.peltanex.littlewaronline.chat;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Button.ButtonStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

import com.peltanex.littlewaronline.animation2.GameFonts;
import com.peltanex.littlewaronline.controller.InputHandler;
import com.peltanex.littlewaronline.model.payment.PaymentMethod;

import java.util.ArrayList;
import java.util.List;

public final class CoinStorePanel implements ChatPanelFactory {
	Table panel;
	private Label coinsLabel;
	private float unitSize;
	private float labelSize;
	float iconWidth, iconHeight;
	private float closeSize;
	Table itemTable, promoTable;
	/**
	 * Set in createActors; it supplies the offers and later receives purchases.
	 */
	InputHandler purchaser;

	Skin skin;
	/**
	 * Raw list that each refresh replaces wholesale with the purchaser's offers list.
	 */
	ArrayList items;

	public CoinStorePanel(Skin skin) {
		this.skin = skin;
		items = new ArrayList(); //Storage for store items
	}

	/**
	 * If getPurchaseOffers returns null nothing changes and the promo text stays. Any non-null
	 * result, even an empty list, must be an ArrayList of PaymentMethod for the casts to hold.
	 */
	static void refreshItems(CoinStorePanel store) {
		List payments = store.purchaser.getPurchaseOffers();
		if(payments != null) {
			store.items = (ArrayList)payments;
		} else
			return;
		// Once a non-null offers list arrives, the promo text leaves the panel and only the grid
		// and the close button remain.
		store.panel.removeActor(store.promoTable);
		store.itemTable.clear(); //Remove previous entries
		// Counts buttons in the current row: the second button makes it 2 > 1, which starts a new
		// row and resets it, so 5 offers give rows of 2, 2 and 1.
		int colCounter = 0;

		for(Object obj : store.items) {
			PaymentMethod item = (PaymentMethod)obj;
			ButtonStyle bs = new ButtonStyle();
			bs.up = store.skin.getDrawable("containerSmall");
			final Button button = new Button(bs);
			button.setUserObject(item); //For later use in our purchase listener
			LabelStyle ls = new LabelStyle(GameFonts.getInstance().mediumFont, Color.WHITE);
			Label purchaseLabel = new Label(item.getSortOrder() + " Coins", ls);
			Label priceLabel = new Label("$" + item.getPrice() + " USD", ls);
			purchaseLabel.setColor(Color.GOLD);
			priceLabel.setColor(Color.GREEN);
			Image img = new Image(store.skin.getDrawable("lcon"));
			button.setUserObject(item); //For later use in our purchase listener
			button.add(purchaseLabel);
			button.row();
			// Square icon half a button's width, e.g. 100 by 100 when iconWidth is 200.
			button.add(img).width(store.iconWidth / 2).height(store.iconWidth / 2);
			button.row();
			button.add(priceLabel);
			store.itemTable.add(button).width(store.iconWidth).height(store.iconHeight);
			// The listener reads the PaymentMethod back from the button's user object at click
			// time.
			button.addListener(new PurchaseListener(store, button));
			if(++colCounter > 1) {
				store.itemTable.row();
				colCounter = 0;
			}
		}
	}

	/**
	 * Hides only the panel; the counter button stays on screen.
	 */
	public final void sendEndTurnKey() {
		panel.setVisible(false);
	}

	@Override
	public final void setSlot(int slot) {
		// Shows the value with an "x " prefix, e.g. 25 becomes "x 25".
		coinsLabel.setText("x " +slot);
	}

	@Override
	public final Actor[] createActors(float weird, float screenHeight, InputHandler purchaser) {
		this.purchaser = purchaser;
		float screenWidth = weird;
		unitSize = screenWidth / 7;
		labelSize = .57f * unitSize;
		iconWidth = unitSize;
		iconHeight = unitSize * (1.017f);
		closeSize = screenWidth / 18;

		panel = new Table();
		panel.setBackground(skin.getDrawable("containerSmall"));
		// Three quarters of the width, so the margin is width/8 on each side, and width/2 tall,
		// centred on screenHeight/2. For 1400 by 800 this is x 175, y 50, size 1050 by 700.
		panel.setBounds(screenWidth / 8, screenHeight / 2 - (screenWidth / 4), screenWidth * 3 / 4, screenWidth / 2);
		panel.pad(screenWidth /24);
		panel.defaults().top();
		panel.defaults().pad(screenWidth /48);
		panel.top();

		promoTable = new Table();
		promoTable.top();

		ButtonStyle bs = new ButtonStyle();
		bs.up = skin.getDrawable("containerSmall");
		Button btn = new Button(bs);
		btn.add(new Image(skin.getDrawable("appon"))).width(unitSize * .5f).height(unitSize *.5f * .93f);

		LabelStyle ls = new LabelStyle(GameFonts.getInstance().mediumFont, Color.GOLD);
		coinsLabel = new Label("PC Store coming soon", ls);
		Label androidLabel = new Label("Available store:", ls);
		Label googleLabel = new Label("Android Play Store", ls);

		promoTable.add(coinsLabel);
		promoTable.row();
		promoTable.add(androidLabel);
		promoTable.row();
		promoTable.add(googleLabel);

		itemTable = new Table();
		itemTable.defaults().padLeft(screenWidth / 32);
		itemTable.defaults().padRight(screenWidth / 32);
		itemTable.defaults().padBottom(screenWidth / 32);
		itemTable.top().left();
		itemTable.defaults().top().left();

		ButtonStyle mts = new ButtonStyle();
		mts.up = skin.getDrawable("coins_closeoff");
		mts.down = skin.getDrawable("coins_closeon");
		mts.over = skin.getDrawable("coins_closeon");
		final Button closeButton = new Button(mts);

		ButtonStyle pts = new ButtonStyle();
		pts.down = skin.getDrawable("currentcoinson");
		pts.up = skin.getDrawable("currentcoinsoff");
		pts.over = skin.getDrawable("currentcoinson");
		final Button coinButton = new Button(pts);
		// Placed at 70% of the width and one ninth of the height below the top, e.g. (980, 711.1)
		// on 1400 by 800.
		coinButton.setBounds(screenWidth * .7f, screenHeight - (screenHeight / 9), unitSize, unitSize * (.344f));
		coinButton.setOrigin(2);

		LabelStyle labelStyle = new LabelStyle(GameFonts.getInstance().mediumFont, Color.GOLD);
		// From here coinsLabel is the counter inside coinButton, and that is the label setSlot
		// updates.
		coinsLabel = new Label("x0", labelStyle);
		coinButton.add(coinsLabel);

		// One row of the panel: promo text, then an item grid three icons wide spanning two
		// columns, then the close button.
		panel.add(promoTable).colspan(1).width(unitSize);
		panel.add(itemTable).colspan(2).width(iconWidth * 3);
		panel.add(closeButton).colspan(1).width(closeSize).height(closeSize * (.807f));
		coinButton.addListener(new ShowStoreListener(this));
		closeButton.addListener(new HideStoreListener(this));

		// The panel starts hidden and only ShowStoreListener reveals it.
		sendEndTurnKey();
		return new Actor[]{coinButton, panel};
	}

	/**
	 * toFront makes the panel draw over the other actors added to the stage.
	 */
	public final void sendHold() {
		panel.setVisible(true);
		panel.toFront();
	}
}
