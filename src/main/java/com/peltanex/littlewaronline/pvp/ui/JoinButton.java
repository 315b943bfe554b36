/*
 * Join button for the PvP panel, with up, down and hover images taken from the skin under one
 * shared name prefix.
 */
package com.peltanex.littlewaronline.pvp.ui;

import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Button.ButtonStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.peltanex.littlewaronline.util.UiHelper;

final class JoinButton extends Button {
	private String styleName = "pvp_join";
	private float ratio;
	private PvpPanel panel;

	JoinButton(PvpPanel panel, Skin skin) {
		this.panel = panel;

		ButtonStyle style = new ButtonStyle();

		style.up = skin.getDrawable(styleName + "_up");
		style.down = skin.getDrawable(styleName + "_down");
		style.over = skin.getDrawable(styleName + "_over");

		this.setStyle(style);

		// The ratio comes from the up image only; PvpPanel multiplies the button's width by it to
		// get the height.
		ratio = UiHelper.regionAspect(styleName + "_up", skin);
		
	}

	public float getRatio() {
		return ratio;
	}
}
