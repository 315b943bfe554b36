package com.peltanex.littlewaronline.chat;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.peltanex.littlewaronline.model.Kill;

/**
 * Shows current and top kill counts, with a limit, selection and highlight by index.
 */
public interface KillsView {

	void reset();

	void setLimit(int limit);

	void setKills(int currentKills, int topKills);

	void setKillPair(Kill top, Kill mine);

	void setVisible(boolean killsVisible);

	Actor[] layout(float WIDTH, float HEIGHT);

	public void setSelected(int i);

	public void setHighlight(int i);
}
