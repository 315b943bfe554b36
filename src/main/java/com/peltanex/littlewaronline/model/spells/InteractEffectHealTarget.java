/*
 * Interact effect that plays a smoke effect on the target, only while the target can act.
 */
package com.peltanex.littlewaronline.model.spells;

import com.peltanex.littlewaronline.model.characters.CharacterBase;

public class InteractEffectHealTarget implements IInteractEffect {

	@Override
	public final void apply(CharacterBase source, CharacterBase target) {
		if (target.canAct())
			target.playSmokeEffect();
	}
}
