/*
 * Runnable that, when run, asks the screen's soundPlayer to send a refresh.
 */
package com.peltanex.littlewaronline.bank;

final class ScreenRefreshAction implements Runnable {
    private AbstractItemWindows screen;

    ScreenRefreshAction(AbstractItemWindows screen) {
        this.screen = screen;
    }

    @Override
    public final void run() {
        screen.soundPlayer.sendRefresh();
    }
}
