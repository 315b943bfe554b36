/*
 * Projectile spell whose pooled effect travels from the caster's position. It either heads toward
 * a target, re-aimed on each update, or follows an angle taken from the caster's animation state.
 * Flight lasts until finished is set, either by the base update after the activation time or when
 * the projectile reaches the target and the dispose rule agrees. The next update then switches to
 * the finishing phase, where the finish effect is drawn at the last position until its animation
 * completes and the spell marks itself disposed. The pooled effect's emitters are rotated by the
 * launch angle and rotated back in onDispose.
 */
package com.peltanex.littlewaronline.model.spells;

import com.badlogic.gdx.graphics.g2d.ParticleEffectPool.PooledEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEmitter;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import box2dLight.RayHandler;
import com.peltanex.littlewaronline.animation2.ParticleEffectCache;
import com.peltanex.littlewaronline.model.characters.CharacterBase;
import com.peltanex.littlewaronline.model.shape.AngledShape;
import com.peltanex.littlewaronline.model.shape.Shape;
import com.peltanex.littlewaronline.util.GameUtils;

import java.util.Iterator;

public abstract class BaseSpellRange extends BaseSpell {
	private Shape projectile;
	private boolean finishing;
	private PooledEffect finishEffect;
	private float speed;
	private CharacterBase target;
	private float angle;
	private float initialAngle;

	public BaseSpellRange(RangeSpellData data, PooledEffect pooledEffect,
	    PooledEffect pooledEffectFinish, RayHandler context) {
		super(data.spellData, pooledEffect);
		// Must be set before initialize, which builds the completion rule around this finish
		// effect.
		finishEffect = pooledEffectFinish;

		initialize();

		speed = data.speed;
		projectile = new AngledShape(data.spellData.unit.position.getX(),
		    data.spellData.unit.position.getY());
		projectile.updateCorners(data.offsetX, data.offsetY,
		    data.spellData.range);
		// Comes after the projectile is created, since attach reads getX, getY, getWidth and
		// getHeight.
		attach(context);

		target = data.spellData.altUnit;
		if (target != null) {
			aimAtTarget();
		} else {
			angle = GameUtils.directionToAngle(caster.animState);
		}

		// Kept so onDispose can rotate the emitters back by the same amount.
		initialAngle = angle;
		rotateEmitters(angle);

	}

	/**
	 * Adds the angle to each emitter's rotation and rotates its low X and Y offsets by that
	 * angle. For example, at 90° a low X offset of 5 and a low Y offset of 0 give an X offset of
	 * about 0 and a Y offset of 5.
	 */
	private void rotateEmitters(float angleDegrees) {
		Iterator emitterCache = pooledEffect.getEmitters().iterator();
		while (emitterCache.hasNext()) {
			ParticleEmitter emitter = (ParticleEmitter) emitterCache.next();
			emitter.getRotation().setHigh(
			    emitter.getRotation().getHighMax() + angleDegrees);
			// Both source offsets are read before either is written, so the Y formula uses the
			// unrotated X value.
			float lowMin = emitter.getXOffsetValue().getLowMin();
			float lowMinY = emitter.getYOffsetValue().getLowMin();
			double radians = Math.toRadians(angleDegrees);
			float xOffset = (float) (lowMin * Math.cos(radians) - lowMinY * Math.sin(radians));
			emitter.getXOffsetValue().setLow(xOffset, xOffset);
			float yOffset = (float) (lowMin * Math.sin(radians) + lowMinY * Math.cos(radians));
			emitter.getYOffsetValue().setLow(yOffset, yOffset);
			emitter.update(0);
		}
	}

	private void aimAtTarget() {
		// atan2 of dy then dx gives degrees in (-180, 180]; a target 10 to the right and 10 above
		// the projectile gives 45.
		angle = (float) Math.toDegrees(Math.atan2(
		    target.position.getY() - projectile.getY(),
		    target.position.getX() - projectile.getX()));
	}

	@Override
	protected int getLifetime() {
		return 2;
	}

	@Override
	protected final ICompletionBehaviour createCompletionBehaviour() {
		return new CompleteWithAnimation(finishEffect);
	}

	@Override
	public final void onContact(CharacterBase other) {
		applyInteractions(caster, other);
	}

	@Override
	protected final void updateSpell(float deltaTime) {
		// Once finishing, only the finish effect advances and the projectile no longer moves.
		if (finishing) {
			finishEffect.update(deltaTime);
			if (completionBehaviour.isComplete()) {
				disposed = true;
			}
		} else {

			pooledEffect.update(deltaTime);
			if (finished) {
				if (!finishing) {
					finishing = true;
				}
			} else {
				if (target != null) {
					aimAtTarget();
				}
				// Speed is scaled by 1000 per second: .21 with a 1/60 s frame moves about 3.5
				// units.
				float adjustedSpeed = deltaTime * speed * 1000;
				projectile.setPosition(projectile.getX()
				    + (float) Math.cos(Math.toRadians(angle)) * adjustedSpeed,
				    projectile.getY()
				        + adjustedSpeed * (float) Math.sin(Math.toRadians(angle)));
				if (target != null) {
					// A squared distance below 10 means the projectile is within about 3.16 units
					// of the target.
					if ((projectile.getX() - target.position.getX())
					    * (projectile.getX() - target.position.getX())
					    + (projectile.getY() - target.position.getY())
					    * (projectile.getY() - target.position.getY()) < 10) {
						if (disposeBehaviour.shouldDispose()) 
							finished = true;
					}
				}
			}
		}

	}

	@Override
	public final void renderLayer(SpriteBatch batch, float deltaTime) {
		PooledEffect drawEffect;
		if (finishing) {
			finishEffect.setPosition(projectile.getX(), projectile.getY());
			drawEffect = finishEffect;
		} else {
			pooledEffect.setPosition(projectile.getX(), projectile.getY());
			drawEffect = pooledEffect;
		}
		drawEffect.draw(batch);
	}

	@Override
	public final int getDepth() {
		return (int) projectile.getY();
	}

	@Override
	public final float getX() {
		return projectile.getX();
	}

	@Override
	public final float getY() {
		return projectile.getY();
	}

	@Override
	public final float getWidth() {
		return projectile.getWidth();
	}

	@Override
	public final float getHeight() {
		return projectile.getHeight();
	}

	@Override
	public final void onTrigger() {
		if (!finishing) {
			finishing = true;
		}
	}

	@Override
	public SOUNDGROUP getSoundGroup() {
		return SOUNDGROUP.RANGE;
	}

	@Override
	protected final void onDispose() {
		rotateEmitters(-initialAngle);
		ParticleEffectCache.freeSecondaryEffect(finishEffect);
	}
}
