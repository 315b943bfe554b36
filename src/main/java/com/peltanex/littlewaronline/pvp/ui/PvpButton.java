/*
 * Toggle button for the PvP panel, sized from the stage and its skin image. It stores its resting
 * bounds so the controller can move it beside the anchor widget and later put it back, and it
 * keeps an open flag that ToggleClickListener reads.
 */
package com.peltanex.littlewaronline.pvp.ui;

import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Button.ButtonStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.peltanex.littlewaronline.util.UiHelper;

public final class PvpButton extends Button {
	private static String styleName = "pvp_button";
	private float ratio;
	private float boundX, boundY;
	private float boundWidth, boundHeight;
	private boolean open;

	public PvpButton(Skin skin, float stageWidth, float stageHeight) {
		ButtonStyle style = new ButtonStyle();
		style.up = skin.getDrawable(styleName + "_up");
		style.over = skin.getDrawable(styleName + "_over");
		setStyle(style);
		this.ratio = UiHelper.regionAspect(styleName + "_up", skin);
		this.open = false;
		// The code treats ratio as height over width. The resting width is a tenth of the stage
		// width; for an 800-wide stage the button is 80 wide with its left edge at 700, leaving a
		// quarter of its width as right margin. With y set to minus the height, its top edge lies
		// on y = 0.
		boundWidth = 0.1f * stageWidth;
		boundHeight = boundWidth * ratio;
		boundX = stageWidth - boundWidth * 1.25f;
		boundY = -boundHeight;

		this.setBounds(boundX, boundY, boundWidth, boundHeight);
	}

	public float getRatio() {
		return ratio;
	}

	public void setOpen(boolean b) {
		this.open = b;
	}

	public float getBoundX() {
		return boundX;
	}

	public float getBoundY() {
		return boundY;
	}

	public float getBoundWidth() {
		return boundWidth;
	}

	public float getBoundHeight() {
		return boundHeight;
	}

	public boolean isOpen() {
		return open;
	}

}
