/*
 * Pair callback for two InventoryItems: it sends nothing when the first is equipment, a trade
 * request when it is a bank item, and a mixer combine otherwise.
 */
package com.peltanex.littlewaronline.bank;

import com.peltanex.littlewaronline.model.item.InventoryItem;
import com.peltanex.littlewaronline.util.PairCallback;

final class ItemPairActionListener implements PairCallback {
    private AbstractItemWindows screen;

    ItemPairActionListener(AbstractItemWindows screen) {
        this.screen = screen;
    }

    @Override
    public final void accept(Object item0, Object item1) {
        InventoryItem item = (InventoryItem) item0;
        if (item.isEquipment()) {
            return;
        }
        // Both sends also pass the tooltip's index, read at the moment of the call.
        if (item.isBank()) {
            screen.soundPlayer.sendTradeItems(screen.tooltip.getIndex(), item, (InventoryItem) item1);
        } else {
            screen.soundPlayer.sendMixerCombine(screen.tooltip.getIndex(), item, (InventoryItem) item1);
        }
    }
}
