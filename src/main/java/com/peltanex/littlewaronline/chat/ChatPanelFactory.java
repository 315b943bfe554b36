package com.peltanex.littlewaronline.chat;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.peltanex.littlewaronline.controller.InputHandler;

/**
 * The coin store: createActors builds the coin button and the store panel for the given input
 * handler, and setSlot shows the coin count.
 */
public interface ChatPanelFactory {
	
	void setSlot(int slot);

	Actor[] createActors(float stageWidth, float stageHeight, InputHandler inputHandler);
}
