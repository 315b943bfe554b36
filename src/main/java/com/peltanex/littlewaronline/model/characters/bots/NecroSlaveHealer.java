/*
 * Bot built from BotParameters that copies the variant into targetId and returns 10 max health,
 * text "Nuzgal", a 17.5 by 14 size and state 13.
 */
package com.peltanex.littlewaronline.model.characters.bots;

public class NecroSlaveHealer extends Bot {

	public NecroSlaveHealer(final BotParameters parameters) {
		super(parameters);
		targetId = parameters.variant;
	}

	@Override public final int getMaxHealth() {
		return 10;
	}

	@Override protected final String getText() {
		return "Nuzgal";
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
