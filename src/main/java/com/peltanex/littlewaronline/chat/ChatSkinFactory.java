/*
 * Builds chat UI pieces from a skin: the shared medium font, an OK button and a centred popup
 * table.
 */
package com.peltanex.littlewaronline.chat;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Button.ButtonStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.peltanex.littlewaronline.animation2.GameFonts;

public final class ChatSkinFactory implements ChatStyleFactory {
	
	private Skin skin;
	
	public ChatSkinFactory(Skin skin) {
		this.skin = skin;
	}

	@Override
	public final BitmapFont getFont() {
		return GameFonts.getInstance().mediumFont;
	}

	@Override
	public final Button createButton(float width) {
		ButtonStyle style = new ButtonStyle();
		style.up = skin.getDrawable("ok_off");
		style.over = skin.getDrawable("ok_on");
		style.down = skin.getDrawable("ok_presed");
		Button button = new Button(style);
		// The height keeps the ok_off region's width-to-height ratio: with width 1000 the button
		// is 100 wide, and a ratio of 2 makes it 50 tall.
		float ratio = ((float) ((Integer) skin.get("ok_offW", Integer.class)).intValue() / (float) ((Integer) skin.get("ok_offH", Integer.class)).intValue());
		button.setWidth(width / 10F);
		button.setHeight(button.getWidth() / ratio);
		return button;
	}

	@Override
	public final Table createPopup(float stageWidth, float stageHeight) {
		float ratio;
		ratio = ((float) ((Integer) skin.get("popup_gameW", Integer.class)).intValue() / (float) ((Integer) skin.get("popup_gameH", Integer.class)).intValue());
		Table invisibleBox = new Table();
		// The box is 37% of the stage width, keeps popup_game's ratio and is centred on the stage:
		// at 1000 by 600 with ratio 2, it is 370 by 185 with its corner at 315, 207.5.
		float boxWidth = stageWidth * .37F;
		float boxHeight = boxWidth / ratio;
		invisibleBox.setBackground(skin.getDrawable("popup_game"));
		invisibleBox.setBounds(
				stageWidth / 2 - boxWidth / 2, 
				stageHeight / 2 - boxHeight / 2, 
				boxWidth,
				boxHeight);
		// The padding is a fixed fraction of the box size, so the content inset grows with the
		// box.
		invisibleBox.padRight(boxWidth / 5);
		invisibleBox.padLeft(boxWidth / 7);
		invisibleBox.padBottom(boxHeight / 7);
		invisibleBox.padTop(boxHeight / 4);
		return invisibleBox;
	}
	
}
