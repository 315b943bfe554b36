/*
 * Holds a spell's cost and leaves getCost to each subclass.
 */
package com.peltanex.littlewaronline.model.spells;

public abstract class BaseSpellInfo {
	public int cost;

	public BaseSpellInfo(int cost) {
		this.cost = cost;
	}

	public abstract int getCost();

}
