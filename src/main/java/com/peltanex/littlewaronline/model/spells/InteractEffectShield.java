/*
 * Interact effect with an empty apply, so it changes neither character.
 */
package com.peltanex.littlewaronline.model.spells;

import com.peltanex.littlewaronline.model.characters.CharacterBase;

public class InteractEffectShield implements IInteractEffect {

	@Override
	public final void apply(CharacterBase source, CharacterBase target) {
	}

}
