/*
 * Public-field carrier with no logic of its own. Every value comes from PlayerLocal.fillViewData,
 * so an object is complete as soon as its constructor returns.
 */
package com.peltanex.littlewaronline.model.characters.players;

import java.util.Collection;

import com.peltanex.littlewaronline.controller.Marker;

/**
 * The local player's values as the HUD shows them. PlayerLocal fills every field; its
 * refreshView methods later update one slice each of the same object.
 */
public class LocalPlayerViewData
{
	public int playerIndex;
	public int level;
	public String text;
	
	public int buffTimer;
	public int pendingCasts;
	public int pendingHits;
	public int skillLevel;
	
	public float cooldown0;
	public float cooldown1;
	public float cooldown2;
	public float cooldown3;
	
	public int bonus;
	public int armor;
	public int damageMax;
	public int damageMin;
	public int vitalityPoints;
	public int powerPoints;
	public int spellPoints;
	public float statScale;
	public float armorReduction;
	public float skillBonus;
	
	public int experience;
	public int experienceThreshold;
	
	public int statA;
	public int statB;
	public int statC;
	
	public float positionX;
	public float positionY;
	
	/**
	 * Raw Collections; PlayerLocal decides which objects each one holds.
	 */
	public Collection equipment;
	public Collection bag;
	public Collection shop;
	public Collection tradeHis;
	public Collection tradeMine;
	public Collection bank;
	public Collection mixer;
	public Collection enchant;
	
	public int classIndex;
	public int playerLevel;
	public int playerRank;
	
	/**
	 * Starts filled from the player. mapShift, the HUD, adds nothing to the values.
	 */
	public LocalPlayerViewData(PlayerLocal player, Marker mapShift)
	{
		// player must not be null. fillViewData gets this object before the constructor returns,
		// when its fields still hold Java defaults: 0, 0f and null.
		player.fillViewData(this);
	}
}
