package com.peltanex.littlewaronline.chat;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.peltanex.littlewaronline.championselect.BattleHud;

/**
 * Arranges chat actors in rows. place and setRowCount take effect through apply.
 */
public interface ChatLayout {
	
	void reset();
	
	void setRowCount(int i);
	
	void place(int x, int y, int width, int height, int padding);
	
	Actor[] createActors(float stageWidth, float stageHeight, BattleHud hud);
	
	void apply();
}
