/*
 * Empty weather. Its null path finds no entry in the loaded map, so effect stays null, and render
 * is overridden to draw nothing.
 */
package com.peltanex.littlewaronline.model.weather;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.util.Map;

public final class NoWeatherEffect extends WeatherEffect {
	public NoWeatherEffect(Map effects) {
		super(effects);
	}
	
	@Override
	public final String getEffectPath() {
		return null;
	}
	
	@Override
	public final void render(SpriteBatch batch, float deltaTime) {
	}
	
	@Override
	protected final int getOffsetX() {return 0;};
	@Override
	protected final int getOffsetY() {return 0;};
}
