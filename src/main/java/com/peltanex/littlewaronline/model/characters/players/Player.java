/*
 * A player character that hands targeting, activation, hit tests and main drawing to a controller
 * built in the constructor. Beside that, it draws its own prestige portrait, prestige particle
 * effect and a two-layer bar. Power, addon and prestige come from PlayerParameters; onInit applies
 * the addon and prestige to the components once, and setAnimState later replaces the prestige. A
 * callback must be set before dispose.
 */
package com.peltanex.littlewaronline.model.characters.players;

import com.badlogic.gdx.graphics.g2d.ParticleEffectPool;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.peltanex.littlewaronline.animation.AnimationFactory;
import com.peltanex.littlewaronline.animation.CharacterAnimations;
import com.peltanex.littlewaronline.animation2.AnimationCache;
import com.peltanex.littlewaronline.animation2.ParticleEffectCache;
import com.peltanex.littlewaronline.model.Entity;
import com.peltanex.littlewaronline.model.Interactable;
import com.peltanex.littlewaronline.model.characters.CharacterBase;
import com.peltanex.littlewaronline.sonourus.SoundManagerGame;
import com.peltanex.littlewaronline.util.GameUtils;
import com.peltanex.littlewaronline.util.GameLog;
import com.peltanex.littlewaronline.util.translation.HoldButtonAction;

public class Player extends CharacterBase implements Entity {
	public static int CODE_ONE = 1;
	public static int CODE_TWO = 2;
	public static int CODE_THREE = 3;
	public static int CODE_FOUR = 4;
	public static int CODE_FIFTEEN = 15;

	public int power;
	private int addonId;
	protected int prestige = 0;
	protected TextureRegion portrait;
	private ParticleEffectPool.PooledEffect particleEffect;
	private Runnable callback;
	private Interactable controller;

	/**
	 * Power, addon, prestige and portrait come from the parameter fields basePower, baseMana,
	 * baseSpeed and portrait.
	 */
	public Player(PlayerParameters pp) {
		super(pp);
		this.power = pp.basePower;
		this.addonId = pp.baseMana;
		this.prestige = pp.baseSpeed;
		this.portrait = pp.portrait;
		// The controller receives setPosition, setState2, draw, containsPoint, dispose and reset,
		// so none of these changes this object's own position field.
		controller = new AnimationFactory(new HoldButtonAction(this, 3.5f, 15));
	}

	@Override
	public final void update(float deltaTime) {
	}

	@Override
	public final void setPosition(float x, float y, float z) {
		this.controller.setTarget(x, y, z);
	}

	/**
	 * The argument is ignored; any call just activates the controller.
	 */
	@Override
	public final void setState2(int power) {
		this.controller.activate();
	}

	@Override
	public void moveTo(int id, float x, float y) {
		// Downward movement takes priority over sideways movement, and sideways over upward. From
		// (10, 10) to (12, 8) the y check fires first, so animState becomes 5 even though x grows;
		// with no change on either axis, the old animState stays.
		if (this.position.getY() > y) {
			this.animState = 5;
		} else if (this.position.getX() < x) {
			this.animState = 3;
		} else if (this.position.getX() > x) {
			this.animState = 7;
		} else if (this.position.getY() < y) {
			this.animState = 1;
		}
		super.moveTo(id, x, y);
	}

	@Override
	public final void draw(SpriteBatch spriteBatch) {
		this.controller.render(spriteBatch);
	}

	@Override
	public final void drawAnimated(SpriteBatch sb, float alpha) {
		// The arm region is the full bar, 9.975 wide, centred on x and 6 above y. The hand region
		// starts at the same left edge with its width scaled by alpha, so alpha 0.5 fills 4.9875
		// of it.
		sb.draw(this.stats.armRegion, this.position.getX() - 9.975f * 0.5f, this.position.getY() + 6, 9.975f, 2.5f);
		sb.draw(this.stats.handRegion, this.position.getX() - 9.975f * 0.5f, this.position.getY() + 6, 9.975f * alpha, 2.5f);

	}

	public final void setCallback(Runnable act) {
		this.callback = act;
	}

	@Override
	public final boolean containsPoint(float tx, float ty) {
		return this.controller.isHit(tx, ty);
	}

	@Override
	public final void dispose() {
		// The callback runs before the controller is released; it must have been set through
		// setCallback, or this call fails on null.
		this.callback.run();
		this.controller.onRelease();
	}

	@Override
	public final void setState(int newpower) {
		// Only a rise in power plays the level-up effect; an equal or lower value is stored
		// without it.
		if (this.power < newpower) {
			// LevelUp
			this.playLevelUpEffect();

		}
		this.power = newpower;
	}

	@Override
	public final void reset() {
		this.controller.deactivate();
	}

	@Override
	protected final String getText() {
		return text;
	}

	@Override
	protected String getDisplayName() {
		return GameUtils.getClassName(getMaxHealth());
	}

	@Override
	public final float getWidth() {
		return 19.95f;
	}

	@Override
	public final float getHeight() {
		return 15;
	}

	@Override
	public final int getState() {
		return 12;
	}

	@Override
	public void drawForeground(SpriteBatch sb) {
		// Prestige 0 draws no portrait. Otherwise a 4.9875 square is drawn at x minus nameX, at
		// half the height above y, less 1.
		if (prestige == 0)
			return;
		sb.draw(portrait, position.getX() - this.nameX, this.position.getY() + this.position.height / 2f - 1, 4.9875f, 4.9875f);
	}

	@Override
	public final void drawFrame(SpriteBatch sb, float deltaTime) {
		// The effect follows the player each frame. Once complete, it is returned to its pool and
		// the field is cleared, so it is neither drawn nor freed twice.
		if (particleEffect != null) {
			particleEffect.setPosition(position.getX(), position.getY());
			particleEffect.draw(sb, deltaTime);
			if (particleEffect.isComplete()) {
				particleEffect.free();
				particleEffect = null;
			}
		}
	}

	@Override
	public final float getWidth3() {
		return this.position.getY();
	}

	@Override
	public final float getHeight3() {
		return this.position.getX();
	}

	@Override
	public final boolean isBlocking() {
		return true;
	}

	@Override
	protected final CharacterAnimations createSprite(int maxHealth) {
		return AnimationFactory.forCharacter(getMaxHealth(), maxHealth);
	}

	@Override
	public final void setAnimState(int newPrestige) {
		this.prestige = newPrestige;
		// A fresh prestige-up effect replaces any running one, and the portrait is looked up in
		// npcAnimations by the new prestige value.
		this.particleEffect = ParticleEffectCache.obtainPrestigeUpEffect();
		SoundManagerGame.getInstance().playLevelUp(this.position.getX(), this.position.getTop());
		this.portrait = (TextureRegion) AnimationCache.getInstance().npcAnimations.get(newPrestige);
		this.components.playLevelUp(newPrestige);
	}

	@Override
	protected final void onInit() {
		// Applies the constructor's addonId and prestige to the components, using the same
		// playLevelUp call as setAnimState but with no effect, sound or portrait change.
		GameLog.getInstance().log("Setting Player addon:" + addonId + " prestige: " + prestige);
		this.components.setParticle(addonId);
		this.components.playLevelUp(prestige);
	}
}
