package com.peltanex.littlewaronline.chat;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.peltanex.littlewaronline.championselect.BattleHud;

/**
 * The daily reward panel: setDayRewards fills one day's row, highlightDay marks the current day,
 * and show and hide open and close it.
 */
public interface ChatLayout {
	
	void hide();
	
	void highlightDay(int slotNumber);
	
	void setDayRewards(int slotNumber, int level, int gold, int nextLevel, int nextGold);
	
	Actor[] createActors(float stageWidth, float stageHeight, BattleHud hud);
	
	void show();
}
