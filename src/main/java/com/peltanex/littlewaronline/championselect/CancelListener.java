/*
 * Undoes a champion pick on click by hiding the name field and cancel button and removing the
 * portrait from the stage.
 */
package com.peltanex.littlewaronline.championselect;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class CancelListener extends ClickListener {

	private ChampionSelectScreen owner;
	
	CancelListener(ChampionSelectScreen owner) {
		this.owner = owner;
	}
	
	@Override
	public void clicked(InputEvent event, float x, float y) {
		owner.classSelected = false;
		// Enter treats this placeholder like an empty name and refuses it until a real name is
		// typed.
		owner.nameField.setText("EnterName");
		owner.nameField.setVisible(false);
		owner.cancelButton.setVisible(false);
		owner.stage.addAction(Actions.removeActor(owner.selectionImage));
		owner.selectionImage = null;
	}
}
