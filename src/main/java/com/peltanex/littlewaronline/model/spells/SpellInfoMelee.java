/*
 * Plain data for a melee attack: unit id, width, height and delay, plus the attack speed handed to
 * BaseSpellInfo, with a fixed cost of 0.
 */
package com.peltanex.littlewaronline.model.spells;

import com.peltanex.littlewaronline.util.GameUtils;

public class SpellInfoMelee extends BaseSpellInfo
{
	public int unitId;
	public short width;
	public short height;
	public int delay;

	public SpellInfoMelee(int unitId, float width, float height, int attackSpeed, int delay)
	{
		super(attackSpeed);
		this.unitId = unitId;
		// The fields are shorts, so the float sizes go through GameUtils.toClampedShort instead of
		// a plain cast.
		this.width = GameUtils.toClampedShort(width);
		this.height = GameUtils.toClampedShort(height);
		this.delay = delay;
	}

	@Override
	public final int getCost() {
		return 0;
	}
}
