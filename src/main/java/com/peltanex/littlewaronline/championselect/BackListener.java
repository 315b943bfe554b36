/*
 * Plays the soft click sound and asks the host screen to go back when clicked, but only while the
 * screen is not busy.
 */
package com.peltanex.littlewaronline.championselect;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class BackListener extends ClickListener {

	private ChampionSelectScreen owner;
	
	BackListener(ChampionSelectScreen owner) {
		this.owner = owner;
	}
	
	@Override
	public void clicked(InputEvent event, float x, float y) {
		if(!owner.busy){
			ChampionSelectScreen.playSoftClick();
			owner.host.back();
		}
	}

}
