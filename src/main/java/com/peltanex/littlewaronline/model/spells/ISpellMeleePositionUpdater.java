/*
 * Called on every melee spell update to reposition the spell's area.
 */
package com.peltanex.littlewaronline.model.spells;

public interface ISpellMeleePositionUpdater {
	void update();
}
