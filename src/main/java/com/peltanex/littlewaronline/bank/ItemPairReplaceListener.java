/*
 * Pair callback that passes both arguments, cast to InventoryItem, straight to
 * soundPlayer.sendTradeSwap, with no equipment filter and no tooltip index.
 */
package com.peltanex.littlewaronline.bank;

import com.peltanex.littlewaronline.model.item.InventoryItem;
import com.peltanex.littlewaronline.util.PairCallback;

final class ItemPairReplaceListener implements PairCallback {
    private AbstractItemWindows screen;

    ItemPairReplaceListener(AbstractItemWindows screen) {
        this.screen = screen;
    }

    @Override
    public final void accept(Object item0, Object item1) {
        screen.soundPlayer.sendTradeSwap((InventoryItem) item0, (InventoryItem) item1);
    }
}
