/*
 * Weather overlay that takes its particle effect from a map keyed by file path. Each frame it
 * draws that effect at the bound player's position plus fixed offsets. Subclass getters run from
 * this constructor, before subclass fields are set, so they must return constants. Overlays built
 * from the same map with the same path share one ParticleEffect object.
 */
package com.peltanex.littlewaronline.model.weather;

import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.peltanex.littlewaronline.model.PlayerView;
import com.peltanex.littlewaronline.model.characters.players.PlayerLocal;

import java.util.Map;

public abstract class WeatherEffect implements PlayerView {
	private ParticleEffect effect = null;
	private PlayerLocal player;
	private int offsetX;
	private int offsetY;
	
	public WeatherEffect(Map effects) {
		if (effects.containsKey(getEffectPath())) {
			effect = (ParticleEffect) effects.get(getEffectPath());
		}
		offsetX = getOffsetX();
		offsetY = getOffsetY();
	}
	
	protected abstract String getEffectPath();
	
	@Override
	public void render(SpriteBatch batch, float deltaTime) {
		// Nothing is drawn until bindPlayer supplies a non-null player.
		if (player != null) {
			effect.setPosition(player.position.getX() + offsetX, 
					player.position.getY() + offsetY);
			effect.draw(batch, deltaTime);
		}
	}
	
	@Override
	public final void bindPlayer(PlayerLocal player) {
		this.player = player;
	}
	
	protected abstract int getOffsetX();
	protected abstract int getOffsetY();
}
