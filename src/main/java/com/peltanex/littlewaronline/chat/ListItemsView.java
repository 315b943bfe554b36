package com.peltanex.littlewaronline.chat;

import com.badlogic.gdx.scenes.scene2d.Actor;

import java.util.ArrayList;

/**
 * Rows and columns are floats; layout places the actors from the given cell origin.
 */
public interface ListItemsView {
	void setItems(float rows, float cols,int startOffset, ArrayList items, int pointerOffset);

	Actor[] layout(float cellX, float cellY);
}
