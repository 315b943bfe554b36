package com.peltanex.littlewaronline.model.characters.players;

class PlayerLocal$2 implements PlayerLocal$ISpellCooldownUpdater
{

	private PlayerLocal player;
	
	PlayerLocal$2(PlayerLocal player)
	{
		this.player = player;
	}
	
	@Override
	public final float getCooldown()
	{
		// Base cooldown of spell key 1, the second one added.
		return player.getSpellBaseCooldown(1);
	}


}
