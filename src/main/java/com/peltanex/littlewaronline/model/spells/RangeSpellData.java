/*
 * Wraps the passed SpellData and overwrites its kind with 1 and its cost with range. It also sets
 * the projectile offsets and a fixed speed.
 */
package com.peltanex.littlewaronline.model.spells;

public class RangeSpellData {
	public SpellData spellData;
	public int offsetX;
	public int offsetY;
	public float speed;

	public RangeSpellData(SpellData data, int range, int width, int duration,
	    int amplitude, float frequency) {

		spellData = data;
		// spell kind: range
		spellData.padding = 1;
		spellData.cost = range;
		offsetX = width;
		offsetY = 10;
		// BaseSpellRange multiplies this by 1000, which gives 210 units per second.
		speed = .21f;

	}
}
