/*
 * Flips the visibility of an EnchantWindow's tableView on each click, hiding it if shown and
 * otherwise showing it; EnchantWindow attaches it to its help button.
 */
package com.peltanex.littlewaronline.bank;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class TableToggleListener extends ClickListener {

    private EnchantWindow window;

    TableToggleListener(EnchantWindow window) {
        this.window = window;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        if (window.tableView.isShown()) {
           window.tableView.hide();
           return;
        }

        window.tableView.show();
    }
}
