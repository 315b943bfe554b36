/*
 * Click listener for an item actor that acts only on a repeated tap and reads the InventoryItem
 * from the actor's user object. The first visible part of the UI, checked in a fixed order, picks
 * the request: side bar window, bottom bar, list bar, left mixer panel, right panel, and otherwise
 * an equip toggle. The superclass click handling then runs on every tap.
 */
package com.peltanex.littlewaronline.bank;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.peltanex.littlewaronline.model.item.InventoryItem;
import com.peltanex.littlewaronline.util.GameLog;

final class ItemTapListener extends ActorClickListener {
    private AbstractItemWindows screen;

    ItemTapListener(AbstractItemWindows screen, Actor actor) {
        // The actor goes to the superclass, and clicked later reads the item from the inherited
        // actor field.
        super(screen, actor);
        this.screen = screen;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        int tapCount = getTapCount();
        // A single tap skips every branch, and a tap count of two or more triggers exactly one
        // request.
        if (tapCount > 1) {
            InventoryItem item = (InventoryItem) actor.getUserObject();
            if (screen.sideBar.isWindowVisible()) {
                screen.soundPlayer.sendItemActions(screen.tooltip.getIndex(), item);
            } else if (screen.bottomBar.isShowing()) {
                screen.soundPlayer.sendItemEquipPrimary(item);
            } else if (screen.listBar.isShowing()) {
                // In the list bar, a shop item gets the price-value dialog with the current
                // filterMode, a bag item gets the price dialog, and any other item gets nothing.
                if (item.isShop()) {
                    screen.showPriceValueDialog(item, screen.filterMode);
                } else if (item.isBag()) {
                    screen.showPriceDialog(item);
                }
            } else if (screen.leftPanel.isShowing()) {
                // Four mixer buttons are read, so the left panel must hold at least four, each
                // with an InventoryItem user object.
                boolean firstLoaded = ((InventoryItem) ((Button) screen.leftPanel.getMixerButtons().get(0)).getUserObject()).isLoaded();
                boolean secondLoaded = ((InventoryItem) ((Button) screen.leftPanel.getMixerButtons().get(1)).getUserObject()).isLoaded();
                boolean thirdLoaded = ((InventoryItem) ((Button) screen.leftPanel.getMixerButtons().get(2)).getUserObject()).isLoaded();
                // Category follows the highest loaded slot, capped at 3
                int category;
                // Example: slots one and two loaded and slots three and four empty gives category
                // 2, while slot four alone loaded gives 3.
                if (((InventoryItem) ((Button) screen.leftPanel.getMixerButtons().get(3)).getUserObject()).isLoaded()) {
                    category = 3;
                } else if (thirdLoaded) {
                    category = 3;
                } else if (secondLoaded) {
                    category = 2;
                } else if (firstLoaded) {
                    category = 1;
                } else {
                    category = 0;
                }
                screen.soundPlayer.sendMixerSlot(item, category);
            } else if (screen.rightPanel.isShown()) {
                boolean flag = ((InventoryItem) ((Button) screen.rightPanel.getSlotButtons().get(0)).getUserObject()).isLoaded();
                // The second slot is read but its value is not used
                ((Button) screen.rightPanel.getSlotButtons().get(1)).getUserObject();
                int category;
                if (flag) {
                    category = 1;
                } else {
                    category = 0;
                }
                screen.soundPlayer.sendItemCharge(item, category);
            } else {
                screen.soundPlayer.sendItemEquipToggle(item);
            }
            GameLog.getInstance().log("BUTTON TAP COUNT:" + tapCount);
        }
        super.clicked(event, x, y);
    }
}
