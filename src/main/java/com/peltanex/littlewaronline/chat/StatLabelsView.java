package com.peltanex.littlewaronline.chat;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Widget;

/**
 * Gives access to the level, gold, kills and arena labels and their background.
 */
public interface StatLabelsView {
	Label levelLabel();

	Label goldLabel();

	Label killsLabel();

	Label arenaLabel();

	Widget getBackground();

	Actor[] getActors();

	Actor[] layout(float WIDTH, float HEIGHT);

	Actor[] getLabelActors();
}
