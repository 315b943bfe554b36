package com.peltanex.littlewaronline.bank;

import com.peltanex.littlewaronline.model.item.InventoryItem;

/**
 * Deferred removal, through soundPlayer, of the item captured at construction.
 */
final class ItemRemoveAction implements Runnable {
    private InventoryPanel2 screen;
    private InventoryItem item;

    ItemRemoveAction(InventoryPanel2 screen, InventoryItem item) {
        this.screen = screen;
        this.item = item;
    }

    @Override
    public final void run() {
        screen.soundPlayer.sendItemRemove(item);
    }
}
