/*
 * Bot built from BotParameters that takes its targetId from the variant and returns 9 max health,
 * text "Nozgal", a 17.5 by 14 size and state 12.
 */
package com.peltanex.littlewaronline.model.characters.bots;

public class NecroSlaveRange extends Bot {

	public NecroSlaveRange(final BotParameters parameters) {
		super(parameters);
		targetId = parameters.variant;
	}

	@Override public final int getMaxHealth() {
		return 9;
	}

	@Override protected final String getText() {
		return "Nozgal";
	}

	@Override public final float getWidth() {
		return 17.5f;
	}

	@Override public final float getHeight() {
		return 14f;
	}

	@Override public final int getState() {
		return 12;
	}
}
