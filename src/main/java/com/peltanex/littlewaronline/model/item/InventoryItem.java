/*
 * Models one item slot in a named storage collection, built either from a server JSON message by
 * fromJson or as an empty placeholder by forSlot. The collection string drives the isBag-style
 * checks and getStorageCode, while the flattened parameter map feeds the description, hasAugment
 * and ItemHelper.getPrice. Placeholders get only a collection and slot number; parameters stays
 * unset and isLoaded returns false.
 */
package com.peltanex.littlewaronline.model.item;

import com.badlogic.gdx.utils.JsonValue;
import com.peltanex.littlewaronline.util.GameLog;

import java.util.HashMap;
import java.util.Iterator;

public final class InventoryItem {

    private int slotNumber;
    private String collection;
    private int typeId;
    private boolean placeholder = false;
    private boolean statusFlag = false;
    private int id;
    /**
     * Keys are "group.key" strings and values are the raw strings from the JSON; only fromJson
     * sets this map.
     */
    HashMap parameters;
    private String description;
    private String owner;

    public final int getTypeId() {
        return this.typeId;
    }

    public final int getSlotNumber() {
        return this.slotNumber;
    }

    public final HashMap getParameters() {
        return this.parameters;
    }

    public final String getCollection() {
        return this.collection;
    }

    public final int getId() {
        return this.id;
    }

    public final String getDescription() {
        return this.description;
    }

    public final boolean isLoaded() {
        return !this.placeholder;
    }

    public final boolean isEquipment() {
        return this.collection.equals("equipment");
    }

    public final boolean isBag() {
        return this.collection.equals("bag");
    }

    public final boolean isShop() {
        return this.collection.equals("shop");
    }

    public final boolean isBank() {
        return this.collection.equals("bank");
    }

    public final boolean hasStatus() {
        return this.statusFlag;
    }

    /**
     * Maps bag to 0, equipment to 1, bank to 2 and trade to 4; any other collection, including
     * shop, mixer and enchant, also returns 0, as does a null collection because the literal is
     * the receiver of each equals call.
     */
    public final byte getStorageCode() {
        if ("bag".equals(this.collection)) {
            return 0;
        }
        if ("equipment".equals(this.collection)) {
            return 1;
        }
        if ("bank".equals(this.collection)) {
            return 2;
        }
        if ("trade".equals(this.collection)) {
            return 4;
        }
        return 0;
    }

    public final String getOwner() {
        return this.owner;
    }

    public static InventoryItem fromJson(JsonValue dataObject) {
        InventoryItem item = new InventoryItem();
        item.id = dataObject.get("data").getInt("id");
        item.typeId = dataObject.get("data").getInt("typeId");
        item.slotNumber = dataObject.get("data").get("slot").getInt("number");
        item.collection = dataObject.get("data").get("slot").getString("collection");
        if (item.collection.equals("trade")) {
            // Only trade slots carry an owner; for every other collection it stays null.
            item.owner = dataObject.get("data").get("slot").getString("owner");
        }
        // Only the presence of a top-level status key matters, not its value.
        if (dataObject.has("status")) {
            item.statusFlag = true;
        }
        // Flatten the nested parameter groups into "group.key" entries
        HashMap parameters2 = new HashMap();
        Iterator it1 = dataObject.get("data").get("parameters").iterator();
        while (it1.hasNext()) {
            JsonValue entry = (JsonValue) it1.next();
            Iterator it2 = entry.iterator();
            while (it2.hasNext()) {
                JsonValue child = (JsonValue) it2.next();
                // For example {"pet":{"code":"5"}} yields the entry "pet.code" → "5"; every value
                // is read as a string.
                parameters2.put(entry.name + "." + child.name, entry.getString(child.name));
            }
        }
        item.parameters = parameters2;
        GameLog.getInstance().log(item.parameters.toString());
        // Type 20 takes a pet name from pet.code (code 5 gives "dragon"), type 21 a material name
        // from prof.code, prof.tier and prof.level (2, 0, 3 gives "topaz perfect gem"), and any
        // other type uses its type name; a missing pet.code or prof.code gives an empty string.
        item.description = item.typeId == 20 ? (!item.parameters.containsKey("pet.code") ? "" : ItemHelper.getPetDisplayName(Integer.parseInt((String) item.parameters.get("pet.code")))) : item.typeId == 21 ? item.parameters.get("prof.code") != null ? ItemHelper.getMaterialName(Integer.parseInt((String) item.parameters.get("prof.code")), Integer.parseInt((String) item.parameters.get("prof.tier")), Integer.parseInt((String) item.parameters.get("prof.level"))) : "" : ItemHelper.getItemTypeName(item.typeId);
        return item;
    }

    public final boolean isMixer() {
        return "mixer".equals(this.collection);
    }

    public final boolean isEnchant() {
        return "enchant".equals(this.collection);
    }

    public final boolean hasAugment() {
        // True when the parameters included an augment group with a level key.
        return this.parameters.containsKey("augment.level");
    }

    public static InventoryItem forSlot(String collection2, int slotNum) {
        InventoryItem item = new InventoryItem();
        item.collection = collection2;
        item.slotNumber = slotNum;
        item.placeholder = true;
        return item;
    }
}
