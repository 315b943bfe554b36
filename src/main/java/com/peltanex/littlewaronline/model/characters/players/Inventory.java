/*
 * Holds a character's items in one map per collection and derives armor, stat points and weapon
 * damage from the equipped items. loadItems is the only way items enter: it routes each
 * InventoryItem by its collection name and then recalculates the totals once. The getters hand out
 * live value views of the maps. The clear methods empty maps without recalculating, so the totals
 * keep their old values until the next load.
 */
package com.peltanex.littlewaronline.model.characters.players;

import com.peltanex.littlewaronline.core.PacketCodec;

import com.peltanex.littlewaronline.model.item.InventoryItem;
import com.peltanex.littlewaronline.model.item.ItemHelper;
import com.peltanex.littlewaronline.util.GameLog;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class Inventory {
	/**
	 * Taken from the last weapon found in equipment; 0 when no weapon is equipped.
	 */
	private int damageMin;
	private int damageMax;

	/** Map<slotIndex,InventoryItem> trade items */
	private Map tradeHis = new HashMap();
	/** Map<slotIndex,InventoryItem> trade items */
	private Map tradeMine = new HashMap();

	/** Map<id,InventoryItem> equipment items */
	private HashMap equipment = new HashMap();

	/** Map<id,InventoryItem> bag items */
	private HashMap bag = new HashMap();

	/** Map<slotIndex,InventoryItem> shop items */
	private HashMap shop = new HashMap();

	/** Map<id,InventoryItem> bank items */
	private HashMap bank = new HashMap();

	/** Map<slotIndex,InventoryItem> mixer items */
	private HashMap mixer = new HashMap();

	/** Map<slotIndex,InventoryItem> enchant items */
	private HashMap enchant = new HashMap();

	private int armor = 0;
	private int vitalityPoints = 0;
	private int powerPoints = 0;
	private int spellPoints = 0;

	private long time = 0;

	/**
	 * Rebuilds every total from zero over the equipped items. Armor and the three point stats add
	 * up across items, but weapon damage is overwritten, so with two weapons the one iterated last
	 * in the HashMap wins. Values are parsed as integers, so a non-numeric value, or a weapon
	 * without damage.min or damage.max, throws NumberFormatException.
	 */
	private void recalcStats() {
		armor = 0;
		powerPoints = 0;
		spellPoints = 0;
		vitalityPoints = 0;
		damageMin = 0;
		damageMax = 0;
		InventoryItem item = null;
		for (Iterator iterator = equipment.values().iterator(); iterator.hasNext();) {
			item = (InventoryItem) iterator.next();
			if (item.getParameters().containsKey("armor.amount")) {
				armor += Integer.parseInt((String) item.getParameters().get("armor.amount"));
			}
			if (item.getParameters().containsKey("stats.vp")) {
				vitalityPoints += Integer.parseInt((String) item.getParameters().get("stats.vp"));
			}
			if (item.getParameters().containsKey("stats.sp")) {
				spellPoints += Integer.parseInt((String) item.getParameters().get("stats.sp"));
			}
			if (item.getParameters().containsKey("stats.pp")) {
				powerPoints += Integer.parseInt((String) item.getParameters().get("stats.pp"));
			}
			if (ItemHelper.isWeapon(item.getTypeId())) {
				damageMin = Integer.parseInt((String) item.getParameters().get("damage.min"));
				damageMax = Integer.parseInt((String) item.getParameters().get("damage.max"));
			}
		}
	}

	/**
	 * Recomputes armor only; recalcStats resets armor and sums it the same way, so running both
	 * gives one total, not a doubled one.
	 */
	private void recalcArmor() {
		armor = 0;
		InventoryItem item = null;
		for (Iterator iterator = equipment.values().iterator(); iterator.hasNext();) {
			item = (InventoryItem) iterator.next();
			if (item.getParameters().containsKey("armor.amount")) {
				armor += Integer.parseInt((String) item.getParameters().get("armor.amount"));
			}
		}
	}

	/**
	 * Passes the damageMax from the last recalculation, together with the caller's two modifiers,
	 * through PacketCodec.applyModifiers.
	 */
	public final int rollMaxDamage(int modifier, int stateModifier) {
		return PacketCodec.applyModifiers(modifier, stateModifier, damageMax);
	}

	/**
	 * The collection is a view backed by the map, so later loads or clears show through it.
	 */
	public final Collection getEquipment() {
		return equipment.values();
	}

	public final void setTime(long time) {
		this.time = time;
	}

	public final void loadItems(List items) {
		ArrayList<HashMap> allArrays;
		for (Iterator iterator = items.iterator(); iterator.hasNext();) {
			InventoryItem ii = (InventoryItem) iterator.next();
			allArrays = new ArrayList<HashMap>(4);
			allArrays.add(bag);
			allArrays.add(equipment);
			allArrays.add(bank);
			for (HashMap hashMap : allArrays) {
				// An item that arrives again replaces its old copy: its id is first removed from
				// bag, equipment and bank, so a move between these three leaves no duplicate.
				hashMap.remove(ii.getId());
			}
			// An item with a status is removed from bag, equipment and bank and placed nowhere.
			// The slot-keyed maps are not cleared here, so an item for an already used slot
			// overwrites the earlier one.
			if (!ii.hasStatus()) {
				if (ii.getCollection().equals("bag")) {
					bag.put(ii.getId(), ii);
				} else if (ii.getCollection().equals("equipment")) {
					equipment.put(ii.getId(), ii);
				} else if (ii.getCollection().equals("bank")) {
					bank.put(ii.getId(), ii);
				} else if (ii.getCollection().equals("shop")) {
					shop.put(ii.getSlotNumber(), ii);
				} else if (ii.getCollection().equals("trade")) {
					// A trade item whose owner is neither his nor mine is dropped, as is an item
					// with any unknown collection name.
					if (ii.getOwner().equals("his")) {
						tradeHis.put(ii.getSlotNumber(), ii);
					} else if (ii.getOwner().equals("mine")) {
						tradeMine.put(ii.getSlotNumber(), ii);
					}
				} else if (ii.getCollection().equals("mixer")) {
					mixer.put(ii.getSlotNumber(), ii);
				} else if (ii.getCollection().equals("enchant")) {
					enchant.put(ii.getSlotNumber(), ii);
				}
			}
		}

		// Both passes run once, after the whole list has been applied, so the totals reflect the
		// final contents of equipment.
		recalcArmor();
		recalcStats();
	}

	public final int rollMinDamage(int modifier, int stateModifier) {
		return PacketCodec.applyModifiers(modifier, stateModifier, damageMin);
	}

	public final Collection getBag() {
		return bag.values();
	}

	public final Collection getShop() {
		return shop.values();
	}

	public final Collection getBank() {
		return bank.values();
	}

	public final Collection getMixer() {
		return mixer.values();
	}
	
	public final Collection getEnchant() {
		return enchant.values();
	}

	public final int getArmor() {
		return armor;
	}

	public final int getVitalityPoints() {
		return vitalityPoints;
	}

	public final int getPowerPoints() {
		return powerPoints;
	}

	public final int getSpellPoints() {
		return spellPoints;
	}

	/**
	 * True only when the bag holds exactly 16 entries.
	 */
	public final boolean isBagFull() {
		if (bag.values().size() == 16)
			return true;

		return false;
	}

	public final void clearShop() {
		shop.clear();
	}
	public final void clearTrade(){
		tradeMine.clear();
		tradeHis.clear();
	}
	public final void clearBank(){
		bank.clear();
	}

	public final long getTime() {
		return time;
	}

	/**
	 * Blocked share grows ever more slowly with armor: armor 0 gives 0, armor 100 gives 50 / 200 =
	 * 0.25, and armor 300 gives 150 / 400 = 0.375. For non-negative armor the result stays below
	 * 0.5.
	 */
	public final float getArmorReduction() {
		return ((armor * 0.5f) / (armor + 100));
	}

	public final Collection getTradeMine() {
		return tradeMine.values();
	}

	public final Collection getTradeHis() {
		return tradeHis.values();
	}

	/**
	 * Empties only bag and equipment; bank, shop, trade, mixer and enchant keep their items, and
	 * armor, stats and damage keep their old values until the next loadItems.
	 */
	public final void clearAllItems() {
		GameLog.getInstance().log("remvomgin all items");
		bag.clear();
		equipment.clear();
	}

	public final void clearMixer() {
		mixer.clear();
		
	}
	
	public final void clearEnchant() {
		enchant.clear();
		
	}
}
