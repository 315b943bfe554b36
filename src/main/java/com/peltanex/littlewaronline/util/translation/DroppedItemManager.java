/*
 * Keeps the client's dropped items in a map keyed by id, building each one through
 * PacketCodec.createDrop and returning it to the caller. A drop added under an id already present
 * replaces the earlier one. updateItems is meant to run each frame with the local player: it moves
 * every drop relative to the player and handles drops that report being picked up. removeItem
 * deletes a drop by id and also takes it off the map object it sits on.
 */
package com.peltanex.littlewaronline.util.translation;

import com.peltanex.littlewaronline.core.PacketCodec;
import com.peltanex.littlewaronline.ui.widgets.championselect.GameInformationManager;
import com.peltanex.littlewaronline.model.GameClientHandler;
import com.peltanex.littlewaronline.model.item.Droppable;
import com.peltanex.littlewaronline.model.characters.players.PlayerLocal;

import java.util.Collection;
import java.util.HashMap;

public class DroppedItemManager {

    private GameClientHandler world;
    /**
     * Raw map from the boxed int id to its Droppable; getItems returns its live values view, not a
     * copy.
     */
    private HashMap items;
    // Set once any drop has been picked up; passed on to drops created afterwards
    private boolean pickedUp;

    public DroppedItemManager(GameClientHandler world) {
        this.world = world;
        items = new HashMap();
        this.pickedUp = false;
    }

    public Droppable spawnItem(int id, int lootIndex, int dropX, int dropY, int amount) {
        Droppable drop = PacketCodec.createDrop(id, dropX, dropY, amount);
        items.put(id, drop);
        return drop;
    }

    public Droppable spawnItemWithFlag(int id, int lootIndex, int dropX, int dropY, int amount, int type, int tier) {
        Droppable drop = PacketCodec.createDrop(id, dropX, dropY, amount, type, tier, this.pickedUp);
        items.put(id, drop);
        return drop;
    }

    public Droppable spawnItemForPlayer(int id, int targetId, int dropX, int dropY, int amount, int type, PlayerLocal player) {
        Droppable drop = PacketCodec.createDrop(id, targetId, dropX, dropY, amount, type, this.pickedUp, player);
        items.put(id, drop);
        return drop;
    }

    public Collection getItems() {
        return items.values();
    }

    /**
     * With no local player nothing moves or is collected this frame.
     */
    public void updateItems(float deltaTime, PlayerLocal player) {
        if (player == null) {
            return;
        }
        // The cast is unchecked, so it holds only while spawn methods are the sole writers to
        // items.
        for (Droppable drop : (Collection<Droppable>) items.values()) {
            drop.setPosition(deltaTime, player.position.getX(), player.position.getY());
            if (drop.isPickedUp()) {
                // From here on, drops made by spawnItemWithFlag and spawnItemForPlayer receive
                // true for this flag.
                this.pickedUp = true;
                drop.pickUp();
                if (player.getInventory().isBagFull()) {
                    GameInformationManager.getInstance().showMessage("Your Inventory Is Full!");
                } else {
                    world.showHazard(drop);
                }
            }
        }
    }

    public boolean hasItem(int id) {
        return items.containsKey(id);
    }

    /**
     * Call only for an id that hasItem reports; for an unknown id remove returns null and the next
     * line throws NullPointerException.
     */
    public void removeItem(int id) {
        Droppable drop = (Droppable) items.remove(id);
        drop.getMap().removeObject(drop);
    }

    public boolean hasItems() {
        return !items.isEmpty();
    }
}
