/*
 * Object callback that opens the price dialog for any loaded InventoryItem, bag or not, unlike
 * ItemReadyListener, and does nothing for an unloaded one.
 */
package com.peltanex.littlewaronline.bank;

import com.peltanex.littlewaronline.model.item.InventoryItem;
import com.peltanex.littlewaronline.util.ObjectCallback;

final class ItemSelectListener implements ObjectCallback {
    private AbstractItemWindows screen;

    ItemSelectListener(AbstractItemWindows screen) {
        this.screen = screen;
    }

    @Override
    public final void accept(Object object) {
        InventoryItem item = (InventoryItem) object;
        if (item.isLoaded()) {
            screen.showPriceDialog(item);
        }
    }
}
