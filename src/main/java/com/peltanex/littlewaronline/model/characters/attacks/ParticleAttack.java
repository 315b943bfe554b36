/*
 * Draws a pooled particle effect at the owner's position; createEffect supplies the effect once in
 * the constructor, draw moves it to the owner's x and y each frame, and reset frees it to its
 * pool.
 */
package com.peltanex.littlewaronline.model.characters.attacks;

import com.badlogic.gdx.graphics.g2d.ParticleEffectPool.PooledEffect;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.peltanex.littlewaronline.model.shape.Bounds;

public abstract class ParticleAttack extends TimedAttack implements DrawableEffect {
	
	private Bounds owner;
	private PooledEffect effect;
	
	public ParticleAttack(Bounds owner, float duration) {
		super(duration);
		
		this.owner = owner;
		this.effect = createEffect();
	}

	@Override
	public void draw(SpriteBatch batch, float deltaTime) {
		effect.setPosition(owner.getX(), owner.getY());
		effect.draw(batch, deltaTime);
	}

	protected abstract PooledEffect createEffect();

	@Override
	public final void reset() {
		// createEffect may return null, as SilentParticleAttack does, and then there is nothing to
		// free.
		if (effect != null) {
			effect.free();
		}
	}
}
