/*
 * Completion rule that mirrors the spell's finished flag, so it is met once interaction ends.
 */
package com.peltanex.littlewaronline.model.spells;

public class CompleteWithInteractTime implements ICompletionBehaviour {
	private BaseSpell spell;

	public CompleteWithInteractTime(BaseSpell spell) {
		this.spell = spell;
	}

	@Override
	public final boolean isComplete() {
		return spell.isInteractionComplete();
	}

}
