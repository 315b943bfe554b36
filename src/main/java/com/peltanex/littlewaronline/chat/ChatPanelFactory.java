package com.peltanex.littlewaronline.chat;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.peltanex.littlewaronline.controller.InputHandler;

/**
 * Creates chat panel actors sized to the stage for the given input handler.
 */
public interface ChatPanelFactory {
	
	void setStyle(int style);

	Actor[] createActors(float stageWidth, float stageHeight, InputHandler inputHandler);
}
