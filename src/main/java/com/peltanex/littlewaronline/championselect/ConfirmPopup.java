/*
 * Base yes/no dialog built on a scene2d Table. The constructor builds the yes and no buttons and a
 * wrapped message label from skin drawables, and layoutPopup later sizes, centres and fills the
 * table. Subclasses supply onConfirm, which the yes listener calls before it removes the popup;
 * the no listener removes it without that call. The buttons get their listeners only inside
 * layoutPopup, so clicks do nothing until the popup has been laid out.
 */
package com.peltanex.littlewaronline.championselect;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;
import com.peltanex.littlewaronline.animation2.GameFonts;
import com.peltanex.littlewaronline.util.UiHelper;

public abstract class ConfirmPopup extends Table {

	private Button yesButton;
	private Button noButton;
	private Label messageLabel;
	/**
	 * Ratio returned by UiHelper.regionAspect for the NoUp region, multiplied by the button width
	 * to get the button height.
	 */
	private float buttonSize;
	private float heightRatio;

	public ConfirmPopup(Skin skin, String message) {
		Button.ButtonStyle yes = new Button.ButtonStyle();
		yes.up = skin.getDrawable("YesUp");
		yes.over = skin.getDrawable("YesOver");
		yes.down = skin.getDrawable("YesDown");
		yesButton = new Button(yes);
		Button.ButtonStyle no = new Button.ButtonStyle();
		no.up = skin.getDrawable("NoUp");
		no.over = skin.getDrawable("NoOver");
		no.down = skin.getDrawable("NoDown");
		noButton = new Button(no);

		buttonSize = UiHelper.regionAspect("NoUp", skin);
		heightRatio = UiHelper.regionAspect("popup_game", skin);
		setBackground(skin.getDrawable("popup_game"));

		Label.LabelStyle style = new Label.LabelStyle(GameFonts.getInstance().mediumFont, Color.WHITE);

		messageLabel = new Label(message, style);
		messageLabel.setWrap(true);
		messageLabel.setAlignment(Align.top);

	}

	/**
	 * Called when player presses yes.
	 */
	protected abstract void onConfirm();

	public final void layoutPopup(float width, float height) {
		// Sizes follow the screen width, e.g. width 1000 gives a popup 350 wide, 350 * heightRatio
		// high, and buttons 70 wide.
		float popupWidth = width * 0.35f;
		float popupHeight = popupWidth * heightRatio;

		float buttonWidth = popupWidth * 0.2f;
		float buttonHeight = buttonWidth * buttonSize;

		// Centres the popup, e.g. x = (1000 - 350) / 2 = 325.
		this.setBounds((width - popupWidth) * 0.5f, (height - popupHeight) * 0.5f, popupWidth, popupHeight);

		this.padRight(popupWidth / 12f);
		this.padLeft(popupWidth / 20f);

		float vPadding = popupHeight / 12f;
		this.padBottom(vPadding);
		this.padTop(vPadding);

		this.add(messageLabel).grow();
		this.row();

		Table buttonTable = new Table();
		yesButton.setWidth(buttonWidth);
		yesButton.setHeight(buttonHeight);
		noButton.setWidth(buttonWidth);
		noButton.setHeight(buttonHeight);

		// getWidth() reads the bounds set above, so the gap between yes and no is 10% of the popup
		// width, 35 for a screen width of 1000.
		buttonTable.add(yesButton).width(yesButton.getWidth()).height(yesButton.getHeight()).padRight(getWidth() * 0.1f);
		buttonTable.add(noButton).width(noButton.getWidth()).height(noButton.getHeight());
		this.add(buttonTable);

		yesButton.addListener(new ConfirmYesListener(this));
		noButton.addListener(new ConfirmNoListener(this));
	}
}
