/*
 * Pair callback that sends two InventoryItems to the soundPlayer as mixer items, unless the first
 * item is equipment, in which case nothing is sent.
 */
package com.peltanex.littlewaronline.bank;

import com.peltanex.littlewaronline.model.item.InventoryItem;
import com.peltanex.littlewaronline.util.PairCallback;

final class ItemPairAddListener implements PairCallback {
    private AbstractItemWindows screen;

    ItemPairAddListener(AbstractItemWindows screen) {
        this.screen = screen;
    }

    @Override
    public final void accept(Object item0, Object item1) {
        InventoryItem item = (InventoryItem) item0;
        if (item.isEquipment()) {
            return;
        }
        screen.soundPlayer.sendMixerItems(item, (InventoryItem) item1);
    }
}
