/*
 * Wraps the passed SpellData with a facing and overwrites its kind with 2 and its cost with range.
 */
package com.peltanex.littlewaronline.model.spells;

public class MeleeSpellData {
	public SpellData spellData;
	public int facing;

	public MeleeSpellData(SpellData data, int range, int direction,
	    int unused) {
		facing = direction;
		spellData = data;
		// spell kind: melee
		spellData.padding = 2;
		spellData.cost = range;
	}

}
