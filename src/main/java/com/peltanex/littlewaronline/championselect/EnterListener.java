package com.peltanex.littlewaronline.championselect;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.peltanex.littlewaronline.util.GameLog;

final class EnterListener extends ClickListener {

	private ChampionSelectScreen owner;
	
	EnterListener(ChampionSelectScreen owner) {
		this.owner = owner;
	}
	
	@Override
	public void clicked(InputEvent event, float x, float y) {
		// busy is set once the class goes out, so a second click while it is sent is only logged;
		// a refusal's popup (code 0) closes and leaves the screen as it was.
		if (!owner.busy) {
			ChampionSelectScreen.playHardClick();
			if(!owner.classSelected){
				owner.handleMessage(0, "Select class first");
				return;
			}
			// Empty text or the exact "EnterName" placeholder both count as no name.
			if (!owner.nameField.getText().isEmpty()
					&& !owner.nameField.getText().equals("EnterName")) {
				owner.busy = true;
				
				// handleMessage removes this loading view when a message arrives.
				LoadingPopUpManager.getInstance().buildLoadingView();
				
				owner.host.enter(owner.selectedClass, owner.nameField.getText());
			}else{
				owner.handleMessage(0, "Please enter a name");
			}
		} else {
			GameLog.getInstance().log("Double click");
		}
	}

}
