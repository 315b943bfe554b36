/*
 * Shows a matching popup table while a skill table is held down. A long press finds every table in
 * owner.shownTables whose Integer user object equals this table's, moves it near the screen
 * centre, brings it to front and shows it. touchUp hides the same matches. Tables with id 0 are
 * never shown, and every user object must be a non-null Integer.
 */
package com.peltanex.littlewaronline.chat;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;

import java.util.ArrayList;

final class LongPressTableListener extends ActorGestureListener {
	private Table table;
	private float screenWidth, screenHeight;
	private SkillButtonPanel owner;

	LongPressTableListener(SkillButtonPanel owner, Table table, float screenWidth, float screenHeight) {
		this.owner = owner;
		this.table = table;
		this.screenWidth = screenWidth;
		this.screenHeight = screenHeight;
	}

	@Override
	public final boolean longPress(Actor actor, float x, float y) {
		for(Table t : (ArrayList<Table>) owner.shownTables) {
			if(((Integer)t.getUserObject()).equals((Integer)table.getUserObject())) {
				// The match already equals this table's id, so an id of 0 returns at its first
				// match and shows nothing.
				if((Integer)t.getUserObject() == 0) //Can't show button 0
					return super.longPress(actor, x, y);
				// Places the popup at x = 3/8 of the width and y = 5/8 of the height, e.g. (600,
				// 562.5) on 1600 by 900.
				t.setX(screenWidth / 2 - screenWidth / 8);
				t.setY(screenHeight / 2 + (screenHeight / 8));
				t.toFront();
				t.setVisible(true);
			}
		}
		return super.longPress(actor, x, y);
	}

	@Override
	public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
		// Hides the matches on any touch-up, whether or not a long press fired.
		for(Table t : (ArrayList<Table>) owner.shownTables)
			if(((Integer)t.getUserObject()).equals((Integer)table.getUserObject()))
				t.setVisible(false);
		super.touchUp(event, x, y, pointer, button);
	}
}
