/*
 * Click listener whose effect depends on the bottom bar: while the bar is showing the click calls
 * onAction on the screen, and otherwise it calls onClose.
 */
package com.peltanex.littlewaronline.bank;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class SecondaryButtonListener extends ClickListener {
    private AbstractItemWindows screen;

    SecondaryButtonListener(AbstractItemWindows screen) {
        this.screen = screen;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        if (screen.bottomBar.isShowing()) {
            screen.onAction();
        } else {
            screen.onClose();
        }
    }
}
