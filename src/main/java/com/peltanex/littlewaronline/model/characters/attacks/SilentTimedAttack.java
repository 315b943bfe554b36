package com.peltanex.littlewaronline.model.characters.attacks;

import com.badlogic.gdx.graphics.g2d.ParticleEffectPool.PooledEffect;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.peltanex.littlewaronline.model.shape.Bounds;

/**
 * A particle attack without an effect that neither draws nor advances
 * its timer.
 *
 */
public final class SilentTimedAttack extends ParticleAttack {
	
	public SilentTimedAttack(Bounds owner) {
		super(owner, TimedAttack.NONE);
	}
	
	/**
	 * An empty update keeps elapsed fixed; with NONE the attack never finishes regardless.
	 */
	@Override
	public final void update(float deltaTime) {
		// do nothing
	}
	
	/**
	 * Must stay empty: createEffect returns null and the inherited draw would dereference it.
	 */
	@Override
	public final void draw(SpriteBatch batch, float deltaTime) {
		// do nothing
	}

	@Override
	protected final PooledEffect createEffect() {
		return null;
	}

}
