/*
 * Shows a Yes/No dialog that runs a callback only on Yes. Unlike the other popups, a show while a
 * dialog is open dismisses the current one and replaces it rather than being ignored. The two
 * listeners call dismiss, which queues the table's removal from the stage and clears the field.
 */
package com.peltanex.littlewaronline.chat;

import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Button.ButtonStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;
import com.peltanex.littlewaronline.animation2.GameFonts;

public final class YesNoPopupImpl implements RunnableDialogView {
	private Skin skin;
	private Table popupTable;

	public YesNoPopupImpl(Skin skin) {
		this.skin = skin;
	}
	
	/**
	 * Requires popupTable to be set; calling it when no dialog is open throws
	 * NullPointerException.
	 */
	public final void dismiss() {
		popupTable.addAction(Actions.removeActor());
		popupTable = null;
	}

	@Override
	public final void show(Stage stage, float screenWidth, float screenHeight, String message, Runnable runnable) {
		// Replaces the open dialog, so the newest message and runnable always win.
		if (popupTable != null) {
			dismiss();
		}

		float popupGameImageRatio =
			(float)skin.get("popup_gameW", Integer.class) / skin.get("popup_gameH", Integer.class);
		float popupWidth = screenWidth * 0.37f;
		float popupHeight = popupWidth / popupGameImageRatio;

		popupTable = new Table();
		popupTable.setBackground(skin.getDrawable("popup_game"));
		popupTable.setBounds(screenWidth / 2f - (popupWidth / 2f), screenHeight / 2f - (popupHeight / 2f), popupWidth, popupHeight);
		popupTable.padRight(popupWidth / 12f);
		popupTable.padLeft(popupWidth / 20f);
		popupTable.padBottom(popupHeight / 12f);
		popupTable.padTop(popupHeight / 12f);

		stage.addActor(popupTable);

		LabelStyle labelStyle = new LabelStyle();
		labelStyle.font = GameFonts.getInstance().mediumFont;
		Label messageLabel = new Label(message, labelStyle);
		messageLabel.setWrap(true);
        messageLabel.setAlignment(Align.top);
		// grow is expand plus fill, so the message takes all space above the button row.
		popupTable.add(messageLabel).grow();

		ButtonStyle yesButtonStyle = new ButtonStyle();
		yesButtonStyle.up = skin.getDrawable("YesUp");
		yesButtonStyle.over = skin.getDrawable("YesOver");
		yesButtonStyle.down = skin.getDrawable("YesDown");

		Button yesButton = new Button(yesButtonStyle);

		ButtonStyle noButtonStyle = new ButtonStyle();
		noButtonStyle.up = skin.getDrawable("NoUp");
		noButtonStyle.over = skin.getDrawable("NoOver");
		noButtonStyle.down = skin.getDrawable("NoDown");

		Button noButton = new Button(noButtonStyle);

		// Both buttons share the ok_off aspect ratio. Example with a 1000 screen: the popup is 370
		// wide, since setBounds has already run, so each button is 92.5 wide.
		float okButtonW = (float)skin.get("ok_offW", Integer.class) / skin.get("ok_offH", Integer.class);
		float w = popupTable.getWidth() / 4.0f;
		float h = w / okButtonW;
		yesButton.setWidth(w);
		yesButton.setHeight(h);

		noButton.setWidth(w);
		noButton.setHeight(h);

		noButton.addListener(new YesNoCancelListener(this));
		yesButton.addListener(new YesNoConfirmListener(this, runnable));

		popupTable.row();

		// A nested table keeps both buttons in one cell of the popup's second row, with a gap of
		// 10% of the popup width between them.
		Table buttonPanel = new Table();
		buttonPanel.add(yesButton).width(yesButton.getWidth()).height(yesButton.getHeight()).padRight(popupTable.getWidth() * 0.1f);
		buttonPanel.add(noButton).width(noButton.getWidth()).height(noButton.getHeight());
		
		popupTable.add(buttonPanel);
	}
}
