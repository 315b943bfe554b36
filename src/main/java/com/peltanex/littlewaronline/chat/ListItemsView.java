package com.peltanex.littlewaronline.chat;

import com.badlogic.gdx.scenes.scene2d.Actor;

import java.util.ArrayList;

/**
 * The minimap: updateMinimap centres the level image on the given world point and places the
 * character icons; createActors builds it for the stage size.
 */
public interface ListItemsView {
	void updateMinimap(float rx, float ry, int level, ArrayList characters, int faction);

	Actor[] createActors(float width, float height);
}
