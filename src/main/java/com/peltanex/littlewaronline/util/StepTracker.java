/*
 * Tracks a step index that starts at 0, with a limit of 4, plus a dirty flag. advance and retreat
 * move the index by one, clear dirty and send the new index with the team through
 * InputHandler.sendIntPair. They do not check bounds, so callers test atStart or atEnd first; at
 * index 3, atEnd is true because 3 + 1 >= 4. reset only zeroes the index, while resetAll also
 * marks the tracker dirty. The static showLevel20Popup shows a one-time dialog at account level 20
 * or above.
 */
package com.peltanex.littlewaronline.util;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.peltanex.littlewaronline.championselect.PopUpDialogManager;
import com.peltanex.littlewaronline.controller.InputHandler;
import com.peltanex.littlewaronline.util.translation.TextKey;
import com.peltanex.littlewaronline.util.translation.Translations;

public class StepTracker {
	private int index;
	private InputHandler inputHandler;
	private int limit;
	private boolean dirty;
	
	public StepTracker(InputHandler inputHandler) {
		this.index = 0;
		this.inputHandler = inputHandler;
		this.limit = 4;
		this.dirty = true;
	}
	
    public static void showLevel20Popup(int accountLevelInt) {
        if (accountLevelInt >= 20){
            Preferences prefs = Gdx.app.getPreferences("littlewaronline");
            // The flag is stored and flushed right after the dialog is shown, so the dialog
            // appears only once, across restarts, for each preferences store.
            if (!prefs.getBoolean("hasDisplayedPopUpLvl20", false)) {
                String popUpMessage = Translations.getInstance().getText(TextKey.PopupLevel20);
                PopUpDialogManager.getInstance().showChoiceDialog(popUpMessage, "lvl20");
                prefs.putBoolean("hasDisplayedPopUpLvl20", true);
                prefs.flush();
            }
        }
    }

	public void reset() {
		index = 0;
	}
	
	public void advance(int team) {
		this.index += 1;
		dirty = false;
		inputHandler.sendIntPair(index, team);
	}
	
	public boolean atStart() {
		return this.index - 1 < 0;
	}

	public void retreat(int team) {
		this.index -= 1;
		dirty = false;
		inputHandler.sendIntPair(index, team);
	}
	
	public boolean atEnd() {
		return this.index + 1 >= this.limit;
	}
	
	public int getIndex() {
		return this.index;
	}
	
	public boolean isDirty() {
		return dirty;
	}
	
	public void resetAll() {
		reset();
		markDirty();
	}

	public void markDirty() {
		dirty = true;
	}
}
