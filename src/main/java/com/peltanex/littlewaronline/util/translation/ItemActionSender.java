/*
 * Turns inventory, bank, mixer, enchant and trade actions into InputHandler send calls, casting
 * slot numbers and action codes to bytes. Several methods return early for an item that is not
 * loaded, then choose a message by whether the item is in the bag, the equipment or the bank.
 * dispatchItemAction routes a move from a source item to a destination item, or hands shop items
 * to a buy callback instead of the server.
 */
package com.peltanex.littlewaronline.util.translation;

import com.peltanex.littlewaronline.controller.InputHandler;
import com.peltanex.littlewaronline.model.item.InventoryItem;
import com.peltanex.littlewaronline.util.GameLog;
import com.peltanex.littlewaronline.util.PairCallback;

public class ItemActionSender {
    private InputHandler server;

    public ItemActionSender(InputHandler server) {
        this.server = server;
    }

    public void sendRunFinish() {
        server.sendEscape();
    }

    public void sendRunGold(int amount) {
        GameLog.getInstance().log("Handling run set gold: " + amount);
        server.sendIntAction(amount);
    }

    public void sendItemActions(int action, InventoryItem item) {
        boolean isBank = item.isBank();
        boolean isBag = item.isBag();
        if (isBank) {
            // A byte cast keeps only the low 8 bits, so slot 200 is sent as -56.
            server.sendEPair((byte) action, (byte) item.getSlotNumber());
        }
        // An item flagged as both bank and bag sends both messages, and one with neither flag
        // sends nothing.
        if (isBag) {
            server.sendDefendPair((byte) action, (byte) item.getSlotNumber());
        }
    }

    public void sendTradeItems(int action, InventoryItem item1, InventoryItem item2) {
        server.sendTripleSwitch((byte) action, (byte) item1.getSlotNumber(), (byte) item2.getSlotNumber());
    }

    public void sendItemDrop(InventoryItem item) {
        server.sendPairFlag((byte) item.getSlotNumber(), item.getStorageCode());
    }

    public void sendMixerSlot(InventoryItem item, int slot) {
        if (!item.isLoaded()) {
            return;
        }

        boolean isBag = item.isBag();

        if (isBag) {
            server.sendFPair((byte) item.getSlotNumber(), (byte) slot);
        }
    }

    public void sendMixerItems(InventoryItem item1, InventoryItem item2) {
        GameLog.getInstance().log("Handling mixer. OldItemEquipment src: " + item1);
        server.sendFPair((byte) item1.getSlotNumber(), (byte) item2.getSlotNumber());
    }

    public void dispatchItemAction(InventoryItem src, InventoryItem dest, int quantity, int action, PairCallback runBuyAction) {
        if (!src.isLoaded()) {
            return;
        }

        // The src* flags are read from dest and the dest* flags from src, so each condition below
        // describes the opposite item from its name.
        boolean srcEquipment = dest.isEquipment();
        boolean srcBag = dest.isBag();
        boolean srcShop = dest.isShop();
        boolean destEquipment = src.isEquipment();
        boolean destBag = src.isBag();
        boolean destShop = src.isShop();
        boolean destBank = src.isBank();
        boolean destMixer = dest.isMixer();
        boolean destEnchant = dest.isEnchant();

        // A source item from the shop goes to the buy callback with the quantity, and no server
        // message is sent.
        if (destShop) {
            System.out.println("ItemCtrl::runBuy");
            runBuyAction.accept(src, quantity);
            return;
        }
        // Both items in the bag: swap the two slots.
        if (destBag && srcBag) {
            System.out.println("ItemCtrl::sendingSwap");
            server.sendPairCommand((byte) src.getSlotNumber(), (byte) dest.getSlotNumber());
        } else {
            // Source in the bag and destination in the equipment: equip using the source slot
            // only.
            if (destBag && srcEquipment) {
                System.out.println("ItemCtrl::sendingEquip:" + src.getSlotNumber());
                server.sendSwitch((byte) src.getSlotNumber());
            } else if (destEquipment && srcBag) {
                System.out.println("ItemCtrl::sendingUnequip");
                server.sendDefendByte((byte) src.getSlotNumber());
            } else if (destBank && srcBag) {
                // Source in the bank and destination in the bag: the caller's action code is sent
                // along with both slots.
                sendTradeItemPair((byte) action, src, dest);
            } else if (destBag && destEnchant) {
                server.sendGPair((byte) src.getSlotNumber(), (byte) dest.getSlotNumber());
            }
        }
    }

    public void cancelMixer() {
        GameLog.getInstance().log("Mixer cancel sended");
        server.sendOpenMenu();
    }

    public void sendItemEquipToggle(InventoryItem item) {
        if (!item.isLoaded()) {
            return;
        }

        boolean isEquipment = item.isEquipment();
        boolean isBag = item.isBag();

        // Bag is checked first, so an item flagged as both bag and equipment is sent as an equip.
        if (isBag) {
            server.sendSwitch((byte) item.getSlotNumber());
        } else if (isEquipment) {
            server.sendDefendByte((byte) item.getSlotNumber());
        }
    }

    public void sendMixerCombine(int action, InventoryItem item, InventoryItem item2) {
        server.sendTripleCommand((byte) action, (byte) item.getSlotNumber(), (byte) item2.getSlotNumber());
    }

    public void sendItemCharge(InventoryItem item, int i) {
        if (!item.isLoaded()) {
            return;
        }

        boolean isBag = item.isBag();

        if (isBag) {
            server.sendGPair((byte) item.getSlotNumber(), (byte) i);
        }
    }

    public void sendEnchantItems(InventoryItem item1, InventoryItem item2) {
        GameLog.getInstance().log("Handling enchant. OldItemEquipment src: " + item1);
        server.sendGPair((byte) item1.getSlotNumber(), (byte) item2.getSlotNumber());
    }

    public void cancelEnchant() {
        GameLog.getInstance().log("Enchant cancel sended");
        server.sendCloseMenu();
    }

    public void sendTradeItemPair(int action, InventoryItem item1, InventoryItem item2) {
        server.sendTripleFlag((byte) action, (byte) item1.getSlotNumber(), (byte) item2.getSlotNumber());
    }

    public void sendItemEquipPrimary(InventoryItem item) {
        if (!item.isLoaded()) {
            return;
        }
        boolean isBag = item.isBag();

        if (isBag) {
            server.sendPairSwitch((byte) item.getSlotNumber(), (byte) 0);
        }
    }

    public void sendItemLevel(InventoryItem item, int value) {
        // Only the slot is cast to a byte; value is passed on as a full int.
        server.sendByteIntCommand((byte) item.getSlotNumber(), value);
    }

    public void sendTradeSwap(InventoryItem item1, InventoryItem item2) {
        GameLog.getInstance().log("Handling trade. OldItemEquipment src: " + item1);
        server.sendPairSwitch((byte) item1.getSlotNumber(), (byte) item2.getSlotNumber());
    }

    public void sendRefresh() {
        server.sendOpenInventory();
    }

    public void sendItemRemove(InventoryItem item) {
        server.sendEByte((byte) item.getSlotNumber());
    }
}
