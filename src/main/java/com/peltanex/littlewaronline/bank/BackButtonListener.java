/*
 * Click listener for a back button: while the screen's list bar is showing it calls update, and
 * otherwise it reapplies the screen's current filterMode through setFilter.
 */
package com.peltanex.littlewaronline.bank;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class BackButtonListener extends ClickListener {
    private AbstractItemWindows screen;

    BackButtonListener(AbstractItemWindows screen) {
        this.screen = screen;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        if (screen.listBar.isShowing()) {
            screen.update();
        } else {
            screen.setFilter(screen.filterMode);
        }
    }
}
