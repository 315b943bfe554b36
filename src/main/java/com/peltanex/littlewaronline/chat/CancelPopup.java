/*
 * Shows a centred dialog on a stage in one of two forms: a message with a top-right close icon, or
 * a message with a confirm button that runs a callback. Both forms share popupTable, which is
 * non-null while a dialog is open. Each show returns at once while it is set, and the click
 * listeners clear it. Every size comes from the screen width and the skin's width/height integers.
 */
package com.peltanex.littlewaronline.chat;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Button.ButtonStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;
import com.peltanex.littlewaronline.util.GameUtils;

public final class CancelPopup implements MessageDialogView {
	private Skin skin;
	/**
	 * Package-private so the two click listeners can queue its removal and reset it to null.
	 */
	Table popupTable;

	public CancelPopup(Skin skin) {
		this.skin = skin;
	}

	@Override
	public final void show(Stage stage, float screenWidth, float screenHeight, String message) {
		// While a dialog is open, any further show call is dropped, including its message.
		if (popupTable != null) {
			return;
		}
		float popupImageRatio = (float)skin.get("popup01W", Integer.class) / skin.get("popup01H", Integer.class);
		// Example with an 800 screen width: the popup is 400 wide and x = 400 - 200 = 200, which
		// is screenWidth / 4, so the table is centred horizontally.
		float popupWidth = screenWidth / 2f;
		float popupHeight = popupWidth / popupImageRatio;

		popupTable = new Table();
		popupTable.setBackground(skin.getDrawable("popup01"));
		popupTable.setBounds(popupWidth - (popupWidth / 2f), screenHeight / 2f - (popupHeight / 2f), popupWidth, popupHeight);
        popupTable.align(Align.top);

		stage.addActor(popupTable);

		LabelStyle labelStyle = new LabelStyle();
		// Builds a new BitmapFont from the internal .fnt file and the skin's "menuDark" region on
		// each call.
		labelStyle.font = new BitmapFont(Gdx.files.internal("fnt/menuDark.fnt"), skin.getRegion("menuDark"));
		Label messageLabel = new Label(message, labelStyle);
		messageLabel.setFontScale(GameUtils.scaleToScreenWidth(1.2f, 800f));
		messageLabel.setWrap(true);
        messageLabel.setAlignment(Align.top);

		ButtonStyle cancelButtonStyle = new ButtonStyle();
		cancelButtonStyle.up = skin.getDrawable("iconcancel_off");
		cancelButtonStyle.over = skin.getDrawable("iconcancel_on");
		cancelButtonStyle.down = skin.getDrawable("iconcancel_presed");

		Button cancelButton = new Button(cancelButtonStyle);
		// Despite its name this is width over height, so height = w / ratio; with an 800 screen
		// the button is 40 wide.
		float cancelButtonW = (float)skin.get("iconcancel_offW", Integer.class) / skin.get("iconcancel_offH", Integer.class);
		float w = screenWidth / 20f;
		cancelButton.setWidth(w);
		cancelButton.setHeight(w / cancelButtonW);

		cancelButton.addListener(new CancelPopupCloseListener(this));

		// The first row holds the close icon at the top right. The second holds the message,
		// wrapped to 15/16 of the popup width.
		popupTable.add(cancelButton).width(cancelButton.getWidth()).height(cancelButton.getHeight()).align(Align.topRight).padRight(popupWidth / 64f);
		popupTable.row();
		popupTable.add(messageLabel).width(popupWidth - (popupWidth / 16f)).align(Align.top).padRight(popupWidth / 30f);
	}

	@Override
	public final void show(Stage stage, float screenWidth, float screenHeight, String message, Runnable runnable) {
		// The callback of a call dropped by this guard never runs.
		if (popupTable != null) {
			return;
		}
		// Confirm form: 37% of the screen width (370 on a 1000 screen), centred, with padding of
		// 1/12 on the right, 1/15 on the left and 1/12 on top and bottom.
		float popupGameImageRatio = (float)skin.get("popup01W", Integer.class) / skin.get("popup01H", Integer.class);
		
		float popupWidth = screenWidth * 0.37f;
		float popupHeight = popupWidth / popupGameImageRatio;

		popupTable = new Table();
		popupTable.setBackground(skin.getDrawable("popup01"));
		popupTable.setBounds(screenWidth / 2f - (popupWidth / 2f), screenHeight / 2f - (popupHeight / 2f), popupWidth, popupHeight);
		popupTable.padRight(popupWidth / 12f);
		popupTable.padLeft(popupWidth / 15f);
		popupTable.padBottom(popupHeight / 12f);
		popupTable.padTop(popupHeight / 12f);

		stage.addActor(popupTable);

		LabelStyle labelStyle = new LabelStyle();
		labelStyle.font = new BitmapFont(Gdx.files.internal("fnt/menuDark.fnt"), skin.getRegion("menuDark"));
		Label messageLabel = new Label(message, labelStyle);
		messageLabel.setWrap(true);
		messageLabel.setFontScale(0.83f);
        messageLabel.setAlignment(Align.center);
		// expand and fill let the message take all space above the button row.
		popupTable.add(messageLabel).expand().fill();

		ButtonStyle okButtonStyle = new ButtonStyle();
		okButtonStyle.up = skin.getDrawable("confirmOff");
		okButtonStyle.over = skin.getDrawable("confirmOn");
		okButtonStyle.down = skin.getDrawable("confirmOn");

		Button okButton = new Button(okButtonStyle);
		float okButtonW = (float)skin.get("confirmOffW", Integer.class) / skin.get("confirmOffH", Integer.class);
		float w = screenWidth / 10f;
		okButton.setWidth(w);
		okButton.setHeight(w / okButtonW);

		// The listener ties the click both to this popup's state and to the caller's runnable.
		okButton.addListener(new CancelConfirmListener(this, runnable));

		popupTable.row();
		popupTable.add(okButton).width(okButton.getWidth()).height(okButton.getHeight());
	}
}
