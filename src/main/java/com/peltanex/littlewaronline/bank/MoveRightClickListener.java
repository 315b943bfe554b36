package com.peltanex.littlewaronline.bank;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class MoveRightClickListener extends ClickListener {
	private InventoryPanel2 panel;
	
	MoveRightClickListener(InventoryPanel2 p) {
		panel = p;
	}
	
	@Override
	public final void clicked(InputEvent event, float x, float y) {
		// Steps forward only when the side bar is enabled, pages exist and the tooltip is not
		// already on the last page.
		if (panel.sideBar.isEnabled() && !panel.tooltip.isLastPage() && panel.tooltip.hasPages()) {
			panel.tooltip.nextPage(panel.tierMode);

			// Read after nextPage so that the side bar shows the new page.
			panel.sideBar.showPage(panel.tooltip.getPage());
		}
	}
}
