/*
 * Keeps a Position in step with a character: each update copies the character's current x and y
 * into that Position object.
 */
package com.peltanex.littlewaronline.model.spells;

import com.peltanex.littlewaronline.model.shape.Position;
import com.peltanex.littlewaronline.model.characters.CharacterBase;

public class SpellMellePositionUpdater implements ISpellMeleePositionUpdater
{
	/**
	 * Written in place, so every holder of this same Position object sees the coordinates after
	 * update.
	 */
	private Position position;
	private CharacterBase character;

	/**
	 * Both references are kept as given; update reads the character's position each time instead
	 * of caching it.
	 */
	public SpellMellePositionUpdater(Position position, CharacterBase character)
	{
		this.position = position;
		this.character = character;
	}
	
	@Override
	public final void update()
	{
		position.x = character.position.getX();
		position.y = character.position.getY();
	}
}
