package com.peltanex.littlewaronline.chat;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane.ScrollPaneStyle;
import com.peltanex.littlewaronline.util.GameLog;
import com.peltanex.littlewaronline.util.LogLevel;

final class AutoScrollPane extends ScrollPane {

	public AutoScrollPane(Actor widget, ScrollPaneStyle style) {
		super(widget, style);
	}

	/**
	 * Keeps the pane scrolled to the bottom; layout errors are logged instead of propagated.
	 */
	@Override
	public final void layout() {
		try {
			super.layout();
			// Scrolls to the end after each layout so the newest message stays in view.
			setScrollPercentY(100);
		} catch (Exception e) {
			GameLog.getInstance().write(LogLevel.CRITICAL, "ERROR CRASH SALVADO!!");
		}
	}

}
