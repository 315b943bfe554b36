package com.peltanex.littlewaronline.championselect;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.peltanex.littlewaronline.util.Log2;

final class EnterListener extends ClickListener {

	private ChampionSelectScreen owner;
	
	EnterListener(ChampionSelectScreen owner) {
		this.owner = owner;
	}
	
	@Override
	public void clicked(InputEvent event, float x, float y) {
		// busy is set before any check, so a second click in the same burst is only logged.
		if (!owner.busy) {
			owner.busy = true;
			ChampionSelectScreen.playHardClick();
			if(!owner.classSelected){
				owner.handleMessage(5, "Select class first");
				return;
			}
			// Empty text or the exact "EnterName" placeholder both count as no name.
			if (!owner.nameField.getText().isEmpty()
					&& !owner.nameField.getText().equals("EnterName")) {
				
				// handleMessage removes this loading view when a message arrives.
				LoadingPopUpManager.getInstance().buildLoadingView();
				
				owner.host.enter(owner.selectedClass, owner.nameField.getText());
			}else{
				owner.handleMessage(5, "Please enter a name");
			}
		} else {
			Log2.getInstance().log("Double click");
		}
	}

}
