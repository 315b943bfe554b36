package com.peltanex.littlewaronline.chat;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.peltanex.littlewaronline.championselect.BattleHud;
import com.peltanex.littlewaronline.model.responses.Leaderboard;

/**
 * Leaderboard view; hide closes it, populate fills it, and createActors builds its actors against
 * a BattleHud.
 */
public interface ItemView {
	
	public void hide();

	public void populate(Leaderboard leaderboard);

	public Actor[] createActors(float WIDTH, float HEIGHT, BattleHud battleHud);

	public ClickListener getClickListener();

}
