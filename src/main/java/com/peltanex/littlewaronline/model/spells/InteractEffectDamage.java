/*
 * Interact effect that plays the hit effect on the target and leaves the source untouched.
 */
package com.peltanex.littlewaronline.model.spells;

import com.peltanex.littlewaronline.model.characters.CharacterBase;

public class InteractEffectDamage implements IInteractEffect {

	@Override
	public final void apply(CharacterBase source, CharacterBase target) {
		target.playHitEffect();
	}

}
