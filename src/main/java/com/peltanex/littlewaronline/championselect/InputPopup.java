/*
 * Numeric input dialog. The constructor builds the background, ok button, message label and a
 * digits-only text field; layoutPopup places them at absolute positions with addActor rather than
 * table cells, wires both the ok button and the enter key to the popup, and gives the field
 * keyboard focus. Subclasses implement onOk and read the entered number through getValue.
 * layoutPopup calls getStage(), so the popup must already be on a stage when it runs.
 */
package com.peltanex.littlewaronline.championselect;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.utils.Align;
import com.peltanex.littlewaronline.animation2.GameFonts;
import com.peltanex.littlewaronline.util.UiHelper;

public abstract class InputPopup extends Table {

	private Button okButton;
	private Label messageLabel;
	private float buttonSize;
	private TextField inputField;
	private float heightRatio;

	public InputPopup(Skin skin, String message) {
		heightRatio = UiHelper.regionAspect("popup_game", skin);
		setBackground(skin.getDrawable("popup_game"));
		Button.ButtonStyle ok = new Button.ButtonStyle();
		ok.up = skin.getDrawable("ok_off");
		ok.over = skin.getDrawable("ok_on");
		ok.down = skin.getDrawable("ok_presed");
		okButton = new Button(ok);

		buttonSize = UiHelper.regionAspect("ok_off", skin);

		Label.LabelStyle style = new Label.LabelStyle(GameFonts.getInstance().mediumFont, Color.WHITE);

		messageLabel = new Label(message, style);

		TextField.TextFieldStyle style2 = new TextField.TextFieldStyle();
		style2.font = GameFonts.getInstance().titleTinyFont;
		style2.fontColor = Color.WHITE;
		style2.cursor = skin.getDrawable("cursortextfield");
		style2.cursor.setMinWidth(5);
		style2.selection = skin.getDrawable("selection");
		style2.background = skin.getDrawable("pvp_panel_button_up");
		inputField = new TextField("", style2);
		inputField.setTextFieldFilter(new TextField.TextFieldFilter.DigitsOnlyFilter());
	}

	/**
	 * Called when player presses ok or enter.
	 */
	protected abstract void onOk();

	/**
	 * Empty text gives 0; otherwise the digits are parsed, e.g. "250" gives 250, and a number
	 * beyond int range makes Integer.parseInt throw NumberFormatException.
	 */
	protected final int getValue() {

		if (inputField.getText().length() == 0) {
			return 0;
		} else {
			return Integer.parseInt(inputField.getText());
		}
	}

	public final void layoutPopup(float width, float height) {
		// Every size derives from baseWidth, e.g. screen width 1600 gives baseWidth 90, popup
		// width 315, and button height 90 * buttonSize.
		float baseWidth = 0.05625f * width;
		float buttonHeight = buttonSize * baseWidth;
		float popupWidth = baseWidth * 3.5f;
		float popupHeight = popupWidth * heightRatio;
		float moHorz = popupWidth;
		float popupX = (width - popupWidth) * 0.5f;
		float popupY = (height - popupHeight) * 0.5f;
		// Since popupWidth is 3.5 * baseWidth and 0.2857143 * 3.5 is about 1, margin works out to
		// about baseWidth / 2, 45 for width 1600.
		float margin = popupWidth * 0.2857143f - baseWidth * 0.5f;
		setBounds(popupX, popupY, popupWidth, popupHeight);

		addActor(okButton);
		// The ok button sits in the bottom right corner, one margin from each edge, e.g. x = 315 -
		// 90 - 45 = 180.
		okButton.setBounds(moHorz - baseWidth - margin, margin, baseWidth, buttonHeight);
		addActor(messageLabel);
		// The label starts above the button row and the input row and takes whatever height is
		// left under the top margin.
		messageLabel.setBounds(margin, margin + margin + buttonHeight + buttonHeight, popupWidth - 2 * margin, popupHeight - 3 * margin - buttonHeight - buttonHeight);
		messageLabel.setAlignment(Align.center);

		addActor(inputField);
		// The input field sits directly above the ok button row and spans the inner width.
		inputField.setBounds(margin, margin + buttonHeight, popupWidth - 2 * margin, buttonHeight);
		inputField.setAlignment(Align.center);

		okButton.addListener(new OkListener(this));
		inputField.addListener(new PopupEnterKeyListener(this));

		// Focus goes to the field so typing and enter reach it at once, with the cursor placed
		// after any existing text.
		getStage().setKeyboardFocus(inputField);
		inputField.setCursorPosition(inputField.getText().length());
	}
}
