package com.peltanex.littlewaronline.chat;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.peltanex.littlewaronline.championselect.BattleHud;
import com.peltanex.littlewaronline.connection.PlayerRecord;

/**
 * The PvP panel with its toggle button: createActors for a stage size, show and hide the button,
 * resetPanel closes the panel, and updateStats fills it from a player record.
 */
public interface ChatHandler {
	
	void show();

	void updateStats(PlayerRecord record);

	Actor[] createActors(float stageWidth, float stageHeight, StatLabelsView labels, BattleHud hud);

	void resetPanel();
	
	ClickListener getListener();

	void hide();
}
