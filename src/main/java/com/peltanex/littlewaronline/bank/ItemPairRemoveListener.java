/*
 * Pair callback that sends two InventoryItems to the soundPlayer through sendEnchantItems, but
 * returns without sending when the first item is equipment.
 */
package com.peltanex.littlewaronline.bank;

import com.peltanex.littlewaronline.model.item.InventoryItem;
import com.peltanex.littlewaronline.util.PairCallback;

final class ItemPairRemoveListener implements PairCallback {
    private AbstractItemWindows screen;

    ItemPairRemoveListener(AbstractItemWindows screen) {
        this.screen = screen;
    }

    @Override
    public final void accept(Object item0, Object item1) {
        InventoryItem item = (InventoryItem) item0;
        if (item.isEquipment()) {
            return;
        }
        // The second argument is cast without a type check.
        screen.soundPlayer.sendEnchantItems(item, (InventoryItem) item1);
    }
}
