package com.peltanex.littlewaronline.model.characters.players;

class PlayerLocal$3 implements PlayerLocal$ISpellCooldownUpdater
{

	private PlayerLocal player;
	
	PlayerLocal$3(PlayerLocal player)
	{
		this.player = player;
	}
	
	@Override
	public final float getCooldown()
	{
		// Base cooldown of spell key 2, the third one added.
		return player.getSpellBaseCooldown(2);
	}

}
