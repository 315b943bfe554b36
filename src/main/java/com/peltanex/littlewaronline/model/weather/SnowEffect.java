/*
 * Snow weather drawn from the snow particle file, offset by -10 in x and 60 in y from the bound
 * player.
 */
package com.peltanex.littlewaronline.model.weather;

import java.util.Map;

public final class SnowEffect extends WeatherEffect {
	public SnowEffect(Map effects) {
		super(effects);
	}
	
	@Override
	protected final String getEffectPath() {
		return "effects_enviroment/snow.p";
	}
	
	@Override
	protected final int getOffsetX() {return -10;};
	@Override
	protected final int getOffsetY() {return 60;};
	
}
