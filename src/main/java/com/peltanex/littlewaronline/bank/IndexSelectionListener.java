package com.peltanex.littlewaronline.bank;

import com.peltanex.littlewaronline.util.IntCallback;

/**
 * Passes the selected index unchanged to the screen's soundPlayer selectIndex.
 */
final class IndexSelectionListener implements IntCallback {
    private InventoryPanel2 screen;

    IndexSelectionListener(InventoryPanel2 screen) {
        this.screen = screen;
    }

    @Override
    public final void accept(int index) {
        screen.soundPlayer.sendRunGold(index);
    }
}
