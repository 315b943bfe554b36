package com.peltanex.littlewaronline.bank;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class MoveRightClickListener extends ClickListener {
	private AbstractItemWindows panel;
	
	MoveRightClickListener(AbstractItemWindows p) {
		panel = p;
	}
	
	@Override
	public final void clicked(InputEvent event, float x, float y) {
		// Steps forward only when the side bar is visible, the tracker is marked ready and not
		// already on the last page.
		if (panel.sideBar.isWindowVisible() && !panel.tooltip.atEnd() && panel.tooltip.isDirty()) {
			panel.tooltip.advance(panel.tierMode);

			// Read after advance so that the side bar shows the new page.
			panel.sideBar.selectTab(panel.tooltip.getIndex());
		}
	}
}
