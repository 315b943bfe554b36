/*
 * Runnable bound to one item that, when run, asks the screen's soundPlayer to remove it through
 * sendItemRemove.
 */
package com.peltanex.littlewaronline.bank;

import com.peltanex.littlewaronline.model.item.InventoryItem;

final class ItemRemoveAction implements Runnable {
    private AbstractItemWindows screen;
    private InventoryItem item;

    ItemRemoveAction(AbstractItemWindows screen, InventoryItem item) {
        this.screen = screen;
        this.item = item;
    }

    @Override
    public final void run() {
        screen.soundPlayer.sendItemRemove(item);
    }
}
