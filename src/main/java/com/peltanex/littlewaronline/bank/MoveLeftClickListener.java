package com.peltanex.littlewaronline.bank;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class MoveLeftClickListener extends ClickListener {
	private AbstractItemWindows panel;
	
	MoveLeftClickListener(AbstractItemWindows p) {
		panel = p;
	}
	
	@Override
	public final void clicked(InputEvent event, float x, float y) {
		// Steps back only when the side bar is visible, the tracker is marked ready and not already
		// on the first page.
		if (panel.sideBar.isWindowVisible() && !panel.tooltip.atStart() && panel.tooltip.isDirty()) {
			panel.tooltip.retreat(panel.tierMode);

			// Read after retreat so that the side bar shows the new page.
			panel.sideBar.selectTab(panel.tooltip.getIndex());
		}
	}
}
