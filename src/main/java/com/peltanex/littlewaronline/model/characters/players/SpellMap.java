/*
 * Holds spell states under Integer keys. resetAll re-reads each state's base cooldown, and
 * updateSpells advances each timer by delta at the given skill level.
 */
package com.peltanex.littlewaronline.model.characters.players;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class SpellMap
{
	private Map spells;
	
	public final SpellState getSpell(Integer key)
	{
		return (SpellState)spells.get(key);
	}
	
	public final void resetAll()
	{
		for (SpellState spell : (Collection<SpellState>)spells.values())
		{
			spell.refreshCooldown();
		}
	}
	
	public final void updateSpells(float delta, int skillLevel)
	{
		for (SpellState spell : (Collection<SpellState>)spells.values())
		{
			spell.tick(delta, skillLevel);
		}
	}
	
	public final void addSpell(PlayerLocal.ISpellCooldownUpdater updater)
	{
		// The current size becomes the key, so spells get 0, 1, 2 and so on in the order they are
		// added.
		int numSpells = spells.size();
		SpellState spell = new SpellState(updater);
		spells.put(numSpells, spell);
	}
	
	public SpellMap()
	{
		spells = new HashMap();
	}
}
