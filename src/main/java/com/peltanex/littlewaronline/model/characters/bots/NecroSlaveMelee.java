/*
 * Bot built from BotParameters that takes its targetId from the variant and returns 8 max health,
 * text "Nizgul", a 17.5 by 14 size and state 13.
 */
package com.peltanex.littlewaronline.model.characters.bots;

public class NecroSlaveMelee extends Bot {

	public NecroSlaveMelee(final BotParameters parameters) {
		super(parameters);
		targetId = parameters.variant;
	}

	@Override public final int getMaxHealth() {
		return 8;
	}

	@Override protected final String getText() {
		return "Nizgul";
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
