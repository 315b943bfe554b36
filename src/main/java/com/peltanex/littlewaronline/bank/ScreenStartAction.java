/*
 * Runnable that, when run, calls sendRunFinish on the screen's soundPlayer.
 */
package com.peltanex.littlewaronline.bank;

final class ScreenStartAction implements Runnable {
    private AbstractItemWindows screen;

    ScreenStartAction(AbstractItemWindows screen) {
        this.screen = screen;
    }

    @Override
    public final void run() {
        screen.soundPlayer.sendRunFinish();
    }
}
