/*
 * Wraps a pooled particle effect fetched from ParticleEffectCache by the id passed in, drawn each
 * frame at the source bounds' current position. reset frees the effect back to its pool and tells
 * the cache it is no longer active. Callers must therefore reset it before dropping it, as the
 * state machine's setters and update do.
 */
package com.peltanex.littlewaronline.model.characters.attacks;

import com.badlogic.gdx.graphics.g2d.ParticleEffectPool.PooledEffect;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.peltanex.littlewaronline.animation2.ParticleEffectCache;
import com.peltanex.littlewaronline.model.shape.Bounds;

public final class ParticleState extends TimedAttack implements DrawableEffect {
   private Bounds source;
   private int lifetime;
   private PooledEffect effect;

   public ParticleState(Bounds source, int particleId) {
      super(NONE);
      this.source = source;
      this.lifetime = particleId;
      this.effect = ParticleEffectCache.obtainPrestigeEffect(this.lifetime);
   }

   @Override
   public final void draw(SpriteBatch batch, float frameTime) {
      this.effect.setPosition(this.source.getX(), this.source.getY());
      this.effect.draw(batch, frameTime);
   }

   @Override
   public final void reset() {
      if (this.effect != null) {
         this.effect.free();
         ParticleEffectCache.releaseActiveEffect(this.effect);
      }

   }
}
