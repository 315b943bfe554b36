/*
 * Paladin local player with inventory size 14 and base cooldowns 1.5, 11, 14.5 and 62 for spells 0
 * to 3, and 0 for any other index.
 */
package com.peltanex.littlewaronline.model.characters.players;

public class PlayerPaladinLocal extends PlayerLocal
{
	@Override
	protected final int getInventorySize() { return 14; }
	
	@Override
	protected final float getSpellBaseCooldown(int spellNumber)
	{
		switch(spellNumber)
		{
			case 0: return 1.5f;
			case 1: return 11.0f;
			case 2: return 14.5f;
			case 3: return 62.0f;
			default: return 0.0f;
		}
	}
	
	public PlayerPaladinLocal(PlayerParameters pp) { super(pp); }
}
