/*
 * Modal panel for choosing a PvP queue: a background table holding a results table of selectable
 * rows, two titles, a cancel button and a join button hanging below it. The constructor builds the
 * widgets, attaches a RowClickListener to each listed row, then lays everything out once from the
 * screen size. The controller reads the chosen queue through getSelectedValue, clears it through
 * clearSelection, and hooks its own listeners onto the cancel and join buttons.
 */
package com.peltanex.littlewaronline.pvp.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Button.ButtonStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.peltanex.littlewaronline.connection.PlayerRecord;
import com.peltanex.littlewaronline.animation2.GameFonts;
import com.peltanex.littlewaronline.util.UiHelper;
import com.peltanex.littlewaronline.util.translation.TextKey;
import com.peltanex.littlewaronline.util.translation.Translations;

import java.util.ArrayList;

public final class PvpPanel extends Table {
	private static String styleName = "pvp_panel";
	private Table resultsTable;
	private Button openButton;
	private JoinButton joinButton;
	/**
	 * Package-visible so RowClickListener can uncheck every listed row; it holds only PvpRow
	 * objects, which are cast on each read.
	 */
	ArrayList rows;
	private float panelX, panelY;
	private float panelWidth, panelHeight;
	private Label arenaTitle, pvpTitle, statusLabel;
	private Button iconButton;
	private float ratio;

	public PvpPanel(Skin skin, float screenWidth, float screenHeight) {

		this.background(skin.getDrawable(styleName));
		this.ratio = UiHelper.regionAspect(styleName, skin);
		LabelStyle titleStyle = new LabelStyle(
				GameFonts.getInstance().bigFont, Color.GOLD);
		arenaTitle = new Label(Translations.getInstance().getText(
				TextKey.ArenaBattles), titleStyle);
		pvpTitle = new Label(Translations.getInstance().getText(TextKey.PlayerVsPlayer),
				titleStyle);
		LabelStyle redStyle = new LabelStyle(titleStyle);
		redStyle.fontColor.set(Color.RED);
		statusLabel = new Label("", redStyle);

		ButtonStyle iconStyle = new ButtonStyle();
		iconStyle.up = skin.getDrawable("pvp_icon");
		iconStyle.over = skin.getDrawable("pvp_icon");
		iconButton = new Button(iconStyle);

		resultsTable = new Table();
		rows = new ArrayList();
		// Only the 1vs1 row is listed; the other rows are built but not shown.
		PvpRow firstRow = new PvpRow(this, (byte) 1, skin);
		new PvpRow(this, (byte) 2, skin);
		new PvpRow(this, (byte) 3, skin);
		rows.add(firstRow);
		
		openButton = UiHelper.createCancelButton(skin);
		joinButton = new JoinButton(this, skin);

		// Listeners go only on rows in the list, so rows that are built but not listed never get
		// one.
		for (Object o : rows) {
			PvpRow row = (PvpRow) o;

			row.addListener(new RowClickListener(this, row));
		}

		layoutPanel(screenWidth, screenHeight);
	}

	private void layoutPanel(float screenWidth, float screenHeight) {
		// Height is 60% of the screen and width follows from the skin ratio. For a 1000x600 screen
		// and a ratio of 1.2, the panel is 300x360 with its corner at (300, 180).
		panelHeight = 0.6f * screenHeight;
		panelWidth = panelHeight / ratio;
		panelX = 0.3f * screenWidth;
		panelY = 0.3f * screenHeight;
		this.setBounds(panelX, panelY, panelWidth, panelHeight);

		float innerTableWidth = 0.75f * this.getWidth();
		float titleYPos = 0.75f * this.getHeight();
		float resultsHeight = 0.25f * this.getHeight();
		
		this.add(resultsTable)
				.width(innerTableWidth).height(resultsHeight);
		
		// Rows stack from the top of the results table rather than being centered vertically.
		resultsTable.top();

		float rowWidth = 0.95f * innerTableWidth;
		// Every row takes the first row's ratio, so at least one row must be listed.
		float rowHeight = ((PvpRow) rows.get(0)).getRatio() * rowWidth;

		for (Object o : rows) {
			PvpRow row = (PvpRow) o;
			resultsTable.add(row).width(rowWidth).height(rowHeight).right().row();
			// The row's own size is set from the same values, so its labels are placed for the
			// size its cell gives it.
			row.layoutRow(rowWidth, rowHeight);
		}

		this.addActor(openButton);
		// The cancel button is anchored to the panel's top edge, with its right edge at about 97%
		// of the panel width.
		float openX = getWidth() * 0.9666081f - openButton.getWidth();
		float openY = getHeight() - openButton.getHeight();
		openButton.setPosition(openX, openY);

		this.addActor(joinButton);

		// The join button is 60% of the panel width, centered, and pushed down by 35% of its
		// height so it overlaps the panel's bottom edge; for a 300-wide panel it is 180 wide with
		// its left edge at 60.
		float joinWidth = this.getWidth() * 0.6f;
		float joinHeight = joinWidth * joinButton.getRatio();
		float joinX = (getWidth() - joinWidth) * 0.5f;
		float joinY = -0.35f * joinHeight;
		joinButton.setBounds(joinX, joinY, joinWidth, joinHeight);

		addActor(arenaTitle);
		// Both titles share the left edge of the results table, which sits centered in a cell of
		// its inner width.
		float titleX = (this.getWidth() - innerTableWidth) * 0.5f;
		arenaTitle.setBounds(titleX, titleYPos, 0, 0);

		this.addActor(pvpTitle);
		titleYPos = 0.93978494f * this.getHeight();
		pvpTitle.setBounds(titleX, titleYPos, 0, 0);
	}

	/**
	 * Returns the level of the first checked row, or -1 when none is checked;
	 * ChallengeClickListener treats -1 as no choice made.
	 */
	public byte getSelectedValue() {
		for (Object object : rows) {
			PvpRow row = (PvpRow) object;

			if (row.isChecked()) {
				return row.getLevel();
			}
		}
		return -1;
	}

	public void addOpenListener(ClickListener listener) {
		openButton.addListener(listener);
	}

	/**
	 * Stats go only to the first listed row, the 1vs1 row.
	 */
	public void setData(PlayerRecord pr) {
		((PvpRow) rows.get(0)).setStats(pr.wins, pr.losses, pr.rating);
	}

	/**
	 * Unchecks every listed row; resetPanel calls this each time the controller hides the panel.
	 */
	public void clearSelection() {
		for (Object object : rows) {
			PvpRow row = (PvpRow) object;

			row.setChecked(false);
		}
	}

	public void addJoinListener(ClickListener temp) {
		joinButton.addListener(temp);
	}
}
