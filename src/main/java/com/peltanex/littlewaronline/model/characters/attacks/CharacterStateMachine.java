/*
 * Keeps a character's six visual effect slots (region, hit, level-up, smoke, overlay and frame
 * source) and swaps them in response to game events. Each slot starts with a default effect.
 * update advances every slot, and once one reports finished it resets that slot and installs the
 * slot's default again. Setters reset the outgoing effect before replacing it, so pooled resources
 * such as particle effects are released. Some transitions also scroll or reset a ScrollGauge, and
 * Health's empty callback reaches restoreDefault through StateFinisher.
 */
package com.peltanex.littlewaronline.model.characters.attacks;

import com.peltanex.littlewaronline.animation.AnimationFactory;
import com.peltanex.littlewaronline.animation.AnimationProvider;
import com.peltanex.littlewaronline.animation.CharacterAnimations;
import com.peltanex.littlewaronline.model.characters.CharacterBase;
import com.peltanex.littlewaronline.model.characters.Health;
import com.peltanex.littlewaronline.model.characters.ScrollGauge;
import com.peltanex.littlewaronline.model.characters.players.Player;
import com.peltanex.littlewaronline.model.shape.Bounds;
import com.peltanex.littlewaronline.util.GameUtils;

public final class CharacterStateMachine implements AnimationProvider {
   /**
    * Health bar chosen by setFlipped and the effect the overlay slot falls back to; it stays null
    * until setFlipped runs.
    */
   private SpriteEffect sprite;
   private boolean walking;
   /**
    * While true, setFrameSource ignores new sources, so the dying frames are not replaced.
    */
   private boolean dying;
   private EffectParams params;
   private Bounds bounds;
   private Health health;
   private ScrollGauge gauge;
   private CharacterBase character;
   /**
    * Animation set to return to after startAttack swaps in another set; restoreAnimations copies
    * it back.
    */
   private CharacterAnimations baseAnimations;
   private CharacterAnimations animations;
   private RegionEffect regionEffect;
   private SpriteEffect overlay;
   private DrawableEffect smoke;
   private DrawableEffect hit;
   private DrawableEffect levelUpEffect;
   private FrameSource frameSource;

   public CharacterStateMachine(Health characterHealth, ScrollGauge gauge, Bounds owner, float offsetX, float offsetY, CharacterBase character, CharacterAnimations animationSet) {
      this.params = new EffectParams(owner, offsetX, offsetY);
      this.bounds = owner;
      this.health = characterHealth;
      this.gauge = gauge;
      this.character = character;
      this.baseAnimations = animationSet;
      this.animations = animationSet;
      this.regionEffect = new PlainEffect(this.params);
      this.overlay = new NullEffect(this.params, characterHealth);
      this.smoke = new SilentTimedAttack(owner);
      this.hit = new SilentParticleAttack(owner);
      this.levelUpEffect = new EmptyEffect();
      this.frameSource = new PrimaryTextureAttack(character, this);
      // When the Health amount drops to zero, the overlay reverts to the current sprite bar.
      characterHealth.setOnEmpty(new StateFinisher(this));
   }

   private void resetRegionEffect() {
      this.regionEffect.reset();
      this.regionEffect = new PlainEffect(this.params);
   }

   private void resetSmokeEffect() {
      this.smoke.reset();
      this.smoke = new SilentTimedAttack(this.bounds);
   }

   /**
    * Installs sprite as the overlay. Before setFlipped runs, sprite is null and the overlay would
    * become null too, so setFlipped must come before any call that resets the overlay.
    */
   private void resetOverlay() {
      this.overlay.reset();
      this.overlay = this.sprite;
   }

   private void resetFrameSource() {
      this.frameSource.reset();
      this.frameSource = new PrimaryTextureAttack(this.character, this);
   }

   private void setHit(DrawableEffect value) {
      this.hit.reset();
      this.hit = value;
   }

   /**
    * While dying, the offered value is dropped and the current source keeps running untouched.
    */
   private void setFrameSource(FrameSource value) {
      if (!this.dying) {
         this.frameSource.reset();
         this.frameSource = value;
      }
   }

   private void setOverlay(SpriteEffect value) {
      this.overlay.reset();
      this.overlay = value;
   }

   private void setRegion(RegionEffect value) {
      this.regionEffect.reset();
      this.regionEffect = value;
   }

   private void setSmoke(DrawableEffect value) {
      this.smoke.reset();
      this.smoke = value;
   }

   public final FrameSource getFrameSource() {
      return this.frameSource;
   }

   public final boolean isWalking() {
      return this.walking;
   }

   @Override
   public final CharacterAnimations getAnimations() {
      return this.animations;
   }

   /**
    * Advances every slot by frameTime in a fixed order. Each finished slot is restored to its
    * default: a new PlainEffect, SilentParticleAttack, EmptyEffect or SilentTimedAttack, the
    * sprite bar, or a new PrimaryTextureAttack.
    */
   public final void update(float frameTime) {
      this.regionEffect.update(frameTime);
      if (this.regionEffect.isFinished()) {
         this.resetRegionEffect();
      }

      this.hit.update(frameTime);
      if (this.hit.isFinished()) {
         this.hit.reset();
         this.hit = new SilentParticleAttack(this.bounds);
      }

      this.levelUpEffect.update(frameTime);
      if (this.levelUpEffect.isFinished()) {
         this.levelUpEffect.reset();
         this.levelUpEffect = new EmptyEffect();
      }

      this.smoke.update(frameTime);
      if (this.smoke.isFinished()) {
         this.resetSmokeEffect();
      }

      this.overlay.update(frameTime);
      if (this.overlay.isFinished()) {
         this.resetOverlay();
      }

      this.frameSource.update(frameTime);
      // A finished frame source is replaced even while dying, because resetFrameSource does not
      // check the flag.
      if (this.frameSource.isFinished()) {
         this.resetFrameSource();
      }

   }

   public final void playLevelUp(int effectId) {
      // Only ids at or above CODE_FIFTEEN replace the level-up effect; lower ids leave it
      // running.
      if (effectId >= Player.CODE_FIFTEEN) {
         ParticleState particleState = new ParticleState(this.bounds, effectId);
         this.levelUpEffect.reset();
         this.levelUpEffect = particleState;
      }

   }

   /**
    * Starts a pulse smoke effect scaled by multiplier and scrolls the gauge by base percent; any
    * positive base marks the gauge's interpolator finished.
    */
   public final void startSmokeAttack(int multiplier, int base) {
      PulseParticleAttack pulse = new PulseParticleAttack(this.bounds, multiplier);
      this.setSmoke(pulse);
      this.gauge.scroll(base);
   }

   /**
    * Chooses a bar filled from hpRatio, FlippedEffect when value is true and HorizontalEffect
    * otherwise, and installs it as the overlay at once.
    */
   public final void setFlipped(boolean value) {
      this.sprite = value ? new FlippedEffect(this.params, this.health) : new HorizontalEffect(this.params, this.health);
      this.resetOverlay();
   }

   /**
    * Replaces both the current and the base set, so restoreAnimations will not undo this.
    */
   public final void setAnimations(CharacterAnimations newAnimations) {
      this.animations = this.baseAnimations = newAnimations;
   }

   public final void startDying() {
      AltTextureAttack attack = new AltTextureAttack(this.character, this);
      this.setFrameSource(attack);
      // dying is set after the swap so this source still gets installed. Until stopDying clears
      // it, it blocks later setFrameSource calls.
      this.dying = true;
   }

   /**
    * dying is cleared before the swap; otherwise setFrameSource would drop this fallback source.
    */
   public final void stopDying() {
      FallbackTextureAttack effect = new FallbackTextureAttack(this.character, this);
      this.dying = false;
      this.setFrameSource(effect);
   }

   /**
    * Only startWalk and stopWalk change walking; other smoke changes leave it as it is.
    */
   public final void startWalk() {
      this.setSmoke(new GustParticleAttack(this.bounds));
      this.walking = true;
   }

   public final void startIdle() {
      this.setRegion(new HealEffect(this.params));
   }

   /**
    * Resets the frame source, then derives an animation set and a draw size from the character's
    * max health. Any exception from those lookups is rethrown unchecked. baseAnimations is left as
    * it was, so restoreAnimations can undo the change.
    */
   public final void startAttack() {
      this.resetFrameSource();

      try {
         this.animations = AnimationFactory.forUltimate(this.character.getMaxHealth(), 1);
         float[] dimensions = GameUtils.getDimensions(this.character.getMaxHealth());
         CustomSizeEffect moveEffect = new CustomSizeEffect(this.params, dimensions);
         this.setRegion(moveEffect);
      } catch (Exception exception) {
         throw new RuntimeException(exception);
      }
   }

   public final void startHitReact() {
      this.setRegion(new DamageFlash(this.params));
      this.setSmoke(new BurstParticleAttack(this.bounds));
   }

   public final void startEmber() {
      this.setSmoke(new EmberParticleAttack(this.bounds));
   }

   public final void startOverlay() {
      this.setOverlay(new VerticalEffect(this.params, this.health));
   }

   public final void clearFrameSource() {
      this.resetFrameSource();
   }

   public final void stopAttack() {
      this.resetFrameSource();
   }

   public final void stopWalk() {
      this.resetSmokeEffect();
      this.walking = false;
   }

   public final void stopRegion() {
      this.resetRegionEffect();
   }

   public final void resetRegionAndGauge() {
      this.resetRegionEffect();
      this.gauge.reset();
   }

   public final void clearRegionAndGauge() {
      this.resetRegionEffect();
      this.gauge.reset();
   }

   public final void restoreAnimations() {
      this.animations = this.baseAnimations;
      this.resetRegionEffect();
   }

   public final void resetRegionAndSmoke() {
      this.resetRegionEffect();
      this.resetSmokeEffect();
   }

   public final void stopSmoke() {
      this.resetSmokeEffect();
   }

   public final void stopSmokeAndGauge() {
      this.resetSmokeEffect();
      this.gauge.reset();
   }

   /**
    * Unlike stopWalk, this leaves the walking flag unchanged.
    */
   public final void stopAll() {
      this.resetSmokeEffect();
      this.resetOverlay();
      this.gauge.reset();
   }

   public final void restoreDefault() {
      this.resetOverlay();
   }

   /**
    * Only the four listed codes replace the hit effect; any other id leaves the current one
    * running.
    */
   public final void setParticle(int particleId) {
      Object hitValue = null;
      if (particleId == Player.CODE_ONE) {
         hitValue = new BlazeParticleAttack(this.bounds);
         this.setHit((DrawableEffect)hitValue);
      } else if (particleId == Player.CODE_TWO) {
         hitValue = new SmokeParticleAttack(this.bounds);
         this.setHit((DrawableEffect)hitValue);
      } else if (particleId == Player.CODE_THREE) {
         hitValue = new FlashParticleAttack(this.bounds);
         this.setHit((DrawableEffect)hitValue);
      } else if (particleId == Player.CODE_FOUR) {
         hitValue = new SparkParticleAttack(this.bounds);
         this.setHit((DrawableEffect)hitValue);
      }

   }

   /**
    * Combines ripple smoke, a VerticalEffect amount bar as the overlay, and a gauge scroll by base
    * percent.
    */
   public final void startRipple(int multiplier, int base) {
      RippleParticleAttack particle = new RippleParticleAttack(this.bounds, multiplier);
      this.setSmoke(particle);
      this.setOverlay(new VerticalEffect(this.params, this.health));
      this.gauge.scroll(base);
   }

   /**
    * ScaledEffect draws at 1.25 times the configured size.
    */
   public final void startScaled(int base) {
      this.setRegion(new ScaledEffect(this.params));
      this.gauge.scroll(base);
   }

   public final void startShield(int base) {
      this.setRegion(new ShieldEffect(this.params));
      this.gauge.scroll(base);
   }

   /**
    * These getters return the live slot objects, which change whenever a setter or update swaps a
    * slot.
    */
   public final RegionEffect getRegionEffect() {
      return this.regionEffect;
   }

   public final DrawableEffect getHitEffect() {
      return this.hit;
   }

   public final DrawableEffect getLevelUpEffect() {
      return this.levelUpEffect;
   }

   public final DrawableEffect getSmokeEffect() {
      return this.smoke;
   }

   public final SpriteEffect getOverlay() {
      return this.overlay;
   }
}
