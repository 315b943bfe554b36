package com.peltanex.littlewaronline.bank;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class MoveLeftClickListener extends ClickListener {
	private InventoryPanel2 panel;
	
	MoveLeftClickListener(InventoryPanel2 p) {
		panel = p;
	}
	
	@Override
	public final void clicked(InputEvent event, float x, float y) {
		// Steps back only when the side bar is enabled, pages exist and the tooltip is not already
		// on the first page.
		if (panel.sideBar.isEnabled() && !panel.tooltip.isFirstPage() && panel.tooltip.hasPages()) {
			panel.tooltip.previousPage(panel.tierMode);

			// Read after previousPage so that the side bar shows the new page.
			panel.sideBar.showPage(panel.tooltip.getPage());
		}
	}
}
