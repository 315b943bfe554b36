/*
 * Range counterpart of SpellInfoMelee: a unit id and the inherited attack speed, with a fixed cost
 * of 1 instead of 0.
 */
package com.peltanex.littlewaronline.model.spells;

public class SpellInfoRange extends BaseSpellInfo
{
	public int unitId;

	public SpellInfoRange(int unitId, int attackSpeed)
	{
		super(attackSpeed);
		this.unitId = unitId;
	}

	@Override
	public final int getCost() {
		return 1;
	}
}
