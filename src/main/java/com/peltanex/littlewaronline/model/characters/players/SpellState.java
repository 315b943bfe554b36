/*
 * Tracks one spell's cooldown. It caches the base cooldown from its updater, which refreshCooldown
 * re-reads, and starts ready and enabled. startCooldown clears readiness and the elapsed time.
 * tick adds delta until the elapsed time passes the scaled cooldown, and a disabled spell doesn't
 * advance.
 */
package com.peltanex.littlewaronline.model.characters.players;

import com.peltanex.littlewaronline.core.PacketCodec;

public class SpellState
{
	private float cooldownElapsed = 0.0f;
    private boolean ready;
    private boolean enabled;
    private PlayerLocal.ISpellCooldownUpdater cooldownUpdater;
    private float cooldownTotal;
    
    public SpellState(PlayerLocal.ISpellCooldownUpdater cooldownUpdater)
    {
    	this.cooldownUpdater = cooldownUpdater;
    	refreshCooldown();
    	
    	ready = true;
    	enabled = true;
    }
    
    public final void refreshCooldown()
    {
    	cooldownTotal = cooldownUpdater.getCooldown();
    }
    
    public final void tick(float delta, int skillTimer)
    {
    	if (!enabled) return;
    	
    	float skillMultiplier = PacketCodec.applySkillLevel(cooldownTotal, skillTimer);
    	cooldownElapsed += delta;
    	// Ready only once elapsed is strictly greater than the scaled cooldown. Elapsed keeps
    	// growing after that, and re-enabling a spell leaves ready false until the next tick
    	// passes the limit.
    	if (cooldownElapsed > skillMultiplier)
    	{
    		ready = true;
    	}
    }
    
    public final void setEnabled(boolean enabled)
    {
    	this.enabled = enabled;
    	if (!enabled)
    	{
    		ready = false;
    	}
    }
    
    public final boolean isReady() { return ready; }
    
    public final void startCooldown()
    {
    	cooldownElapsed = 0.0f;
    	ready = false;
    }
    
    public final void makeReady() { ready = true; }
}
