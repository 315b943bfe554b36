/*
 * Interact effect that plays a smoke effect on the source, only while the source can act.
 */
package com.peltanex.littlewaronline.model.spells;

import com.peltanex.littlewaronline.model.characters.CharacterBase;

public class InteractEffectHealSelf implements IInteractEffect {

	@Override
	public final void apply(CharacterBase source, CharacterBase target) {
		if (source.canAct())
			source.playSmokeEffect();
	}
}
