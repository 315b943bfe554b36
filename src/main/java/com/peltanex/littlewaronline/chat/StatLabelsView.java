package com.peltanex.littlewaronline.chat;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Widget;

/**
 * The player's life and xp bars: the bar actors, their labels and an anchor that marks where
 * panels attach beside them.
 */
public interface StatLabelsView {
	Actor[] getBarActors();

	Actor[] layoutActors(float WIDTH, float HEIGHT);

	Actor[] getOverlayActors();

	Label getLoadingLabel();

	Label getNineLabel();

	Label getFourLabel();

	Label getSevenLabel();

	Widget getAnchorWidget();
}
