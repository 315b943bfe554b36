/*
 * Makes the listed rows act as a single choice: a click unchecks every row in the panel's list and
 * then checks the clicked row, so it ends up checked even when the click had just toggled it off.
 */
package com.peltanex.littlewaronline.pvp.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class RowClickListener extends ClickListener {
	private PvpPanel panel;
	private PvpRow row;

	RowClickListener(PvpPanel panel, PvpRow row) {
		this.panel = panel;
		this.row = row;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {

		for (Object object : panel.rows) {
			PvpRow row = (PvpRow) object;

			row.setChecked(false);
		}

		this.row.setChecked(true);
	}
}
