/*
 * Passes owner bounds and duration unchanged to ParticleAttack and leaves createEffect to the
 * concrete effects.
 */
package com.peltanex.littlewaronline.model.characters.attacks;

import com.peltanex.littlewaronline.model.shape.Bounds;

public abstract class BaseParticleAttack extends ParticleAttack implements DrawableEffect {

	public BaseParticleAttack(Bounds owner, float duration) {
		super(owner, duration);
	}

}
