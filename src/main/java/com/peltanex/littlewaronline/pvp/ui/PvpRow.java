/*
 * Checkable row for one PvP queue level, showing an NxN title in gold and white win, loss and
 * rating labels. It keeps its own counts and rewrites the labels from them whenever setStats runs.
 * layoutRow places the labels from the width and height it is given, so it must get the row's
 * final size.
 */
package com.peltanex.littlewaronline.pvp.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Button.ButtonStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.peltanex.littlewaronline.animation2.GameFonts;
import com.peltanex.littlewaronline.util.UiHelper;
import com.peltanex.littlewaronline.util.translation.TextKey;
import com.peltanex.littlewaronline.util.translation.Translations;

final class PvpRow extends Button {
	private PvpPanel panel;
	private int wins;
	private int losses;
	private int rating;

	private Label winsLabel, lossesLabel, matchLabel, ratingLabel;
	private float ratio;
	private BitmapFont mediumFont;
	private BitmapFont bigFont;
	/**
	 * Returned by getLevel; it is used both for the title text and as the queue value sent on
	 * join.
	 */
	private byte level;
	private String styleName = "pvp_panel_button";

	PvpRow(PvpPanel panel, byte level, Skin skin) {
		this.panel = panel;
		this.level = level;

		mediumFont = GameFonts.getInstance().mediumFont;
		bigFont = GameFonts.getInstance().bigFont;

		ButtonStyle style = new ButtonStyle();

		style.up = skin.getDrawable(styleName + "_up");
		style.over = skin.getDrawable(styleName + "_over");
		style.checked = skin.getDrawable(styleName + "_checked");

		// The disabled look reuses the checked image, tinted gray.
		TextureRegionDrawable disabled = new TextureRegionDrawable(
				skin.getRegion(styleName + "_checked"));
		style.disabled = disabled.tint(Color.GRAY);

		setStyle(style);
		ratio = UiHelper.regionAspect(styleName + "_up", skin);

		LabelStyle labelStyle = new LabelStyle();

		labelStyle.font = bigFont;

		labelStyle.fontColor = Color.GOLD;

		// For level 2 the title reads 2vs2.
		matchLabel = new Label(level + "vs" + level, labelStyle);

		labelStyle = new LabelStyle();

		labelStyle.font = mediumFont;

		labelStyle.fontColor = Color.WHITE;

		winsLabel = new Label("", labelStyle);
		lossesLabel = new Label("", labelStyle);
		ratingLabel = new Label("", labelStyle);

		winsLabel.setAlignment(Align.center);
		lossesLabel.setAlignment(Align.center);
		ratingLabel.setAlignment(Align.center);

		// Rating keeps its default of 0 until setStats runs.
		wins = 0;
		losses = 0;

		refreshLabels();
	}

	/**
	 * Each label shows its caption and its count on two lines; the rating caption is a fixed
	 * string, while the other two come from Translations.
	 */
	private void refreshLabels() {
		winsLabel.setText(Translations.getInstance().getText(TextKey.Win) + "\n" +wins);
		lossesLabel.setText(Translations.getInstance().getText(TextKey.Lose) + "\n" +losses);
		ratingLabel.setText("RATING" + "\n" + rating);
	}

	public float getRatio() {
		return ratio;
	}

	/**
	 * Splits the row, minus equal side margins, into five columns and fills columns 0, 2, 3 and 4,
	 * leaving column 1 empty. For a 400x100 row the margin is about 19.4 and each column about
	 * 72.3 wide; the labels start at y 51.1 and are about 26.1 high.
	 */
	public void layoutRow(float rowWidth, float rowHeight) {
		float rowStart = 0.04842615f * rowWidth;
		float rowY = 0.5113636f * rowHeight;
		float rowFontHeight = rowHeight - 0.22727273f * rowHeight - rowY;
		float rowFontWidth = (rowWidth - rowStart
				- rowStart) / 5.0f;

		this.addActor(matchLabel);

		this.addActor(winsLabel);
		this.addActor(lossesLabel);

		this.addActor(ratingLabel);

		matchLabel.setBounds(rowStart + 0*rowFontWidth, rowY, rowFontWidth,
				rowFontHeight);
		winsLabel.setBounds(rowStart + 2*rowFontWidth, rowY, rowFontWidth,
				rowFontHeight);
		lossesLabel.setBounds(rowStart + 3*rowFontWidth, rowY, rowFontWidth,
				rowFontHeight);
		ratingLabel.setBounds(rowStart + 4*rowFontWidth, rowY, rowFontWidth,
				rowFontHeight);
	}

	/**
	 * Overwrites all three values and redraws the labels at once.
	 */
	public void setStats(int wins2, int losses2, int rating) {
		this.wins = wins2;
		this.losses = losses2;
		this.rating = rating;
		refreshLabels();
	}

	public byte getLevel() {
		return level;
	}
}
