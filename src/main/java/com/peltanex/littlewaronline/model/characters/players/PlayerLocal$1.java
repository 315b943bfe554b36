package com.peltanex.littlewaronline.model.characters.players;

class PlayerLocal$1 implements PlayerLocal$ISpellCooldownUpdater
{

	private PlayerLocal player;
	
	PlayerLocal$1(PlayerLocal player)
	{
		this.player = player;
	}
	
	@Override
	public final float getCooldown()
	{
		// Base cooldown of spell key 0, the first one added.
		return player.getSpellBaseCooldown(0);
	}

}
