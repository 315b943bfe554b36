package com.peltanex.littlewaronline.chat;

import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * Chat actors sized to the stage, plus named integer stats set through setStat.
 */
public interface ChatElements {
	void setStat(String k, int i);

	Actor[] createActors(float stageWidth, float stageHeight);
}
