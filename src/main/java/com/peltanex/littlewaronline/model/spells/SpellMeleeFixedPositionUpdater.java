/*
 * No-op ISpellMeleePositionUpdater: update leaves every position unchanged.
 */
package com.peltanex.littlewaronline.model.spells;

public class SpellMeleeFixedPositionUpdater implements ISpellMeleePositionUpdater
{
	@Override
	public final void update() {
		// nothing
	}
}
