/*
 * Bot built from BotParameters that copies the parameters' variant into targetId, returns 11 max
 * health, an empty text, a 17.5 by 14 size and state 13, and answers false from canDraw.
 */
package com.peltanex.littlewaronline.model.characters.bots;

public class LancerOrbe extends Bot {

	public LancerOrbe(final BotParameters parameters) {
		super(parameters);
		targetId = parameters.variant;
	}

	@Override public final int getMaxHealth() {
		return 11;
	}

	@Override protected final boolean canDraw() {
		return false;
	}

	@Override protected final String getText() {
		return "";
	}

	@Override public final float getWidth() {
		return 17.5f;
	}

	@Override public final float getHeight() {
		return 14f;
	}

	@Override public final int getState() {
		return 13;
	}
}
