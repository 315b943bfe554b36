/*
 * Effect applied from a source character to a target character during a spell interaction.
 */
package com.peltanex.littlewaronline.model.spells;

import com.peltanex.littlewaronline.model.characters.CharacterBase;

public interface IInteractEffect {
	void apply(CharacterBase source, CharacterBase target);
}
