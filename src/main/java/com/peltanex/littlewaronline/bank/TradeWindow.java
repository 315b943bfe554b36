/*
 * Lays out a two-sided trade panel. At the bottom are the local player's row of three item slots,
 * a gold button with an amount label, and a trade button. The other side has the same set, raised
 * by one section height. initialize builds everything, creates the brown and green trade styles,
 * and must run before any other method. Clicking my gold button opens a GoldPromptDialog through
 * OpenTradeDialogListener. markOffered and markReady turn my or his trade button green, and
 * resetOffer turns mine back to brown and clears offered. hide calls resetOffer, returns his
 * button to brown and blanks both gold labels.
 */
package com.peltanex.littlewaronline.bank;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.peltanex.littlewaronline.model.item.InventoryItem;
import com.peltanex.littlewaronline.util.IntCallback;
import com.peltanex.littlewaronline.util.UiHelper;

import java.util.ArrayList;
import java.util.List;

public final class TradeWindow extends AbstractBankPanel {

	private Table table;
	private Button closeButton;
	private Button myTradeButton;
	private Button hisTradeButton;
	private float windowRatio;
	private Label myLabel;
	private Label hisLabel;
	private Button[] hisSlots;
	private Button[] mySlots;
	private Button myGoldButton;
	private Button hisGoldButton;
	private Label myGoldLabel;
	private Label hisGoldLabel;

	/**
	 * The dialog is added to the table's parent, so the table must already sit in a stage or
	 * group. The dialog is sized with the base panel's width and height.
	 */
	protected void openTradeDialog() {
		final GoldPromptDialog goldPrompt = new GoldPromptDialog(this,
				this.skin);
		table.getParent().addActor(goldPrompt);
		goldPrompt.layoutPopup(width, height);
	}

	Runnable onTrade;
	Runnable onCancel;
	/**
	 * Set to true only by markOffered and reset to false by resetOffer.
	 */
	boolean offered;
	IntCallback gameContext;

	public TradeWindow(Runnable onTrade, Runnable onCancel,
			IntCallback gameContext) {
		this.onTrade = onTrade;
		this.onCancel = onCancel;
		this.gameContext = gameContext;
	}

	/**
	 * Needs brownStyle and myTradeButton, so it only works after initialize has created them.
	 */
	private void resetOffer() {
		offered = false;
		myTradeButton.setStyle(brownStyle);
	}

	@Override
	public Button createButton(InventoryItem slot, Object fromId) {
		// Any fromId other than "his" selects my row. A null fromId throws NullPointerException,
		// and a non-String throws ClassCastException. Both rows use slot numbers 0 to 2, so fromId
		// is the only thing telling them apart.
		if (((String) fromId).equals("his")) {
			return hisSlots[slot.getSlotNumber()];
		}
		return mySlots[slot.getSlotNumber()];
	}

	/**
	 * My three slots come first, then his three, six in all.
	 */
	public List getSlotButtons() {
		final ArrayList list = new ArrayList();
		for (int m = 0; m < mySlots.length; m++) {
			list.add(mySlots[m]);
		}
		for (int n = 0; n < hisSlots.length; n++) {
			list.add(hisSlots[n]);
		}

		return list;
	}

	public void setHisGold(long gold) {
		// Plain decimal text. hide later blanks this label instead of showing 0.
		hisGoldLabel.setText("" + gold);
	}

	@Override
	public void initialize(Skin skin, float width, float height,
			ClickListener closeListener) {
		super.initialize(skin, width, height, closeListener);

		this.table = new Table();
		this.table.setBackground(skin.getDrawable("TradeWindow"));
		this.windowRatio = UiHelper.regionAspect("TradeWindow", skin);

		this.closeButton = UiHelper.createCancelButton(skin);

		this.hisLabel = new Label("HIS INVENTORY", this.numberStyle);
		this.myLabel = new Label("MY INVENTORY", this.numberStyle);

		this.hisSlots = new Button[3];
		this.mySlots = new Button[3];

		for (int l = 0; l < this.hisSlots.length; l++) {
			this.hisSlots[l] = new Button(this.buttonStyle);
		}

		for (int k = 0; k < this.mySlots.length; k++) {
			this.mySlots[k] = new Button(this.buttonStyle);
		}

		Button.ButtonStyle goldbtn = new Button.ButtonStyle();
		goldbtn.up = skin.getDrawable("GoldUp");
		goldbtn.over = skin.getDrawable("GoldOver");
		goldbtn.down = skin.getDrawable("GoldDown");

		this.hisGoldButton = new Button(goldbtn);
		this.myGoldButton = new Button(goldbtn);
		this.hisGoldLabel = new Label("0", this.messageStyle);
		this.myGoldLabel = new Label("0", this.messageStyle);

		this.myGoldButton.addListener(new OpenTradeDialogListener(this));
		this.myGoldLabel.addListener(new ConfirmClickListener(this));

		// The two styles are swapped onto the trade buttons to show state: brown by default, green
		// after markOffered or markReady.
		brownStyle = new Button.ButtonStyle();
		brownStyle.up = skin.getDrawable("TradeUpBrown");
		brownStyle.over = skin.getDrawable("TradeOverBrown");
		brownStyle.down = skin.getDrawable("TradeDownBrown");

		greenStyle = new Button.ButtonStyle();
		greenStyle.up = skin.getDrawable("TradeUpGreen");
		greenStyle.over = skin.getDrawable("TradeOverGreen");
		greenStyle.down = skin.getDrawable("TradeDownGreen");

		myTradeButton = new Button(brownStyle);
		hisTradeButton = new Button(brownStyle);

		offered = false;
		// Runs after myTradeButton exists because it restyles that button.
		resetOffer();

		// Example with panelHeight 600: secondGrid is about 286.1 and gridBottom about 65.9. My
		// gold row sits at 65.9 and his at about 352.0, and every element on his side is raised by
		// secondGrid in the same way.
		float gridTop = this.panelHeight * 0.20068611f;
		float windowHeight = this.panelHeight;
		float windowWidth = windowHeight / this.windowRatio;
		final float innerWidth = windowWidth * 0.95974576f;
		this.table.setBounds(this.panelX - innerWidth, this.panelY,
				windowWidth, windowHeight);
		final float gridSpace = windowWidth * 0.03177966f;
		final float secondGrid = this.panelHeight * 0.47684392f;
		final float innerLeft = windowWidth * 0.18161435f;
		final float gridBottom = this.panelHeight * 0.10977702f;
		final float textWidth = windowWidth * 0.35201794f;
		final float buttonHeight = this.panelHeight * 0.077186964f;
		final float aspectRatio = UiHelper.regionAspect("GoldUp", this.skin);
		// The gold button's width follows from its fixed height and the GoldUp aspect, height over
		// width.
		final float buttonWidth = buttonHeight / aspectRatio;

		this.table.addActor(hisGoldButton);
		this.table.addActor(myGoldButton);
		this.table.addActor(this.hisGoldLabel);
		this.table.addActor(this.myGoldLabel);
		// Gold buttons end exactly where their labels begin, at innerLeft.
		hisGoldButton.setBounds(innerLeft - buttonWidth, gridBottom
				+ secondGrid, buttonWidth, buttonHeight);
		myGoldButton.setBounds(innerLeft - buttonWidth, gridBottom,
				buttonWidth, buttonHeight);
		this.hisGoldLabel.setBounds(innerLeft, gridBottom + secondGrid,
				textWidth, buttonHeight);
		this.myGoldLabel.setBounds(innerLeft, gridBottom, textWidth,
				buttonHeight);
		this.hisGoldLabel.setAlignment(Align.center);
		this.myGoldLabel.setAlignment(Align.center);

		for (int i = 0; i < this.mySlots.length; i++) {
			this.table.addActor(this.mySlots[i]);
			// Slots start at innerLeft - buttonWidth, lined up with the gold button's left edge,
			// and step by slotSize + gridSpace. slotGap serves as the slot height.
			this.mySlots[i].setBounds(innerLeft - buttonWidth + i
					* (this.slotSize + gridSpace), gridTop, this.slotSize,
					this.slotGap);
		}

		for (int h = 0; h < this.hisSlots.length; h++) {
			this.table.addActor(this.hisSlots[h]);
			this.hisSlots[h].setBounds(innerLeft - buttonWidth + h
					* (this.slotSize + gridSpace), gridTop + secondGrid,
					this.slotSize, this.slotGap);
		}

		float crossX = windowWidth;
		float crossY = this.panelHeight / 2.5f + this.panelHeight
				- this.closeButton.getHeight();
		this.closeButton.setPosition(crossX, crossY);
		this.closeButton.addListener(closeListener);

		final float labelHeight = this.panelHeight * 0.8867925f;

		this.table.addActor(this.hisLabel);
		this.hisLabel.setBounds(0, labelHeight, innerWidth, this.titleHeight);
		this.hisLabel.setAlignment(Align.center);

		this.table.addActor(this.myLabel);
		// My title sits secondGrid below his, the same offset used for every other pair.
		this.myLabel.setBounds(0, labelHeight - secondGrid, innerWidth,
				this.titleHeight);
		this.myLabel.setAlignment(Align.center);

		float buttonY = this.panelHeight * 0.06861063f;
		float buttonX = windowWidth * 0.62780267f;
		float tradeButtonWidth = windowWidth * 0.27578476f;
		final float tradeButtonHeight = UiHelper.regionAspect("TradeUpBrown", this.skin)
				* tradeButtonWidth;

		this.table.addActor(this.myTradeButton);
		this.table.addActor(this.hisTradeButton);
		myTradeButton.setBounds(buttonX, buttonY, tradeButtonWidth, tradeButtonHeight);
		hisTradeButton.setBounds(buttonX, buttonY + secondGrid, tradeButtonWidth, tradeButtonHeight);

		this.myTradeButton.addListener(new ChoiceClickListener(this));

		// Each slot gets one empty child button that initSlots reads as child 0, so these loops
		// must come before initSlots.
		for (int j = 0; j < this.hisSlots.length; j++) {
			final Button his = new Button(new Button.ButtonStyle());
			this.hisSlots[j].add(his);
		}

		for (int k = 0; k < this.mySlots.length; k++) {
			final Button my = new Button(new Button.ButtonStyle());
			this.mySlots[k].add(my);
		}

		initSlots();
	}

	/**
	 * Null until initialize creates them, so resetOffer, markOffered and markReady fail if called
	 * earlier.
	 */
	private Button.ButtonStyle brownStyle;
	private Button.ButtonStyle greenStyle;

	/**
	 * Returns only my three slots, in index order.
	 */
	public List getMySlotButtons() {
		final ArrayList list = new ArrayList();
		for (int m = 0; m < mySlots.length; m++) {
			list.add(mySlots[m]);
		}

		return list;
	}

	public void setMyGold(long gold) {
		this.myGoldLabel.setText("" + gold);
	}

	public Actor[] getActors() {
		return new Actor[] { this.table, this.closeButton };
	}

	public void hide() {
		this.table.setVisible(false);
		this.closeButton.setVisible(false);
		// resetOffer only touches my button, so his is set back to brown here too.
		this.resetOffer();
		this.hisTradeButton.setStyle(this.brownStyle);
		this.hisGoldLabel.setText("");
		this.myGoldLabel.setText("");
	}

	public void show() {
		this.table.setVisible(true);
		this.closeButton.setVisible(true);
		this.table.toFront();
		this.closeButton.toFront();
	}

	public boolean isShowing() {
		return this.table.isVisible();
	}

	public void initSlots() {
		for (int i = 0; i < this.hisSlots.length; i++) {
			Button his = (Button) this.hisSlots[i].getChildren().get(0);
			his.setStyle(new Button.ButtonStyle());
			// Both rows get "trade" items with the same indices 0 to 2.
			this.hisSlots[i].setUserObject(InventoryItem.forSlot("trade", i));
		}
		for (int i = 0; i < this.mySlots.length; i++) {
			Button my = (Button) this.mySlots[i].getChildren().get(0);
			my.setStyle(new Button.ButtonStyle());
			this.mySlots[i].setUserObject(InventoryItem.forSlot("trade", i));
		}
	}

	/**
	 * Marks my side as offered and shows my trade button in green.
	 */
	public void markOffered() {
		offered = true;
		myTradeButton.setStyle(greenStyle);
	}

	/**
	 * Only restyles his trade button. No flag is kept for his side.
	 */
	public void markReady() {
		hisTradeButton.setStyle(greenStyle);
	}

}
