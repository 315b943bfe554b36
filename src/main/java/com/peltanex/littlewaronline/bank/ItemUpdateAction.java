/*
 * Runnable bound to one item that, when run, sends it to the screen's soundPlayer through
 * sendItemDrop.
 */
package com.peltanex.littlewaronline.bank;

import com.peltanex.littlewaronline.model.item.InventoryItem;

final class ItemUpdateAction implements Runnable {
    private AbstractItemWindows screen;
    private InventoryItem item;

    ItemUpdateAction(AbstractItemWindows screen, InventoryItem item) {
        this.screen = screen;
        this.item = item;
    }

    @Override
    public final void run() {
        screen.soundPlayer.sendItemDrop(item);
    }
}
