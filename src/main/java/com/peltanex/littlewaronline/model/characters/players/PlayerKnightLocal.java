/*
 * Local player subclass with an inventory size of 12 that builds ranged spell info from the target
 * tile only for slot 2 and sets base cooldowns of 1.5, 11, 14.5 and 62 for slots 0 to 3.
 */
package com.peltanex.littlewaronline.model.characters.players;

import com.peltanex.littlewaronline.model.GameWorld;
import com.peltanex.littlewaronline.model.spells.BaseSpellInfo;
import com.peltanex.littlewaronline.model.spells.SpellInfoRange;

public class PlayerKnightLocal extends PlayerLocal {

	@Override
	protected final int getInventorySize() {
		return 12;
	}

	@Override
	public final BaseSpellInfo createSpellInfo(GameWorld world, int slot) {
		// Only slot 2 aims at world.findTargetTile; every other slot goes to PlayerLocal's
		// version.
		if (slot == 2) {
			return new SpellInfoRange(world.findTargetTile(), slot);
		} else {
			return super.createSpellInfo(world, slot);
		}
	}

	@Override
	protected final float getSpellBaseCooldown(int slot) {
		switch (slot) {
		case 0:
			return 1.5f;
		case 1:
			return 11.0f;
		case 2:
			return 14.5f;
		case 3:
			return 62.0f;
		default:
			// A slot outside 0 to 3 returns a cooldown of 0.
			return 0;
		}
	}

	public PlayerKnightLocal(PlayerParameters pp) {
		super(pp);
	}
}
