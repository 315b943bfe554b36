package com.peltanex.littlewaronline.bank;

import com.peltanex.littlewaronline.controller.InputHandler;
import com.peltanex.littlewaronline.championselect.PopUpDialogManager;
import com.peltanex.littlewaronline.util.GameLog;
import com.peltanex.littlewaronline.util.translation.TextKey;
import com.peltanex.littlewaronline.util.translation.Translations;

/**
 * Runs the enchant step for the right panel. It does nothing unless the panel is open and reports
 * that enchanting is possible.
 */
final class EnchantAction implements Runnable {
    final AbstractItemWindows panel;
    final InputHandler input;

    EnchantAction(AbstractItemWindows panel, InputHandler input) {
        this.panel = panel;
        this.input = input;
    }

    @Override
    public final void run() {
        GameLog.getInstance().log("Sending enchant action");
        if (panel.rightPanel.isShown() && panel.rightPanel.canEnchantAll()) {
            // Risky enchants go through EnchantDoneAction, so start and pause happen only after
            // the player confirms.
            if (panel.rightPanel.canAugment()) {
                // Ask for confirmation first, showing the success rate
                PopUpDialogManager.getInstance().showConfirmDialog(Translations.getInstance().getText(TextKey.SuccessRateInfo) + panel.rightPanel.getEnchantLevel() + "%",
                        new EnchantDoneAction(this));
            } else {
                panel.rightPanel.lock();
                // The pause is sent only after lock has run, in both the direct and the
                // confirmed path.
                input.sendPause();
            }
        }

    }
}
