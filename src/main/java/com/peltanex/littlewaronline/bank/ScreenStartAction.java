package com.peltanex.littlewaronline.bank;

/**
 * Deferred callback that forwards a start to the screen's soundPlayer.
 */
final class ScreenStartAction implements Runnable {
    private InventoryPanel2 screen;

    ScreenStartAction(InventoryPanel2 screen) {
        this.screen = screen;
    }

    @Override
    public final void run() {
        screen.soundPlayer.sendRunFinish();
    }
}
