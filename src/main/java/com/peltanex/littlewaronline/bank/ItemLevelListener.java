/*
 * Pair callback taking an InventoryItem and an Integer: for a loaded item it opens the price-value
 * dialog with that integer, and it ignores an unloaded item.
 */
package com.peltanex.littlewaronline.bank;

import com.peltanex.littlewaronline.model.item.InventoryItem;
import com.peltanex.littlewaronline.util.PairCallback;

final class ItemLevelListener implements PairCallback {
    private AbstractItemWindows screen;

    ItemLevelListener(AbstractItemWindows screen) {
        this.screen = screen;
    }

    @Override
    public final void accept(Object item0, Object item1) {
        InventoryItem item = (InventoryItem) item0;
        if (item.isLoaded()) {
            screen.showPriceValueDialog(item, (Integer) item1);
        }
    }
}
