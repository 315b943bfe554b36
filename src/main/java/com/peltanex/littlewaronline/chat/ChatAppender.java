package com.peltanex.littlewaronline.chat;

import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * Appends text lines to chat actors sized to the stage.
 */
public interface ChatAppender {
	
	void append(String s);
	
	Actor[] createActors(float stageWidth, float stageHeight);
}
