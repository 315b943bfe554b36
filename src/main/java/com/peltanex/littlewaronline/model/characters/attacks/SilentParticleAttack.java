/*
 * Particle attack with no effect: createEffect returns null and draw is empty, so the inherited
 * draw never touches a null effect.
 */
package com.peltanex.littlewaronline.model.characters.attacks;

import com.badlogic.gdx.graphics.g2d.ParticleEffectPool.PooledEffect;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.peltanex.littlewaronline.model.shape.Bounds;

public final class SilentParticleAttack extends BaseParticleAttack {

	public SilentParticleAttack(Bounds owner) {
		super(owner, TimedAttack.NONE);
	}

	@Override
	public final void draw(SpriteBatch batch, float deltaTime) {
	}

	@Override
	protected final PooledEffect createEffect() {
		return null;
	}
}
