package com.peltanex.littlewaronline.chat;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * The side menu: createActors builds it, each tab takes its click listener by role (stats,
 * inventory, pvp, options, rank, profession), applyStatsStyle and refreshStats switch the
 * statistics button's drawables, and showProfileTab reveals the profile tab.
 */
public interface ChatButtonBinder {
	
	void showProfileTab();
	
	void addStatsListener(ClickListener listener);
	
	Actor[] createActors(float stageWidth, float stageHeight);
	
	void applyStatsStyle();
	
	void addInvListener(ClickListener listener);
	
	void refreshStats();
	
	void addPvpListener(ClickListener listener);
	
	void addOptListener(ClickListener listener);
	
	void addRankListener(ClickListener listener);
	
	void addProfListener(ClickListener listener);
}
