/*
 * Pair callback that sends both InventoryItems, with the tooltip's current index, through
 * sendTradeItemPair; unlike the add, remove and action listeners, it has no equipment check.
 */
package com.peltanex.littlewaronline.bank;

import com.peltanex.littlewaronline.model.item.InventoryItem;
import com.peltanex.littlewaronline.util.PairCallback;

final class ItemPairMoveListener implements PairCallback {
    private AbstractItemWindows screen;

    ItemPairMoveListener(AbstractItemWindows screen) {
        this.screen = screen;
    }

    @Override
    public final void accept(Object item0, Object item1) {
        screen.soundPlayer.sendTradeItemPair(screen.tooltip.getIndex(), (InventoryItem) item0, (InventoryItem) item1);
    }
}
