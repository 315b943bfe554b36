/*
 * Rain weather drawn from the rain particle file, offset by -10 in x and 120 in y from the bound
 * player.
 */
package com.peltanex.littlewaronline.model.weather;

import java.util.Map;

public final class RainEffect extends WeatherEffect {
	public RainEffect(Map effects) {
		super(effects);
	}
	
	@Override
	public final String getEffectPath() {
		return "effects_enviroment/rain.p";
	}
	
	@Override
	protected final int getOffsetX() {return -10;};
	@Override
	protected final int getOffsetY() {return 120;};
}
