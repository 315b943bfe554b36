/*
 * Pair callback that passes both items, the screen's current filterMode and tooltip index, and the
 * stored delegate callback to soundPlayer.dispatchItemAction, which picks the action.
 */
package com.peltanex.littlewaronline.bank;

import com.peltanex.littlewaronline.model.item.InventoryItem;
import com.peltanex.littlewaronline.util.PairCallback;

final class ItemPairForwardListener implements PairCallback {
    private AbstractItemWindows screen;
    private PairCallback delegate;

    ItemPairForwardListener(AbstractItemWindows screen, PairCallback delegate) {
        this.screen = screen;
        this.delegate = delegate;
    }

    @Override
    public final void accept(Object item0, Object item1) {
        screen.soundPlayer.dispatchItemAction((InventoryItem) item0, (InventoryItem) item1, screen.filterMode,
                screen.tooltip.getIndex(), delegate);
    }
}
