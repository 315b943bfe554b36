/*
 * Abstract NPC base that adds one required query, getProfessionLevel, on top of Npc; each concrete
 * subclass supplies the level.
 */
package com.peltanex.littlewaronline.model.characters.bots;

import com.peltanex.littlewaronline.model.characters.SpriteSet;

public abstract class NpcProfession extends Npc {

	public abstract int getProfessionLevel();

	public NpcProfession(SpriteSet pr) {
		super(pr);
	}
}
