/*
 * Melee spell whose pooled effect is drawn in a circular area that starts at the caster's position
 * and facing. A position updater moves that area on each update. The spell marks itself disposed
 * when its pooled effect's animation completes, or on a contact whose dispose rule says so.
 */
package com.peltanex.littlewaronline.model.spells;

import com.badlogic.gdx.graphics.g2d.ParticleEffectPool.PooledEffect;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import box2dLight.RayHandler;
import com.peltanex.littlewaronline.animation2.ParticleEffectCache;
import com.peltanex.littlewaronline.model.characters.CharacterBase;
import com.peltanex.littlewaronline.model.shape.Position;

public abstract class BaseSpellMelee extends BaseSpell {
	public Position area;
	private ISpellMeleePositionUpdater positionUpdater;

	public BaseSpellMelee(MeleeSpellData data, PooledEffect pooledEffect,
	    RayHandler context) {
		// Order matters: area must exist before createPositionUpdater, which hands it to the
		// default updater, and before attach, which reads getX and getY. initialize must also
		// precede attach.
		super(data.spellData, pooledEffect);
		area = new Position(data.spellData.unit.position.getX(),
		    data.spellData.unit.position.getY(), data.facing);
		positionUpdater = createPositionUpdater(data);
		initialize();
		attach(context);
	}

	@Override
	protected int getLifetime() {
		return 3;
	}

	protected ISpellMeleePositionUpdater createPositionUpdater(
	    MeleeSpellData data) {
		return new SpellMellePositionUpdater(area, data.spellData.unit);
	}

	@Override
	public final void onContact(CharacterBase target) {
		// Interactions run before the dispose check, so the contact that ends the spell still
		// applies its effects.
		applyInteractions(caster, target);

		if (disposeBehaviour.shouldDispose()) {
			disposed = true;
		}
	}

	@Override
	protected final void updateSpell(float deltaTime) {
		positionUpdater.update();
		pooledEffect.update(deltaTime);
		if (completionBehaviour.isComplete()) {
			disposed = true;
		}
	}

	@Override
	public final void renderLayer(SpriteBatch batch, float deltaTime) {
		pooledEffect.setPosition(area.x, area.y);
		pooledEffect.draw(batch);
	}

	@Override
	public final int getDepth() {
		return (int) area.y;
	}

	@Override
	protected ICompletionBehaviour createCompletionBehaviour() {
		return new CompleteWithAnimation(pooledEffect);
	}

	@Override
	protected final void onDispose() {
		ParticleEffectCache.freeRegistryEffect(pooledEffect);
	}

	@Override
	public final float getX() {
		return area.x;
	}

	@Override
	public final float getY() {
		return area.y;
	}

	/**
	 * A radius of 16 gives 32 for both width and height.
	 */
	@Override
	public final float getWidth() {
		return area.getRadius() * 2;
	}

	@Override
	public final float getHeight() {
		return area.getRadius() * 2;
	}

	@Override
	public SOUNDGROUP getSoundGroup() {
		return SOUNDGROUP.MELEE;
	}
}
