/*
 * Click listener that refreshes the side bar when its window is visible, and otherwise reapplies
 * the screen's current tierMode through setTierFilter.
 */
package com.peltanex.littlewaronline.bank;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class PrimaryButtonListener extends ClickListener {
    private AbstractItemWindows screen;

    PrimaryButtonListener(AbstractItemWindows screen) {
        this.screen = screen;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        if (screen.sideBar.isWindowVisible()) {
            screen.refreshSideBar();
        } else {
            screen.setTierFilter(screen.tierMode);
        }
    }
}
