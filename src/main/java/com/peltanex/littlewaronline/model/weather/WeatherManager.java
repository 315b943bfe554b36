/*
 * Loads the rain and snow particle effects once, keyed by file path, and keeps one active weather
 * overlay. updateForWeather builds a new overlay from the tile and weather values and binds the
 * stored player to it. setPlayer rebinds the current overlay, so the two may be called in either
 * order. dispose releases the loaded effects, which every overlay shares.
 */
package com.peltanex.littlewaronline.model.weather;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.peltanex.littlewaronline.animation2.ParticleEffectCache;
import com.peltanex.littlewaronline.model.PlayerView;
import com.peltanex.littlewaronline.model.characters.players.PlayerLocal;

import java.util.HashMap;
import java.util.Iterator;

public final class WeatherManager {

	private PlayerView activeEffect;
	private HashMap effects;
	private PlayerLocal player;
	
	public WeatherManager() {
		effects = new HashMap();
		// These paths must match the subclasses' getEffectPath strings exactly, or their effect
		// stays null.
		loadEffect("effects_enviroment/rain.p", .4f);
		loadEffect("effects_enviroment/snow.p", .3f);
		activeEffect = new NoWeatherEffect(effects);
		player = null;
	}
	
	private void loadEffect(String path, float scale) {
		ParticleEffect rainEffect = new ParticleEffect();
		rainEffect.load(Gdx.files.internal(path), 
				Gdx.files.internal("effects_enviroment"));
		// The rain effect is scaled to .4 and the snow effect to .3.
		rainEffect.scaleEffect(scale);
		effects.put(path, rainEffect);
	}
	
	public final void dispose() {
		Iterator effectIterator = effects.values().iterator();
		while (effectIterator.hasNext()) {
			((ParticleEffect) effectIterator.next()).dispose();
		}
	}
	
	public final void updateForWeather(int tilePlacement, int weatherEffect) {
		// The tile check takes precedence over the weather codes, so an alt-variant tile gives
		// rain even for codes 12 to 15.
		if (ParticleEffectCache.isAltVariant(tilePlacement)) {
			activeEffect = new RainEffect(effects);
		} else if (weatherEffect == 12 || weatherEffect==13 || weatherEffect == 14 || weatherEffect==15) {
			activeEffect = new SnowEffect(effects);
		} else {
			activeEffect = new NoWeatherEffect(effects);
		}
		// The player may still be null here; the overlay then skips drawing until setPlayer binds
		// one.
		activeEffect.bindPlayer(player);
	}
	
	public final void render(SpriteBatch batch, float deltaTime) {
		activeEffect.render(batch, deltaTime);
	}
	
	public final void setPlayer(PlayerLocal player) {
		this.player = player;
		if (activeEffect != null) {
			activeEffect.bindPlayer(player);
		}
	}
	
}
