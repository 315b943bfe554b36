package com.peltanex.littlewaronline.model.characters.players;

class PlayerLocal$4 implements PlayerLocal$ISpellCooldownUpdater
{

	private PlayerLocal player;
	
	PlayerLocal$4(PlayerLocal player)
	{
		this.player = player;
	}
	
	@Override
	public final float getCooldown()
	{
		// Base cooldown of spell key 3, the fourth one added.
		return player.getSpellBaseCooldown(3);
	}

}
