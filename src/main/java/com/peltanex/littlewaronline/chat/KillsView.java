package com.peltanex.littlewaronline.chat;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.peltanex.littlewaronline.model.Kill;

/**
 * The match feed: kill rows and monster icons, the players left or in the queue, the storm
 * countdown and the victory banner.
 */
public interface KillsView {

	void showVictory();

	void setPlayersLeft(int players);

	void setQueueStatus(int currentPlayers, int minPlayers);

	void addKillRow(Kill attacker, Kill victim);

	void onMatchEnd(boolean victory);

	Actor[] buildActors(float WIDTH, float HEIGHT);

	public void startCountdown(int seconds);

	public void addMonsterIcon(int monsterType);
}
