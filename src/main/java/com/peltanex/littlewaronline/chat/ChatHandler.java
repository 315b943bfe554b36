package com.peltanex.littlewaronline.chat;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.peltanex.littlewaronline.championselect.BattleHud;
import com.peltanex.littlewaronline.connection.PlayerRecord;

/**
 * Chat component lifecycle: init, createActors for a stage size, reset, and dispose.
 */
public interface ChatHandler {
	
	void init();

	void setRecord(PlayerRecord record);

	Actor[] createActors(float stageWidth, float stageHeight, StatLabelsView labels, BattleHud hud);

	void reset();
	
	ClickListener getClickListener();

	void dispose();
}
