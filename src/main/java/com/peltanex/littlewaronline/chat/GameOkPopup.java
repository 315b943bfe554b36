/*
 * Shows one centred message dialog on the "popup_game" background with an OK button that closes
 * it. popupTable is set while the dialog is open and makes further one-message show calls return
 * at once. The close listener clears it, which allows the next dialog. The overload that takes a
 * runnable has an empty body.
 */
package com.peltanex.littlewaronline.chat;

import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Button.ButtonStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;
import com.peltanex.littlewaronline.animation2.GameFonts;

public final class GameOkPopup implements MessageDialogView {
	private Skin skin;
	/**
	 * Package-private so GameOkPopupCloseListener can queue its removal and reset it.
	 */
	Table popupTable;

	public GameOkPopup(Skin skin) {
		this.skin = skin;
	}

	@Override
	public final void show(Stage stage, float screenWidth, float screenHeight, String message) {
		if (popupTable != null) {
			return;
		}
		float popupGameImageRatio = (float)skin.get("popup_gameW", Integer.class) / skin.get("popup_gameH", Integer.class);
		
		// Example with a 1000 screen width: the popup is 370 wide at x = 315, and its height
		// follows the background's aspect ratio.
		float popupWidth = screenWidth * 0.37f;
		float popupHeight = popupWidth / popupGameImageRatio;

		popupTable = new Table();
		popupTable.setBackground(skin.getDrawable("popup_game"));
		popupTable.setBounds(screenWidth / 2f - (popupWidth / 2f), screenHeight / 2f - (popupHeight / 2f), popupWidth, popupHeight);
		// Padding is taken from the popup's own size, so the text margins scale with the screen.
		popupTable.padRight(popupWidth / 12f);
		popupTable.padLeft(popupWidth / 15f);
		popupTable.padBottom(popupHeight / 12f);
		popupTable.padTop(popupHeight / 12f);

		stage.addActor(popupTable);

		LabelStyle labelStyle = new LabelStyle();
		labelStyle.font = GameFonts.getInstance().mediumFont;
		Label messageLabel = new Label(message, labelStyle);
		messageLabel.setWrap(true);
		messageLabel.setFontScale(0.83f);
        messageLabel.setAlignment(Align.center);
		// The message fills the free space above the OK row, and a long text wraps within the
		// padded width.
		popupTable.add(messageLabel).expand().fill();

		ButtonStyle okButtonStyle = new ButtonStyle();
		okButtonStyle.up = skin.getDrawable("ok_off");
		okButtonStyle.over = skin.getDrawable("ok_on");
		okButtonStyle.down = skin.getDrawable("ok_presed");

		Button okButton = new Button(okButtonStyle);
		float okButtonW = (float)skin.get("ok_offW", Integer.class) / skin.get("ok_offH", Integer.class);
		// The button is a tenth of the screen width, and its height keeps the ok_off image's
		// ratio.
		float w = screenWidth / 10f;
		okButton.setWidth(w);
		okButton.setHeight(w / okButtonW);

		okButton.addListener(new GameOkPopupCloseListener(this));

		popupTable.row();
		popupTable.add(okButton).width(okButton.getWidth()).height(okButton.getHeight());
	}

	@Override
	public final void show(Stage stage, float screenWidth, float screenHeight, String message, Runnable runnable) {
		// not implemented
	}
}
