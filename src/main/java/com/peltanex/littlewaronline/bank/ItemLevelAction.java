/*
 * Runnable that holds one item and one level and, when run, passes them to
 * soundPlayer.sendItemLevel.
 */
package com.peltanex.littlewaronline.bank;

import com.peltanex.littlewaronline.model.item.InventoryItem;

final class ItemLevelAction implements Runnable {
    private AbstractItemWindows screen;
    private InventoryItem item;
    private Integer level;

    ItemLevelAction(AbstractItemWindows screen, InventoryItem item, Integer level) {
        this.screen = screen;
        this.item = item;
        this.level = level;
    }

    @Override
    public final void run() {
        // intValue throws NullPointerException if the constructor was given a null level.
        screen.soundPlayer.sendItemLevel(item, level.intValue());
    }
}
