/*
 * Warrior local player with inventory size 13 and base cooldowns 1.6, 14.5, 15 and 60 for spells 0
 * to 3, and 0 for any other index.
 */
package com.peltanex.littlewaronline.model.characters.players;

public class PlayerWarriorLocal extends PlayerLocal
{
	@Override
	protected final int getInventorySize() { return 13; }
	
	@Override
	protected final float getSpellBaseCooldown(int spellNumber)
	{
		switch(spellNumber)
		{
			case 0: return 1.6f;
			case 1: return 14.5f;
			case 2: return 15.0f;
			case 3: return 60.0f;
			default: return 0.0f;
		}
	}
	
	public PlayerWarriorLocal(PlayerParameters pp) { super(pp); }
}
