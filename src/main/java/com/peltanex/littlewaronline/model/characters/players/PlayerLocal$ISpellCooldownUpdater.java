package com.peltanex.littlewaronline.model.characters.players;

/**
 * Supplies a spell's base cooldown. SpellState rereads it on refreshCooldown.
 */
public interface PlayerLocal$ISpellCooldownUpdater
{
	float getCooldown();
}
