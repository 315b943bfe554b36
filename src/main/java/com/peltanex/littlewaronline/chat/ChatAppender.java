package com.peltanex.littlewaronline.chat;

import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * Shows text messages on actors sized to the stage.
 */
public interface ChatAppender {
	
	void showMessage(String s);
	
	Actor[] createActors(float stageWidth, float stageHeight);
}
