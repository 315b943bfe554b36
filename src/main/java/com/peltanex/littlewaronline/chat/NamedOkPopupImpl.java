/*
 * Shows an OK dialog whose background is chosen by name. The skin must hold a drawable with that
 * name plus integers under name + "W" and name + "H". show has no guard on popupTable, so each
 * call builds a new table and overwrites the field. The close listener removes whichever table the
 * field holds when it is clicked.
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

public final class NamedOkPopupImpl implements ConfirmDialogView {
	private Skin skin;
	/**
	 * Package-private so NamedOkPopupCloseListener can queue its removal and reset it.
	 */
	Table popupTable;

	public NamedOkPopupImpl(Skin skin) {
		this.skin = skin;
	}

	@Override
	public final void show(Stage stage, float screenWidth, float screenHeight, String message, String name) {
		// For a name "x" the keys read are "xW" and "xH". A name missing from the skin makes
		// Skin.get throw before anything is added to the stage.
		float popupGameImageRatio =
			(float)skin.get(name + "W", Integer.class) / skin.get(name + "H", Integer.class);
		
		float popupWidth = screenWidth * 0.37f;
		float popupHeight = popupWidth / popupGameImageRatio;

		popupTable = new Table();
		popupTable.setBackground(skin.getDrawable(name));
		popupTable.setBounds(screenWidth / 2f - popupWidth / 2f, screenHeight / 2f - popupHeight / 2f, popupWidth, popupHeight);
		popupTable.padRight(popupWidth / 12f);
		popupTable.padLeft(popupWidth / 15f);
		// Top and bottom padding is 1/36 of the height here, much tighter than the 1/12 of the
		// other popups, and the content is pushed to the top.
		popupTable.padBottom(popupHeight / 36f);
		popupTable.padTop(popupHeight / 36f);
        popupTable.align(Align.top);

		stage.addActor(popupTable);

		LabelStyle labelStyle = new LabelStyle();
		labelStyle.font = GameFonts.getInstance().mediumFont;
		Label messageLabel = new Label(message, labelStyle);
		messageLabel.setWrap(true);
		messageLabel.setFontScale(0.83f);
        messageLabel.setAlignment(Align.top);
		popupTable.add(messageLabel).expand().fill();

		ButtonStyle okButtonStyle = new ButtonStyle();
		okButtonStyle.up = skin.getDrawable("ok_off");
		okButtonStyle.over = skin.getDrawable("ok_on");
		okButtonStyle.down = skin.getDrawable("ok_presed");

		Button okButton = new Button(okButtonStyle);
		// This aligns the button's own content, not the button's place in the table.
		okButton.align(Align.bottom);
		float okButtonW = (float)skin.get("ok_offW", Integer.class) / skin.get("ok_offH", Integer.class);
		// At screenWidth / 15 the button is smaller than the OK button in GameOkPopup.
		float w = screenWidth / 15f;
		okButton.setWidth(w);
		okButton.setHeight(w / okButtonW);

		okButton.addListener(new NamedOkPopupCloseListener(this));

		popupTable.row();
		popupTable.add(okButton).width(okButton.getWidth()).height(okButton.getHeight());
	}
}
