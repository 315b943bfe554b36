/*
 * Confirmation callback for EnchantAction that locks the right panel, then sends a pause through
 * that action's input handler.
 */
package com.peltanex.littlewaronline.bank;

final class EnchantDoneAction implements Runnable {
    private EnchantAction enchantAction;

    EnchantDoneAction(EnchantAction enchantAction) {
        this.enchantAction = enchantAction;
    }

    @Override
    public final void run() {
        enchantAction.panel.rightPanel.lock();
        enchantAction.input.sendPause();
    }
}
