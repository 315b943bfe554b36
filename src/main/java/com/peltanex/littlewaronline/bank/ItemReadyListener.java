/*
 * Object callback that opens the price dialog for an InventoryItem only when it is a bag and
 * loaded; if either check fails it returns early and shows nothing.
 */
package com.peltanex.littlewaronline.bank;

import com.peltanex.littlewaronline.model.item.InventoryItem;
import com.peltanex.littlewaronline.util.ObjectCallback;

final class ItemReadyListener implements ObjectCallback {
    private AbstractItemWindows screen;

    ItemReadyListener(AbstractItemWindows screen) {
        this.screen = screen;
    }

    @Override
    public final void accept(Object object) {
        InventoryItem item = (InventoryItem) object;
        if (!item.isBag()) {
            return;
        }
        if (!item.isLoaded()) {
            return;
        }
        screen.showPriceDialog(item);
    }
}
