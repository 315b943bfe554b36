/*
 * Local player subclass with an inventory size of 12 that builds ranged spell info from the target
 * tile for slots 0 and 1 and sets base cooldowns of 1.5, 9, 18 and 60 for slots 0 to 3.
 */
package com.peltanex.littlewaronline.model.characters.players;

import com.peltanex.littlewaronline.model.GameWorld;
import com.peltanex.littlewaronline.model.spells.BaseSpellInfo;
import com.peltanex.littlewaronline.model.spells.SpellInfoRange;

public class PlayerLancerLocal extends PlayerLocal {

	@Override
	protected final int getInventorySize() {
		return 12;
	}

	@Override
	public final BaseSpellInfo createSpellInfo(GameWorld world, int slot) {
		// Slots 0 and 1 aim at world.findTargetTile; slot 2 and above fall back to PlayerLocal's
		// version.
		if (slot == 0 || slot == 1) {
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
			return 9.0f;
		case 2:
			return 18.0f;
		case 3:
			return 60.0f;
		default:
			// Any slot outside 0 to 3 has a base cooldown of 0.
			return 0;
		}
	}

	public PlayerLancerLocal(PlayerParameters pp) {
		super(pp);
	}
}
