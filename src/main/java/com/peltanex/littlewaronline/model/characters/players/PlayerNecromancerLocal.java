/*
 * Necromancer local player with inventory size 13 and base cooldowns 1.5, 7, 14 and 20 for spells
 * 0 to 3, and 0 for any other index.
 */
package com.peltanex.littlewaronline.model.characters.players;

public class PlayerNecromancerLocal extends PlayerLocal
{
	@Override
	protected final int getInventorySize() { return 13; }
	
	@Override
	protected final float getSpellBaseCooldown(int spellNumber)
	{
		switch(spellNumber)
		{
			case 0: return 1.5f;
			case 1: return 7.0f;
			case 2: return 14.0f;
			case 3: return 20.0f;
			default: return 0.0f;
		}
	}
	
	public PlayerNecromancerLocal(PlayerParameters pp) { super(pp); }
}
