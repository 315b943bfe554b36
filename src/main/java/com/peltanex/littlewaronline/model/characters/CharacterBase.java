/*
 * Base for a character on the map that ties together data copied from a SpriteSet, a Health
 * record, an Interpolator behavior and a CharacterStateMachine that owns the animations and
 * effects. Call the constructor first, then initialize to build the bounds, label metrics and the
 * state machine, then setBehavior, and only then update. Each frame, update advances the behavior
 * and the death timer, and renderLayer advances the components and draws the current frame.
 * drawEffects and drawLevelUp advance pooled particle effects and free them once they finish. Most
 * start and stop methods only forward to the state machine, so they need initialize to have run.
 */
package com.peltanex.littlewaronline.model.characters;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.peltanex.littlewaronline.animation.CharacterAnimations;
import com.peltanex.littlewaronline.animation2.ParticleEffectCache;
import com.peltanex.littlewaronline.model.Layer;
import com.peltanex.littlewaronline.model.MapHolderBase;
import com.peltanex.littlewaronline.model.MapPoint;
import com.peltanex.littlewaronline.model.Painter;
import com.peltanex.littlewaronline.model.Zone;
import com.peltanex.littlewaronline.model.characters.attacks.CharacterStateMachine;
import com.peltanex.littlewaronline.model.characters.interpolation.Interpolator;
import com.peltanex.littlewaronline.model.characters.players.PlayerLocal;
import com.peltanex.littlewaronline.model.effects.NameTag;
import com.peltanex.littlewaronline.model.shape.Bounds;
import com.peltanex.littlewaronline.sonourus.SoundManagerGame;

import java.util.Random;

public abstract class CharacterBase extends MapHolderBase implements Painter, Layer {
   private Random random;
   protected float nameX;
   protected int maxCount = 5;
   public int team;
   protected float height;
   private float elapsed;
   private float width;
   protected TextureRegion icon;
   protected float capHeight;
   protected CharacterStateMachine components;
   protected float textWidth;
   protected int faction;
   protected int maxHealth;
   protected float activationTime;
   private Interpolator behavior;
   private String name;
   private TextureRegion frame;
   /**
    * Created in the constructor and passed to the state machine; setBehavior makes the
    * interpolator its listener.
    */
   protected ScrollGauge eventBus;
   private boolean spawned;
   protected int targetId;
   public Bounds position;
   public String text;
   protected BitmapFont font;
   /**
    * A third of the height, set in initialize and subtracted from y in getDepth.
    */
   private int labelOffset;
   protected Health stats;
   public int animState;
   private CharacterAnimations spriteSheet;
   /**
    * Each pooled effect field is null while idle; the draw methods return it to its pool and clear
    * it once it completes.
    */
   private ParticleEffectPool.PooledEffect smokeEffect;
   public int state;
   public boolean finished;
   private ParticleEffectPool.PooledEffect levelUpEffect;
   private NameTag listener;
   private ParticleEffectPool.PooledEffect hitEffect;
   public boolean dead;

   /**
    * Copies the sprite set's fields; maxHealth comes from spriteSet.width. components and position
    * stay null until initialize runs.
    */
   protected CharacterBase(SpriteSet spriteSet) {
      this.team = spriteSet.id;
      this.icon = spriteSet.body;
      this.spriteSheet = spriteSet.type;
      this.font = spriteSet.font;
      this.faction = spriteSet.level;
      this.text = spriteSet.name;
      DeathTask deathTask = new DeathTask(this);
      this.eventBus = new ScrollGauge();
      // The death task is handed to Health before initialize has built components, and it
      // dereferences components when run.
      this.stats = new Health(spriteSet, deathTask);
      this.width = 0.0F;
      this.height = 0.0F;
      this.elapsed = 0.0F;
      // Starts at -1 and is compared with the local player's team in updateTeamRelation.
      this.targetId = -1;
      this.finished = false;
      this.maxHealth = spriteSet.width;
      this.faction = spriteSet.level;
      this.random = new Random();
      this.state = 0;
      // Starting value 5 is neither 7 nor 8, so renderLayer draws the frame unflipped until
      // setAnimState changes it.
      this.animState = 5;
      this.spawned = false;
      this.dead = false;
   }

   public final void startMoving() {
      this.components.resetRegionAndGauge();
   }

   public final void stopMoving() {
      this.components.restoreAnimations();
   }

   /**
    * The answer comes straight from Health.isWounded.
    */
   public final boolean canAct() {
      return this.stats.isWounded();
   }

   public boolean canTarget() {
      return true;
   }

   public int getMaxHealth() {
      return this.maxHealth;
   }

   public final void startIdle() {
      this.components.startEmber();
   }

   public final void startRun() {
      this.components.stopSmoke();
   }

   public final void startDeath() {
      this.components.stopAll();
   }

   public final void startDefend() {
      this.components.stopSmokeAndGauge();
   }

   public final void startAttackAnim() {
      this.components.startHitReact();
   }

   public final void startHit() {
      this.components.resetRegionAndSmoke();
   }

   public final void startShoot() {
      this.components.startOverlay();
   }

   public final void startSpecial() {
      this.components.restoreDefault();
   }

   /**
    * The behavior must be set before the first update because it is advanced every frame, even
    * while alive.
    */
   public void update(float delta, Zone[][] zones) {
      this.updateBehavior(delta);
      if (this.dead) {
         this.elapsed += delta;
         // The timer only runs once dead. activationTime is 2.0 after initialize, so at delta
         // 0.016 finished is set after about 125 frames. Before initialize it is 0, so the first
         // update after death finishes at once.
         if (this.elapsed >= this.activationTime) {
            this.finished = true;
            return;
         }
      }

   }

   /**
    * The id argument is ignored; only the bounds move.
    */
   public void moveTo(int id, float x, float y) {
      this.position.setPosition(x, y);
   }

   /**
    * Must run once before any method that touches components, position or the label metrics. The
    * widths come from the subclass's getWidth and getHeight.
    */
   public final void initialize(int x, int y) {
      this.width = this.getWidth();
      this.height = this.getHeight();
      this.position = new Bounds(x, y, (int)this.width, (int)this.height);
      this.activationTime = 2.0F;
      // Passes the current hp back through Health.setHpValue and discards the returned value.
      this.getCost(this.stats.getHp());
      this.text = this.getText();
      this.name = this.getDisplayName();
      this.labelOffset = (int)this.getHeight() / 3;
      // Estimates the label width from the space advance. For example, an advance of 8 and a
      // 6-letter text give 8 × 2.075 × 6 / 2 = 49.8.
      this.textWidth = this.font.getSpaceXadvance() * 2.075F * (float)this.text.length() / 2.0F;
      // With width and height 64, a width of 49.8 is not below 16, so nameX becomes 49.8 + 17 =
      // 66.8. A one-letter text (8.3) is below 16, so it uses 16 + 17 = 33 instead.
      this.nameX = this.textWidth < this.width / 4.0F ? this.height / 4.0F : this.textWidth;
      this.nameX += this.width / 4.0F + 1.0F;
      this.capHeight = this.font.getCapHeight();
      // The state machine shares this object's Health, gauge and Bounds, so changes made through
      // it show up here.
      this.components = new CharacterStateMachine(this.stats, this.eventBus, this.position, this.width, this.height, this, this.spriteSheet);
      this.onInit();
   }

   public void drawOverlay(SpriteBatch batch, int layer) {
      if (this.canDraw()) {
         this.components.getOverlay().draw(batch);
      }

   }

   public final void applyEvent(MapPoint point) {
      this.behavior.add(point);
   }

   /**
    * Registers this character as the interpolator's first entry. Later points from applyEvent are
    * added after it.
    */
   public final void setBehavior(Interpolator interpolator) {
      this.behavior = interpolator;
      this.behavior.add(this);
      this.eventBus.setListener(interpolator);
   }

   public final void updateTeamRelation(PlayerLocal player) {
      boolean friendly;
      // A null player is never friendly. Otherwise a match on team, on targetId against the
      // player's team, or on faction is enough. So a different team but the same faction still
      // counts as friendly.
      if (player != null && (this.team == player.team || this.targetId == player.team || player.faction == this.faction)) {
         friendly = true;
      } else {
         friendly = false;
      }

      this.components.setFlipped(friendly);
   }

   /**
    * Calls finish on any NameTag already attached before the new one takes its place.
    */
   public final void setListener(NameTag nameTag) {
      if (this.listener != null) {
         this.listener.finish();
      }

      this.listener = nameTag;
   }

   protected void updateBehavior(float delta) {
      this.behavior.update(delta);
   }

   public abstract void setState(int state);

   public final void setBounds(int value, int max) {
      this.stats.setHp(value, max);
   }

   @Override
   public void paint(SpriteBatch batch) {
      // Draws the text ending about textWidth left of x. With a height of 60, the baseline sits at
      // y + 30 + 10 + cap height.
      this.font.draw(batch, this.text, this.position.getX() - this.textWidth, this.position.getY() + this.height / 2.0F + this.height / 6.0F + this.capHeight);
   }

   @Override
   public final void renderLayer(SpriteBatch batch, float delta) {
      // The components advance even when no frame is ready, so timers keep running while nothing
      // is drawn.
      this.components.update(delta);
      this.frame = this.components.getFrameSource().getFrame(delta);
      if (this.frame != null) {
         boolean flipped;
         // Only animation states 7 and 8 draw the frame mirrored.
         if (this.animState != 7 && this.animState != 8) {
            flipped = false;
         } else {
            flipped = true;
         }

         this.components.getRegionEffect().draw(this.frame, flipped, batch);
      }
   }

   public abstract void drawForeground(SpriteBatch batch);

   public abstract void drawFrame(SpriteBatch batch, float delta);

   protected abstract CharacterAnimations createSprite(int id);

   public final void setSpeed(int x, int y) {
      this.components.startRipple(x, y);
   }

   public final void attack(int id) {
      this.components.stopDying();
      this.components.getAnimations().setVariant(this, id);
   }

   public final void setDirection(int x, int y) {
      this.components.startSmokeAttack(x, y);
   }

   public void drawShadow(SpriteBatch batch) {
      // Draws the icon as a flat shadow under the feet, w / 2.2 wide and h / 6 tall, starting w /
      // 3.5 left of x and h / 2 below y. It reads getWidth and getHeight on every call rather than
      // the cached sizes.
      batch.draw(this.icon, this.position.getX() - this.getWidth() / 3.5F, this.position.getY() - this.getHeight() * 0.5F, this.getWidth() / 2.2F, this.getHeight() / 6.0F);
   }

   public final void drawEffects(SpriteBatch batch, float delta) {
      if (this.hitEffect != null) {
         this.hitEffect.setPosition(this.position.getX(), this.position.getY());
         // The hit effect is updated and then drawn as two calls, while the smoke and level-up
         // effects use the draw overload that takes delta.
         this.hitEffect.update(delta);
         this.hitEffect.draw(batch);
         if (this.hitEffect.isComplete()) {
            this.hitEffect.free();
            this.hitEffect = null;
         }
      }

      if (this.smokeEffect != null) {
         this.smokeEffect.setPosition(this.position.getX(), this.position.getY());
         this.smokeEffect.draw(batch, delta);
         if (this.smokeEffect.isComplete()) {
            this.smokeEffect.free();
            this.smokeEffect = null;
         }
      }

      // The state machine's own effects are drawn on every call, whether or not a pooled effect is
      // active.
      this.components.getHitEffect().draw(batch, delta);
      this.components.getLevelUpEffect().draw(batch, delta);
      this.components.getSmokeEffect().draw(batch, delta);
   }

   @Override
   public final int getDepth() {
      // Sorting key for layering. For example, y = 200 and height 90 give an offset of 30, so the
      // depth is 170.
      return (int)this.position.getY() - this.labelOffset;
   }

   public final void drawLevelUp(SpriteBatch batch, float delta) {
      if (this.levelUpEffect != null) {
         this.levelUpEffect.setPosition(this.position.getX(), this.position.getY());
         this.levelUpEffect.draw(batch, delta);
         if (this.levelUpEffect.isComplete()) {
            this.levelUpEffect.free();
            this.levelUpEffect = null;
         }
      }

   }

   /**
    * Forwards the value to Health.setHpValue and returns what it gives back.
    */
   public final int getCost(int value) {
      return this.stats.setHpValue(value);
   }

   public final void knockBack(int amount) {
      // The amount is negated before it reaches the state machine.
      this.components.startShield(-amount);
   }

   protected abstract String getText();

   public final void setRotation(int rotation) {
      this.components.startScaled(rotation);
   }

   protected abstract String getDisplayName();

   public final int getDamage(int amount) {
      return this.stats.takeDamage(amount);
   }

   protected abstract float getWidth();

   public final void setSprite(int id) {
      // Stops any running attack and clears the old frame source before the subclass's new
      // animations are installed.
      this.resetAction();
      this.components.clearFrameSource();
      this.components.setAnimations(this.createSprite(id));
   }

   protected abstract float getHeight();

   public final void addStat(int amount) {
      this.stats.setMaxAmount(amount);
   }

   public abstract int getState();

   public abstract void setAnimState(int animState);

   protected void onInit() {
   }

   protected boolean canDraw() {
      return true;
   }

   public final String getName() {
      return this.name;
   }

   public final void playLevelUpEffect() {
      // Takes a fresh effect from the cache and plays a sound positioned at the character's x and
      // top edge.
      this.levelUpEffect = ParticleEffectCache.obtainLevelUpEffect();
      SoundManagerGame.getInstance().playLevelUp(this.position.getX(), this.position.getTop());
   }

   public final void resetAction() {
      this.components.stopAttack();
   }

   public final int getFaction() {
      return this.faction;
   }

   public final void playHitEffect() {
      // drawEffects places this effect at the character's position and releases it when it
      // completes.
      this.hitEffect = ParticleEffectCache.obtainBloodEffect();
   }

   public final void playSmokeEffect() {
      // Drawn and released by drawEffects in the same way as the hit effect.
      this.smokeEffect = ParticleEffectCache.obtainLifeEffect();
   }

   public void onTurnEnd() {
   }

   public final void startHitReact() {
      this.components.startWalk();
   }

   public final void startVictory() {
      this.components.startIdle();
   }

   public final void startChill() {
      this.components.startAttack();
   }

   public final void startFlee() {
      this.components.stopWalk();
   }

   public final void startCharge() {
      this.components.stopRegion();
   }

   public final void startRage() {
      // Like the other start methods, this forwards to the state machine, so initialize must have
      // run first.
      this.components.clearRegionAndGauge();
   }
}
