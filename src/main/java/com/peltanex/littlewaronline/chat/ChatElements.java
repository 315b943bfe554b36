package com.peltanex.littlewaronline.chat;

import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * Mode counter actors sized to the stage, plus named integer counts set through setCount.
 */
public interface ChatElements {
	void setCount(String mode, int count);

	Actor[] buildActors(float stageWidth, float stageHeight);
}
