/*
 * Empties the name field whenever it is clicked, removing the placeholder along with any text
 * already typed.
 */
package com.peltanex.littlewaronline.championselect;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class NameFieldClearListener extends ClickListener {

	private ChampionSelectScreen owner;
	
	NameFieldClearListener(ChampionSelectScreen owner) {
		this.owner = owner;
	}
	
	@Override
	public void clicked(InputEvent event, float x, float y) {
		owner.nameField.setText("");
	}
}
