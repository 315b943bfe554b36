/*
 * Int callback that forwards each selected index unchanged to the screen's soundPlayer as
 * sendRunGold, with no range check here.
 */
package com.peltanex.littlewaronline.bank;

import com.peltanex.littlewaronline.util.IntCallback;

final class IndexSelectionListener implements IntCallback {
    private AbstractItemWindows screen;

    IndexSelectionListener(AbstractItemWindows screen) {
        this.screen = screen;
    }

    @Override
    public final void accept(int index) {
        screen.soundPlayer.sendRunGold(index);
    }
}
