/*
 * Builds chat styling pieces: a font, a button sized from a width, and a popup table for a stage
 * size.
 */
package com.peltanex.littlewaronline.chat;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

public interface ChatStyleFactory {
	public BitmapFont getFont();

	public Button createButton(float stageWidth);

	public Table createPopup(float stageWidth, float stageHeight);
}
